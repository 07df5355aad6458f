/*
 * Models the outcome of checking a phone number: a valid result carries the formatted number,
 * while each invalid case names why the check failed.
 */
package com.tallaria.pov.features.eventCreation.ui.voicemail.model

sealed interface ValidatePhoneResult {
    data class Valid(val formattedNumber: String) : ValidatePhoneResult

    sealed interface Invalid : ValidatePhoneResult {
        data object NoNumber : Invalid
        data object Format : Invalid
        data object Region : Invalid
    }
}

val ValidatePhoneResult.isValid get() = this is ValidatePhoneResult.Valid

/**
 * Yields null for every Invalid case, so callers can read the number without matching on the type.
 */
val ValidatePhoneResult.formattedNumber get() = (this as? ValidatePhoneResult.Valid)?.formattedNumber
