/*
 * Extends TimeMillis with formatting, hour differences, past and future checks, and conversion to
 * a LocalDate in the system zone. Past and future both come from timeUntilNow, which compares
 * against the clock as read at call time.
 */
package com.tallaria.pov.shared.datetime

import com.tallaria.pov.shared.datetime.model.TimeMillis
import com.tallaria.pov.shared.datetime.model.TimeMillis.Companion.toTimeMillis
import com.tallaria.pov.shared.datetime.model.TimeResult
import com.tallaria.pov.shared.datetime.patterns.base.DateTimeFormatPattern
import com.tallaria.pov.shared.ext.types.isLesserThanZero
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import kotlin.math.absoluteValue
import kotlin.time.Duration
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.until

inline fun<R> Long.useAsTimeMillis(execute: (timeMillis: TimeMillis, timeMillisMutable: TimeMillis) -> R): R {
    return execute(toTimeMillis(), toTimeMillis())
}

fun TimeMillis.format(pattern: DateTimeFormatPattern, locale: Locale = Locale.getDefault()): String {
    return SimpleDateFormat(pattern.value, locale).format(date)
}

fun TimeMillis.diffInHours(other: TimeMillis): Int {
    // Whole hours from this to other in UTC, negative when other is earlier.
    return instant.until(other.instant, DateTimeUnit.HOUR, TimeZone.UTC).toInt()
}

fun TimeMillis.isFuture(): Boolean {
    return !isPast
}

val TimeMillis.timeUntilNow: TimeResult get() {
    // Example: a time 1000 ms before now gives -1000, so the TimeResult holds 1000 and the past
    // flag.
    val durationDiff = (this.duration - Duration.now).inWholeMilliseconds
    return TimeResult(
        durationDiff.absoluteValue,
        durationDiff.isLesserThanZero()
    )
}
val TimeMillis.isPast get() =
    timeUntilNow.isPast

val TimeMillis.localDate: LocalDate get() =
    Instant.fromEpochMilliseconds(time).toJavaInstant().atZone(ZoneId.systemDefault()).toLocalDate()
