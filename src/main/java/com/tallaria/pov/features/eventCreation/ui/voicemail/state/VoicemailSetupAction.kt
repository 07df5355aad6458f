/*
 * Lists the requests the voicemail setup screen can send; each carries the phone number or event
 * id its handling needs.
 */
package com.tallaria.pov.features.eventCreation.ui.voicemail.state

sealed interface VoicemailSetupAction {
    data class ProcessPhoneNumber(val phoneNumber: String) : VoicemailSetupAction
    data class SetUpGreetingCall(val phoneNumber: String, val eventId: String) : VoicemailSetupAction
    data class OpenInbox(val eventId: String) : VoicemailSetupAction
    data class FetchInboxBadgeCount(val eventId: String) : VoicemailSetupAction
}
