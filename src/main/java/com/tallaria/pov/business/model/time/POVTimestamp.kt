package com.tallaria.pov.business.model.time

import android.text.format.DateUtils
import com.tallaria.pov.business.model.time.util.formatPatterns.SimpleDateFormatPattern
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A point in time, in milliseconds since the epoch.
 */
data class POVTimestamp(val simpleTime: Long) {

    val date: Date get() = Date(simpleTime)

    @get:JvmName("isInPastValue")
    val isInPast: Boolean get() = isInPast()

    fun isInPast(): Boolean = simpleTime <= System.currentTimeMillis()

    fun withRevealDelay(delay: EventRevealDelay): POVTimestamp =
        POVTimestamp(simpleTime + TimeUnit.HOURS.toMillis(delay.time.toLong()))

    /**
     * Time left until this timestamp; zero once it has passed.
     */
    fun getDiffFromNow(): POVTimeMillis = POVTimeMillis((simpleTime - System.currentTimeMillis()).coerceAtLeast(0L))

    fun formatAs(pattern: SimpleDateFormatPattern): String =
        SimpleDateFormat(pattern.value, Locale.getDefault()).format(date)

    /**
     * The prefix followed by the time relative to now, e.g. "Ended 3 days ago".
     */
    fun getRelativeTimeSpanString(prefix: String): String =
        "$prefix ${DateUtils.getRelativeTimeSpanString(simpleTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)}"

    companion object {
        fun of(time: Long) = POVTimestamp(time)

        fun of(time: Number) = POVTimestamp(time.toLong())

        fun of(date: Date) = POVTimestamp(date.time)

        /**
         * A number or a date; anything else is an error.
         */
        fun of(value: Any): POVTimestamp = when (value) {
            is Number -> of(value)
            is Date -> of(value)
            else -> throw IllegalArgumentException("Not a timestamp: $value")
        }
    }
}
