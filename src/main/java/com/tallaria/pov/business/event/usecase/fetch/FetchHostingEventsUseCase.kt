/*
 * Fetches the resumes of events a user hosts, reporting any failure to Crashlytics and returning
 * an empty list instead.
 */
package com.tallaria.pov.business.event.usecase.fetch

import com.tallaria.pov.business.event.repository.EventsListRepository
import com.tallaria.pov.business.model.event.POVEventResume
import com.tallaria.pov.shared.logs.recordToCrashlytics

class FetchHostingEventsUseCase(
    private val eventsListRepository: EventsListRepository
) {

    suspend operator fun invoke(userUid: String): List<POVEventResume> {
        return try {
            eventsListRepository.requestHostingEvents(userUid)
        } catch (e: Throwable) {
            e.recordToCrashlytics("Failed to retrieve hosting events for $userUid")
            emptyList()
        }
    }
}
