/*
 * Loads event data from a URL, falls back to the last requested URL when none is given, and emits
 * the event as a single-value flow after setting analytics event properties. getTargetURL runs
 * first and may clear session data, and the chosen URL is stored as lastRequestedURL only after
 * the fetch and analytics calls succeed.
 */
package com.tallaria.pov.business.event.usecase

import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.session.usecase.ClearSessionDataUseCase
import com.tallaria.pov.shared.analytics.AppAnalytics
import com.tallaria.pov.shared.util.EventURLResolver
import kotlinx.coroutines.flow.flow

class RequestEventDataUseCase(
    private val eventRepository: EventRepository,
    private val clearSessionDataUseCase: ClearSessionDataUseCase
) {

    operator fun invoke(eventURL: String? = null) = flow<POVEvent> {
        val targetedURL = getTargetURL(eventURL)
        val resolver = EventURLResolver(targetedURL)
        val event = eventRepository.requestEventData(resolver.id, EventType.valueOf(resolver.typeName))
        with(event) {
            AppAnalytics.setEventProperties(
                eventKey = key,
                nodeId = nodeId,
                title = title,
                type = type.name,
                simpleEndTime = endDate.timestamp?.simpleTime
            )
        }
        eventRepository.lastRequestedURL = targetedURL
        emit(event)
    }

    private fun getTargetURL(url: String?): String? {
        val lastRequestedURL = eventRepository.lastRequestedURL
        // The clear flag is true whenever the argument differs from the stored URL, including a
        // null argument while a URL is stored, even though that call then reuses the stored URL.
        clearSessionDataUseCase(lastRequestedURL != url)
        val finalURL = url ?: lastRequestedURL
        AppAnalytics.setEventUrlLog(finalURL)
        return finalURL
    }
}
