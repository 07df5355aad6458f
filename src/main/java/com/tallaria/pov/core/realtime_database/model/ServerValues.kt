package com.tallaria.pov.core.realtime_database.model

import com.google.firebase.database.ServerValue

/**
 * Written as a value, the database stores the time of the write.
 */
val serverTimestampOfNow: Map<String, String> get() = ServerValue.TIMESTAMP

/**
 * Written as a value, the database adds one to the stored number.
 */
fun serverIncrement(): Any = ServerValue.increment(1)
