package com.tallaria.pov.shared.ext.types

import java.util.Locale

val String.Companion.EMPTY: String get() = ""

val String.Companion.UNDEFINED: String get() = "undefined"

/**
 * Each word with its first letter in upper case, e.g. "jane doe" gives "Jane Doe".
 */
val String?.capitalizedCase: String
    get() = orEmpty().split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

fun String?.ifNullOrBlank(default: String): String = if (isNullOrBlank()) default else this

fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

/**
 * The digits of the string added up, plus the salt: a stable number for an id.
 */
fun String.sumDigits(salt: Int): Int = filter { it.isDigit() }.sumOf { it.digitToInt() } + salt

fun StringBuilder.appendIfNotNull(value: String?): StringBuilder = if (value == null) this else append(value)
