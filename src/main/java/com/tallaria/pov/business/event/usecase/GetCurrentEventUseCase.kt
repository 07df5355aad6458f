/*
 * Reads the repository's currentEvent synchronously through invoke, yielding null when no event is
 * set.
 */
package com.tallaria.pov.business.event.usecase

import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.model.event.POVEvent

class GetCurrentEventUseCase(private val eventRepository: EventRepository) {
    operator fun invoke(): POVEvent? = eventRepository.currentEvent
}
