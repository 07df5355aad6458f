package com.tallaria.pov.shared.datetime.patterns.base

import java.util.Locale

/**
 * A date format pattern and the locale it is written in.
 */
interface DateTimeFormatPattern {
    val value: String
    val locale: Locale get() = Locale.getDefault()

    operator fun component1(): String = value
    operator fun component2(): Locale = locale
}
