/*
 * Exposes the joined-guest list fetch as a flow, handing the repository call to flowEmitting as a
 * suspending block.
 */
package com.tallaria.pov.business.guests.usecase

import com.tallaria.pov.business.guests.repository.GuestsRepository
import com.tallaria.pov.shared.coroutines.flowEmitting

class GetInstantGuestsUseCase(private val guestsRepository: GuestsRepository) {
    operator fun invoke() = flowEmitting { guestsRepository.getInstantGuestList() }
}
