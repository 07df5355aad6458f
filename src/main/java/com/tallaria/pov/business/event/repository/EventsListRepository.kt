package com.tallaria.pov.business.event.repository

import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.POVEventResume

/**
 * The events listed on the cameras tab: those a user hosts and those they joined.
 */
interface EventsListRepository {
    suspend fun requestHostingEvents(userUid: String): List<POVEventResume>
    suspend fun requestEventsData(keys: Set<String>, type: EventType, shouldPrioritizeCache: Boolean = false): List<POVEventResume>
    suspend fun listParticipatingEventsKeys(userUid: String): Set<String>
}
