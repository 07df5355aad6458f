package com.tallaria.pov.business.model.time

/**
 * A length of time in milliseconds.
 */
@JvmInline
value class POVTimeMillis(val value: Long)

fun Long.toTimeMillis(): POVTimeMillis = POVTimeMillis(this)

fun timeMillisOf(block: () -> Long): POVTimeMillis = POVTimeMillis(block())
