/*
 * Extends kotlin.time Duration with month and year counts, a mapping from the app's TimeUnit, and
 * text in a single unit. toText() first picks the largest unit with a nonzero count via
 * firstValidUnitOrNull, then renders only that unit.
 */
package com.tallaria.pov.shared.datetime

import com.tallaria.pov.shared.datetime.model.TimeUnit
import com.tallaria.pov.shared.ext.types.isGreaterThanZero
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

val Duration.Companion.now: Duration
    get() = DateValues.now.toDuration(DurationUnit.MILLISECONDS)

val Duration.inWholeMonths: Long get() =
    this.inWholeDays / 31

val Duration.inWholeYears: Long get() =
    this.inWholeMonths / 12

fun TimeUnit.toDurationUnit(): DurationUnit? {
    return when (this) {
        TimeUnit.MINUTES -> DurationUnit.MINUTES
        TimeUnit.SECONDS -> DurationUnit.SECONDS
        TimeUnit.HOURS -> DurationUnit.HOURS
        TimeUnit.DAYS -> DurationUnit.DAYS
        else -> null
    }
}

fun Duration.firstValidUnitOrNull(): TimeUnit? {
    return when {
        inWholeYears.isGreaterThanZero() -> TimeUnit.YEARS
        inWholeMonths.isGreaterThanZero() -> TimeUnit.MONTHS
        inWholeDays.isGreaterThanZero() -> TimeUnit.DAYS
        inWholeHours.isGreaterThanZero() -> TimeUnit.HOURS
        inWholeMinutes.isGreaterThanZero() -> TimeUnit.MINUTES
        inWholeSeconds.isGreaterThanZero() -> TimeUnit.SECONDS
        else -> null
    }
}

// converts to text, but only in the unit. surpassing the unit will drop the lower values.
fun Duration.toText(unit: TimeUnit): String {
    return buildString {
        val durationUnit = unit.toDurationUnit()
        (durationUnit?.let { this@toText.toLong(it).toDuration(it).toString(it) }
            // custom
            ?: when (unit) {
                TimeUnit.MONTHS -> "${this@toText.inWholeMonths}mo"
                TimeUnit.YEARS -> "${this@toText.inWholeYears}y"
                else -> null
            })?.let { append(it) }
    }
}

fun Duration.toText(): String {
    return firstValidUnitOrNull()?.let { toText(it) } ?: ""
}
