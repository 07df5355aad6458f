/*
 * Wraps an epoch timestamp given in either seconds or milliseconds and exposes it as milliseconds,
 * Duration, Date or Instant.
 */
package com.tallaria.pov.shared.datetime.model

import java.util.Date
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Instant

@Suppress("MagicNumber")
@JvmInline
value class TimeMillis private constructor(private val value: Long) {

    /**
     * The stored value is kept as passed and normalized again on each read.
     */
    val time: Long get() = normalizeValue(value)

    val duration: Duration get() = time.toDuration(DurationUnit.MILLISECONDS)

    val date: Date get() = Date(time)

    internal val instant: Instant get() = Instant.fromEpochMilliseconds(time)

    // Values up to MAX_SECONDS_TIMESTAMP_VALUE are treated as seconds and converted to milliseconds
    private fun normalizeValue(value: Long): Long {
        // For example, 1700000000 is at most the limit, so it becomes 1700000000000 ms, while
        // 1700000000000 passes through unchanged.
        return if (value > MAX_SECONDS_TIMESTAMP_VALUE) value else value * MILLISECONDS_MULTIPLIER
    }

    companion object {

        private const val MAX_SECONDS_TIMESTAMP_VALUE: Long = 9999999999L
        private const val MILLISECONDS_MULTIPLIER = 1000

        fun Long.toTimeMillis() = TimeMillis(this)

        fun from(calcBlock: () -> Long) = TimeMillis(calcBlock())

        /**
         * The current millisecond time is far above the limit, so it is never rescaled.
         */
        val now: TimeMillis get() = Date().time.toTimeMillis()
    }
}
