/*
 * Returns an event's guest count straight from the repository, with no transformation.
 */
package com.tallaria.pov.business.guests.usecase

import com.tallaria.pov.business.guests.repository.GuestsRepository

class GetGuestsCountUseCase(private val repository: GuestsRepository) {
    suspend operator fun invoke(eventId: String) = repository.getGuestsCount(eventId)
}
