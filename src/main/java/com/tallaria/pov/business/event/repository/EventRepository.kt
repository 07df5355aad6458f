package com.tallaria.pov.business.event.repository

import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.model.time.EventEndDate

/**
 * Events: the current one (the last requested), joining it, and the host's writes.
 */
interface EventRepository {
    val currentEvent: POVEvent?
    fun requireCurrentEvent(): POVEvent
    var lastRequestedURL: String?
    var disabledNotifications: Set<String>

    /**
     * Loads the event and makes it the current one.
     */
    suspend fun requestEventData(id: String, type: EventType): POVEvent
    suspend fun requestEventEndDate(): EventEndDate
    suspend fun getVoicemailCount(eventId: String?): Int
    suspend fun hasUserJoinedEvent(userUid: String, eventId: String): Boolean

    /**
     * Whether the current event has as many guests as maxGuests.
     */
    suspend fun isEventCapacityReached(maxGuests: Int): Boolean
    suspend fun registerUser(user: POVUser, eventKey: String, type: EventType, fcmToken: String)
    suspend fun createEvent(info: EventCreationInfo): Boolean
    suspend fun updateEvent(info: EventCreationInfo): Boolean
    suspend fun deleteEvent(creatorUid: String, eventKey: String): Boolean
}
