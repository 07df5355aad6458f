package com.tallaria.pov.business.event.usecase.v2

import com.tallaria.pov.business.session.usecase.v2.GetIdTokenUseCase
import com.tallaria.pov.core.cloud_functions.CloudFunctions

/**
 * Asks the voicemail service to call the host's phone, so they can record the greeting of the
 * event with that voicemail code.
 */
class TriggerGreetingCallUseCase(
    private val cloudFunctions: CloudFunctions,
    private val getIdToken: GetIdTokenUseCase,
) {

    suspend operator fun invoke(phoneNumber: String, voicemailCode: String) {
        cloudFunctions.triggerTwilioCall(phone = phoneNumber, eventCode = voicemailCode, authToken = getIdToken())
    }
}
