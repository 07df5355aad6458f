/*
 * Defines one-off effects for the voicemail setup screen: toasts that each bind a fixed string
 * resource, and navigation to a web address.
 */
package com.tallaria.pov.features.eventCreation.ui.voicemail.state

import androidx.annotation.StringRes
import com.tallaria.pov.features.eventCreation.R

sealed interface VoicemailSetupEvent {
    /**
     * Each toast object fixes its message in the constructor, so a consumer needs only textRes to
     * show any of them.
     */
    sealed class ShowToast(@param:StringRes val textRes: Int) : VoicemailSetupEvent {
        data object NumberError : ShowToast(R.string.voicemail_number_error_toast)
        data object UnsupportedRegion : ShowToast(R.string.voicemail_unsupported_region_toast)
        data object InvalidPhone : ShowToast(R.string.voicemail_invalid_phone_toast)
        data object Calling : ShowToast(R.string.voicemail_calling_toast)
        data object Cooldown : ShowToast(R.string.voicemail_cooldown_toast)
    }

    sealed interface NavigateTo : VoicemailSetupEvent {
        data class Web(val url: String) : NavigateTo
    }
}
