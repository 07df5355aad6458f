package com.tallaria.pov.business.event.usecase.v2

import com.tallaria.pov.business.event.model.EventRequestType
import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.shared.analytics.AppAnalytics
import com.tallaria.pov.shared.util.EventURLResolver

/**
 * Loads an event by its link or by its id and type, and makes it the current event; a link is
 * remembered as the last requested one.
 */
class GetEventDataUseCase(private val eventRepository: EventRepository) {

    suspend operator fun invoke(request: EventRequestType): POVEvent {
        val event = when (request) {
            is EventRequestType.ByURL -> {
                val resolver = EventURLResolver(request.byURL)
                eventRepository.requestEventData(resolver.id, EventType.valueOf(resolver.typeName)).also {
                    eventRepository.lastRequestedURL = request.byURL
                    AppAnalytics.setEventUrlLog(request.byURL)
                }
            }
            is EventRequestType.ByIdAndType -> eventRepository.requestEventData(request.id, request.type)
        }
        with(event) {
            AppAnalytics.setEventProperties(key, nodeId, title, type.name, endDate.timestamp?.simpleTime)
        }
        return event
    }
}
