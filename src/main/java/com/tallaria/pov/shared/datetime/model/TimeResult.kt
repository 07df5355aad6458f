/*
 * Holds a millisecond amount with a past or future flag, and its text form comes from the duration
 * alone, without the flag.
 */
package com.tallaria.pov.shared.datetime.model

import com.tallaria.pov.shared.datetime.toText
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Time value with representation as [Duration]
 */
data class TimeResult(val value: Long, val isPast: Boolean) {
    val duration: Duration = value.toDuration(DurationUnit.MILLISECONDS)
    override fun toString(): String = duration.toText()
}
