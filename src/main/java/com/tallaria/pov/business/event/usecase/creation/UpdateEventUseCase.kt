/*
 * Exposes an event update from the given EventCreationInfo as a Flow<Boolean>, with flowEmitting
 * wrapping the repository's updateEvent call.
 */
package com.tallaria.pov.business.event.usecase.creation

import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.shared.coroutines.flowEmitting

import kotlinx.coroutines.flow.Flow

class UpdateEventUseCase(private val eventRepository: EventRepository) {

    operator fun invoke(requestInfo: EventCreationInfo): Flow<Boolean> = flowEmitting {
        eventRepository.updateEvent(requestInfo)
    }
}
