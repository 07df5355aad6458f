/*
 * Suspends while the repository requests the event end date, then hands that EventEndDate straight
 * back to the caller.
 */
package com.tallaria.pov.business.event.usecase

import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.model.time.EventEndDate

class GetEventEndDateUseCase(private val eventRepository: EventRepository) {
    suspend operator fun invoke(): EventEndDate = eventRepository.requestEventEndDate()
}
