/*
 * Turns an event URL, or the repository's last requested URL when none is given, into the event id
 * and its type.
 */
package com.tallaria.pov.business.event.usecase

import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.shared.util.EventURLResolver

class ResolveEventURLUseCase(
    private val eventRepository: EventRepository
) {

    operator fun invoke(eventURL: String?): Pair<String, EventType> {
        val urlValue = eventURL ?: eventRepository.lastRequestedURL
        val parsedURL = EventURLResolver(urlValue)

        // EventType.valueOf throws IllegalArgumentException if typeName matches no constant name
        // exactly.
        return parsedURL.id to EventType.valueOf(parsedURL.typeName)
    }
}
