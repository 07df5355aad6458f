/*
 * Formats phone input as it is typed and validates it for the device region and the regions of
 * AppLocales.paywallEnabledLocales. format keeps only digits, adds a leading plus when they appear
 * to start with the system calling code, and feeds them to libphonenumber's as-you-type formatter.
 * validate tries the system region first, then the supported regions in order, and returns the
 * first valid number in E.164 form.
 */
package com.tallaria.pov.features.eventCreation.ui.voicemail.usecase

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.tallaria.pov.features.eventCreation.ui.voicemail.model.ValidatePhoneResult
import com.tallaria.pov.shared.ext.getSystemLocale
import com.tallaria.pov.shared.util.AppLocales

class ResolvePhoneNumberUseCase(
    context: Context,
) {
    /**
     * Read once at construction, so this instance keeps using the region it started with.
     */
    private val systemRegion = context.getSystemLocale().country

    private fun getPhoneUtil(): PhoneNumberUtil = PhoneNumberUtil.getInstance()

    fun format(value: String): String {
        val formatter = getPhoneUtil().getAsYouTypeFormatter(systemRegion)
        formatter.clear()

        var formatted = ""
        // Each inputDigit call returns the full formatted text so far, so only the last result is
        // kept.
        normalize(value).forEach { char -> formatted = formatter.inputDigit(char) }
        return formatted
    }

    fun validate(value: String): ValidatePhoneResult {
        if (value.isBlank()) return ValidatePhoneResult.Invalid.NoNumber

        val regions = AppLocales.paywallEnabledLocales.map { locale -> locale.country }

        val systemNumber = safeParse(value, systemRegion)
        val systemFormatted = formatOrNull(systemNumber, systemRegion)
        if (systemFormatted != null)
            // A number valid in the system region never falls through to other regions: it is
            // rejected outright if that region is unsupported.
            return if (regions.contains(systemRegion))
                ValidatePhoneResult.Valid(systemFormatted)
            else
                ValidatePhoneResult.Invalid.Region

        // Fall back to the first supported region in which the number is valid
        val validFormat = regions.firstNotNullOfOrNull { region ->
            formatOrNull(safeParse(value, region), region)
        }
        return if (validFormat != null)
            ValidatePhoneResult.Valid(validFormat)
        else
            ValidatePhoneResult.Invalid.Format
    }

    private fun normalize(input: CharSequence): String {
        val systemCallingCode = getPhoneUtil().getCountryCodeForRegion(systemRegion).toString()
        val digits = input.filter { it.isDigit() }
        // Example: region US with calling code "1" and digits "15551234567", length 11 > 2, so it
        // becomes "+15551234567"; "5551234567" stays national.
        val isGlobal = digits.length > systemCallingCode.length + 1 && digits.startsWith(systemCallingCode)
        return "${if (isGlobal) "+" else ""}$digits"
    }
    private fun safeParse(number: String, region: String): Phonenumber.PhoneNumber? {
        return try {
            getPhoneUtil().parse(number, region)
        } catch (throwable: Throwable) {
            null
        }
    }

    private fun formatOrNull(phoneNumber: Phonenumber.PhoneNumber?, region: String): String? {
        if (phoneNumber == null) return null
        if (!getPhoneUtil().isValidNumberForRegion(phoneNumber, region)) return null
        return getPhoneUtil().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
    }
}
