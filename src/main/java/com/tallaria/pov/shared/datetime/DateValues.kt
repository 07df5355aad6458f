/*
 * Supplies the current time as a Date or epoch milliseconds, plus an end date at 23:59 on an
 * upcoming Saturday. Every value is computed again from the system clock on each read.
 */
package com.tallaria.pov.shared.datetime

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Period
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date

object DateValues {
    /**
     * Ranges from 1 to 7, because next() is strictly after today; on a Saturday it is 7.
     */
    private val daysTillSaturday: Int get() =
        Period.between(
            LocalDate.now(),
            LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SATURDAY))
        ).days

    val nowDate: Date get() =
        Date()

    val now: Long get() =
        Date().time

    val nextEndDate: Date get() {
        // when Saturday is two days away or closer, move to the following week
        val days = when (daysTillSaturday <= 2) {
            true -> daysTillSaturday + 7
            else -> daysTillSaturday
        }

        val calendar = getCalendarInstance()
        calendar.add(Calendar.DATE, days)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 0)
        return calendar.time
    }
}
