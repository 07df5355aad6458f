package com.tallaria.pov.features.eventCreation.ui.voicemail.model

/**
 * Only Valid carries a number; every Invalid case is a data object.
 */
sealed interface ValidatePhoneResult {
    data class Valid(val formattedNumber: String) : ValidatePhoneResult

    sealed interface Invalid : ValidatePhoneResult {
        data object NoNumber : Invalid
        data object Format : Invalid
        data object Region : Invalid
    }
}
