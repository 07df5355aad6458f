/*
 * Exposes deletion of one event, found by its creator's uid and its key, as a Flow<Boolean> from
 * flowEmitting around the repository call.
 */
package com.tallaria.pov.business.event.usecase.deletion

import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.shared.coroutines.flowEmitting

import kotlinx.coroutines.flow.Flow

class DeleteEventUseCase(
    private val eventRepository: EventRepository
) {
    operator fun invoke(creatorUid: String, eventKey: String): Flow<Boolean> =
        flowEmitting { eventRepository.deleteEvent(creatorUid, eventKey) }
}
