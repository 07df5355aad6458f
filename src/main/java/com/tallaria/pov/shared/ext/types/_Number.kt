/*
 * Number checks that treat null as neither positive nor negative, plus compact K and M formatting
 * of counts.
 */
package com.tallaria.pov.shared.ext.types

fun Number?.isGreaterThanZero(): Boolean = this != null && toDouble() > 0

fun Number?.isLesserThanZero(): Boolean = this != null && toDouble() < 0

infix fun Int.isGreaterThan(other: Int): Boolean = this > other

/**
 * Large counts shortened for display: 950 stays "950", 1200 gives "1.2K", 3400000 gives "3.4M".
 */
fun Int.getShortenNotation(): String = when {
    this >= 1_000_000 -> shorten(1_000_000.0, "M")
    this >= 1_000 -> shorten(1_000.0, "K")
    else -> toString()
}

private fun Int.shorten(unit: Double, suffix: String): String {
    val value = this / unit
    // One decimal unless it would show .0 or the value reaches 100: 1040 gives 1.04, so "1K";
    // 150000 gives "150K".
    val text = if (value >= 100 || value % 1.0 < 0.05) "%.0f".format(value) else "%.1f".format(value)
    return text + suffix
}
