/*
 * Fetches the scheduled event with the given id and returns the voicemail code stored on its
 * camera data, or null when that code is absent.
 */
package com.tallaria.pov.features.eventCreation.ui.voicemail.usecase

import com.tallaria.pov.business.event.model.EventRequestType
import com.tallaria.pov.business.event.usecase.v2.GetEventDataUseCase
import com.tallaria.pov.business.model.event.EventType

class GetVoicemailCodeUseCase(
    private val getEventDataUseCase: GetEventDataUseCase,
) {
    suspend operator fun invoke(eventId: String): String? {
        // The lookup always pairs the id with type SCHEDULED.
        val requestType = EventRequestType.ByIdAndType(eventId, EventType.SCHEDULED)
        return getEventDataUseCase(requestType).camera.voicemailCode
    }
}
