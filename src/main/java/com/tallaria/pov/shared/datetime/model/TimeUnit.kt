/*
 * Lists time units from the largest, years, to the smallest, seconds.
 */
package com.tallaria.pov.shared.datetime.model

enum class TimeUnit {
    YEARS,
    MONTHS,
    DAYS,
    HOURS,
    MINUTES,
    SECONDS
}
