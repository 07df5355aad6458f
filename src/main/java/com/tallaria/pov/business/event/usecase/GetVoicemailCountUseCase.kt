/*
 * Forwards a possibly null event id to the repository and suspends until it returns the voicemail
 * count.
 */
package com.tallaria.pov.business.event.usecase

import com.tallaria.pov.business.event.repository.EventRepository

class GetVoicemailCountUseCase(private val repository: EventRepository) {

    suspend operator fun invoke(eventId: String?): Int {
        return repository.getVoicemailCount(eventId)
    }
}
