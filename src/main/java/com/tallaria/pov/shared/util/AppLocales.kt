/*
 * Resolves which of a fixed list of languages the app runs in. It reads and writes AppCompat's
 * per-app locale list, falling back to the system default and then to English. A locale counts as
 * supported when its language matches a supported one, so region variants such as fr-CA or pt-PT
 * pass.
 */
package com.tallaria.pov.shared.util

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.tallaria.pov.shared.ext.types.capitalizedCase
import java.util.Locale

object AppLocales {
    private val supportedTags = listOf("en", "es", "de", "nl", "pt-BR", "fr", "nb", "sv", "fi", "da", "it")

    val default: Locale = Locale.ENGLISH

    val supportedValues: List<Locale> = supportedTags.map { Locale.forLanguageTag(it) }

    // Locales in which the paywall is offered
    val paywallEnabledLocales = listOf(
        Locale.US,
        Locale.CANADA,
        Locale.UK
    )

    var current: Locale
        get() {
            val appLanguage = AppCompatDelegate.getApplicationLocales().get(0)
            val currentLocale = appLanguage ?: Locale.getDefault()
            // For example, a system locale of ja falls back to English, while fr-CA is returned
            // unchanged.
            return currentLocale.takeIf { it.isSupported() } ?: default
        }
        set(value) {
            // Unsupported values are ignored, so the stored application locales keep their
            // previous value.
            if (value.isSupported()) {
                val localeList = LocaleListCompat.create(value)
                AppCompatDelegate.setApplicationLocales(localeList)
            }
        }

    val Locale.localizedDisplayName: String
        get() = getDisplayName(this).capitalizedCase

    fun Locale.isSupported() =
        supportedValues.isNotEmpty() && supportedValues.any { it.language == language }

    fun getLocaleFrom(configuration: Configuration) =
        ConfigurationCompat.getLocales(configuration).takeIf { !it.isEmpty }?.get(0)
}
