/*
 * Gathers resumes of events a user takes part in: scheduled events for the given ids first, then
 * instant events for those ids plus the scheduled keys. The two lists are joined in that order,
 * and a failure in either request is reported and yields an empty list.
 */
package com.tallaria.pov.business.event.usecase.fetch

import com.tallaria.pov.business.event.repository.EventsListRepository
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.POVEventResume
import com.tallaria.pov.shared.logs.recordToCrashlytics

class FetchParticipatingEventsUseCase(
    private val eventsListRepository: EventsListRepository
) {

    suspend operator fun invoke(
        eventIds: Set<String>,
        shouldPrioritizeCache: Boolean = false
    ): List<POVEventResume> {
        return try {
            val eventItems = eventsListRepository.requestEventsData(
                keys = eventIds,
                type = EventType.SCHEDULED,
                shouldPrioritizeCache = shouldPrioritizeCache
            )

            // The scheduled keys are merged with the given ids as a set, so ids {a} with scheduled
            // key b ask for instant data on {a, b}. The cache flag is not passed to this call.
            val instantEvents = eventsListRepository.requestEventsData(
                keys = eventItems.map { it.key }
                    .union(eventIds),
                type = EventType.INSTANT
            )

            // No deduplication happens here, so a key returned by both requests appears twice.
            eventItems + instantEvents
        } catch (e: Throwable) {
            e.recordToCrashlytics("Failed to retrieve part events for $eventIds")
            emptyList()
        }
    }
}
