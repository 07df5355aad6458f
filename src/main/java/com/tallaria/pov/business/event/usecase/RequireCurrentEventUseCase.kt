/*
 * Lets callers get the current event by invoking this object, which delegates straight to the
 * event repository.
 */
package com.tallaria.pov.business.event.usecase

import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.model.event.POVEvent

class RequireCurrentEventUseCase(private val eventRepository: EventRepository) {
    operator fun invoke(): POVEvent = eventRepository.requireCurrentEvent()
}
