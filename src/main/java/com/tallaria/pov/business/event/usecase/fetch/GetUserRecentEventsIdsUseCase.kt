/*
 * Lists the keys of events a user participates in, as returned by the events list repository.
 */
package com.tallaria.pov.business.event.usecase.fetch

import com.tallaria.pov.business.event.repository.EventsListRepository
import com.tallaria.pov.shared.logs.recordToCrashlytics

class GetUserRecentEventsIdsUseCase(
    private val eventsListRepository: EventsListRepository
) {
    suspend operator fun invoke(userUid: String): Set<String> {
        return try {
            eventsListRepository.listParticipatingEventsKeys(userUid)
        } catch (e: Throwable) {
            e.recordToCrashlytics("Failed to retrieve recent events ids for $userUid")
            emptySet()
        }
    }
}
