package com.tallaria.pov.business.model.time

/**
 * When an event ends (null: not set yet), how long after the end its gallery reveals, and who ends
 * it.
 */
data class EventEndDate(
    val timestamp: POVTimestamp?,
    val revealDelay: EventRevealDelay,
    val type: EventEndType,
)

enum class EventEndType { HOST, TIMER }

/**
 * When the gallery is revealed, stored as intValue: during the event (-1), at its end (0), 12 or 24
 * hours after it, or not set.
 */
enum class EventRevealDelay(val intValue: Int) {
    DURING(-1),
    AFTER(0),
    AFTER_12(12),
    AFTER_24(24),
    NONE(-10);

    companion object {
        fun getByIntValue(value: Int): EventRevealDelay = entries.firstOrNull { it.intValue == value } ?: NONE
    }
}

/**
 * Hours from the end of the event to the reveal of its gallery.
 */
val EventRevealDelay.time: Int get() = intValue.coerceAtLeast(0)

val EventRevealDelay.isDuring: Boolean get() = this == EventRevealDelay.DURING
