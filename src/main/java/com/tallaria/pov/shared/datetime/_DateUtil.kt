/*
 * Extension helpers for java.util Date and Calendar: stepping a day, formatting with a pattern,
 * rounding to the minute, and whole years between two dates via kotlinx Instant.
 */
package com.tallaria.pov.shared.datetime

import com.tallaria.pov.shared.datetime.extensions.yearsUntil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.datetime.Instant

/**
 * This mutates the receiver, so each read moves the calendar one more day back, and reading it
 * twice goes back two days.
 */
val Calendar.yesterday: Date get() {
    add(Calendar.DATE, -1)
    return time
}
val Calendar.tomorrow: Date get() {
    add(Calendar.DATE, 1)
    return time
}

fun getCalendarInstance(): Calendar {
    return Calendar.getInstance()
}

fun Date.format(pattern: String, locale: Locale = Locale.US): String {
    return SimpleDateFormat(pattern, locale).format(this)
}

val Date.roundSeconds: Date get() {
    // Round the date to the nearest minute
    val calendar = Calendar.getInstance().apply { time = this@roundSeconds }
    // Adding 30 seconds before zeroing rounds to the nearest minute: 10:00:29 becomes 10:00:00,
    // while 10:00:30 becomes 10:01:00.
    calendar.add(Calendar.SECOND, 30)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

fun Date.yearsUntil(other: Date): Long {
    return Instant.fromEpochMilliseconds(this.time).yearsUntil(
        Instant.fromEpochMilliseconds(other.time)
    )
}
