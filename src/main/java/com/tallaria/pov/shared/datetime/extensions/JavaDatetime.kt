/*
 * Converts between java.util dates and kotlinx-datetime to count calendar days and to shift
 * epoch-millisecond values by hours.
 */
package com.tallaria.pov.shared.datetime.extensions

import com.tallaria.pov.shared.datetime.getCalendarInstance
import java.util.Calendar
import java.util.Date
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime

val Calendar.date: Date
    get() = time

/**
 * Compares local calendar dates in the system zone, not elapsed time, so a moment later today
 * gives 0 and yesterday gives -1.
 */
fun Date.daysUntil(): Int {
    val timeZone = TimeZone.currentSystemDefault()
    val now = Clock.System.now().toLocalDateTime(timeZone)
    val date: LocalDate = Instant.fromEpochMilliseconds(time)
        .toLocalDateTime(timeZone)
        .date

    return now.date.daysUntil(date)
}

fun Long.plusHours(hours: Int): Long {
    // Zero or negative hours return the value unchanged.
    if (hours <= 0) {
        return this
    }
    val thisDate = Date(this)
    val calendar = getCalendarInstance()
    calendar.time = thisDate
    calendar.add(Calendar.HOUR, hours)

    return calendar.date.time
}
