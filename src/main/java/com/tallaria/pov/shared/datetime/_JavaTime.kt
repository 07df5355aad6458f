/*
 * Formats LocalDate values with the default locale's short style or a given pattern. It also
 * infers, from the short form, whether the month comes before or after the day.
 */
package com.tallaria.pov.shared.datetime

import com.tallaria.pov.shared.datetime.model.DatePosition
import com.tallaria.pov.shared.datetime.patterns.base.DateTimeFormatPattern
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

val LocalDate.shortFormat: String get() =
    DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(this)

val LocalDate.localizedMonthPosition: DatePosition get() {
    val formatted = shortFormat
    // This finds the first substring match. For "15/03/24", the day is at 0 and the month "3" at
    // 4, which gives CENTER. Day 5 in month 5 matches the same index and gives UNDEFINED.
    val dayIndex = formatted.indexOf(dayOfMonth.toString())
    val monthIndex = formatted.indexOf(monthValue.toString())
    return when (dayIndex == monthIndex) {
        true -> DatePosition.UNDEFINED
        false -> if (monthIndex > dayIndex) DatePosition.CENTER else DatePosition.START
    }
}

fun LocalDate.format(withPattern: DateTimeFormatPattern): String {
    val (pattern, locale) = withPattern
    return DateTimeFormatter
        .ofPattern(pattern, locale)
        .format(this)
}
