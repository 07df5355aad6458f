/*
 * Checks whether a user is registered in an event by passing both identifiers unchanged to the
 * repository and returning its Boolean.
 */
package com.tallaria.pov.business.guests.usecase

import com.tallaria.pov.business.guests.repository.GuestsRepository

class VerifyGuestRegisteredInEventUseCase(private val guestsRepository: GuestsRepository) {
    suspend operator fun invoke(
        userUid: String,
        eventKey: String
    ) = guestsRepository.isGuestRegisteredInEvent(userUid, eventKey)
}
