package com.tallaria.pov.core.realtime_database.ext

import com.google.firebase.Firebase
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.database
import com.tallaria.pov.core.realtime_database.collectionsV2.base.RealtimeCollection

/**
 * The root of the realtime database.
 */
fun RealtimeCollection.getDatabase(): DatabaseReference = Firebase.database.reference
