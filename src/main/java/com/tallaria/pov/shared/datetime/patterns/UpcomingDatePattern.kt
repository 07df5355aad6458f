package com.tallaria.pov.shared.datetime.patterns

import android.content.Context
import android.text.format.DateFormat
import com.tallaria.pov.shared.datetime.localDate
import com.tallaria.pov.shared.datetime.model.TimeMillis
import com.tallaria.pov.shared.datetime.patterns.base.DateTimeFormatPattern
import java.time.LocalDate

/**
 * A coming time in the device's 12/24-hour setting: the time alone when it is today, else with its
 * date.
 */
class UpcomingDatePattern(time: TimeMillis, context: Context) : DateTimeFormatPattern {
    private val hours = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"

    override val value: String = if (time.localDate == LocalDate.now()) hours else "MMM d, $hours"
}
