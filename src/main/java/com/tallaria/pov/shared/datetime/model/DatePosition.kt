/*
 * Marks where a date sits: start, center or undefined.
 */
package com.tallaria.pov.shared.datetime.model

enum class DatePosition {
    START,
    CENTER,
    UNDEFINED
}

fun DatePosition.isCenter(): Boolean = this == DatePosition.CENTER
