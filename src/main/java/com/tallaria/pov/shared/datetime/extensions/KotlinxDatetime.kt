/*
 * Compares kotlinx Instants on a calendar basis: whole-unit counts between two instants, and
 * same-day, same-year and tomorrow checks made on local dates.
 */
package com.tallaria.pov.shared.datetime.extensions

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until

/**
 * UTC is the default for hour and day counts and for every local-date check, while yearsUntil
 * defaults to the system zone.
 */
private val defaultTimeZone = TimeZone.UTC

fun Instant.hoursUntil(other: Instant, timeZone: TimeZone = defaultTimeZone): Long {
    // until counts whole units only, so 90 minutes apart gives 1 and a negative span gives a
    // negative count.
    return until(other, DateTimeUnit.HOUR, timeZone)
}

fun Instant.daysUntil(other: Instant, timeZone: TimeZone = defaultTimeZone): Long {
    return until(other, DateTimeUnit.DAY, timeZone)
}

fun Instant.yearsUntil(other: Instant, timeZone: TimeZone = TimeZone.currentSystemDefault()): Long {
    return until(other, DateTimeUnit.YEAR, timeZone)
}

private fun Instant.toLocalDate(timeZone: TimeZone = defaultTimeZone): LocalDate {
    return this.toLocalDateTime(timeZone).date
}

/**
 * Dates are taken in UTC, so 23:30 and 00:30 UTC on the next day count as different days.
 */
fun Instant.isSameDay(other: Instant): Boolean {
    return this.toLocalDate() == other.toLocalDate()
}

fun Instant.isSameYear(other: Instant): Boolean {
    return this.toLocalDate().year == other.toLocalDate().year
}

fun Instant.isTomorrow(): Boolean {
    // Adds one day to today's UTC date and compares only the date part.
    val tomorrow = Clock.System.now().toLocalDate().plus(1, DateTimeUnit.DAY)
    return this.toLocalDate() == tomorrow
}
