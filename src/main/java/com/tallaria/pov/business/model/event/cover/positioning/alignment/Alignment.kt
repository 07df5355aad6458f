package com.tallaria.pov.business.model.event.cover.positioning.alignment

enum class VerticalAlignment { TOP, CENTER, BOTTOM }

enum class HorizontalAlignment {
    LEFT, CENTER, RIGHT;

    companion object {
        /**
         * Any case of the name; anything else is CENTER.
         */
        fun safeValueOf(value: String): HorizontalAlignment =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: CENTER
    }
}
