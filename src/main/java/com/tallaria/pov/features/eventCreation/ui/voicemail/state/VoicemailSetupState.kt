/*
 * Holds the voicemail setup screen's state; by default it starts with no number, the NoNumber
 * result, no loading and zero inbox counts.
 */
package com.tallaria.pov.features.eventCreation.ui.voicemail.state

import com.tallaria.pov.features.eventCreation.ui.voicemail.model.ValidatePhoneResult

data class VoicemailSetupState(
    val phoneNumber: String = "",
    val phoneValidationResult: ValidatePhoneResult = ValidatePhoneResult.Invalid.NoNumber,
    val isLoading: Boolean = false,
    val inboxCount: Int = 0,
    val unreadInboxCount: Int = 0
)
