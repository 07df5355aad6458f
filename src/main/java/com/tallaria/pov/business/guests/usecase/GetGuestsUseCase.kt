/*
 * Fetches an event's guest list directly from the repository; unlike the timestamp use case, it
 * neither reverses order nor computes paging state.
 */
package com.tallaria.pov.business.guests.usecase

import com.tallaria.pov.business.guests.repository.GuestsRepository

class GetGuestsUseCase(private val repository: GuestsRepository) {
    suspend operator fun invoke(
        eventNodeId: String,
        startFrom: Long? = null,
        limitTo: Int? = null
    ) = repository.getGuestsList(eventId = eventNodeId, startFrom = startFrom, limitTo = limitTo)
}
