/*
 * Access to the Firebase realtime database. Most calls work on the event in currentEventKey, so it
 * has to be set before those calls. Typed collection objects cover episodes, guests, submissions
 * and users. The rest are event-level reads and writes that return data or a Boolean status.
 */
package com.tallaria.pov.core.realtime_database

import com.tallaria.pov.core.realtime_database.collectionsV2.EpisodesCollection
import com.tallaria.pov.core.realtime_database.collectionsV2.GuestsCollection
import com.tallaria.pov.core.realtime_database.collectionsV2.SubmissionsCollection
import com.tallaria.pov.core.realtime_database.collectionsV2.UsersCollection
import com.tallaria.pov.core.realtime_database.model.request.JoinedNodeRequest
import com.tallaria.pov.core.realtime_database.model.request.UpdateSubmissionsRequest
import com.tallaria.pov.core.realtime_database.model.request.UsersNodeRequest
import com.tallaria.pov.core.realtime_database.model.response.InstantEventResponse
import com.tallaria.pov.core.realtime_database.model.response.JoinedGuestResponse
import com.tallaria.pov.core.realtime_database.model.response.SubmissionDataResponse

/**
 * The realtime database. Calls without an event id work on the current event, currentEventKey.
 */
interface RealtimeDatabase {
    /**
     * In RealtimeDatabaseImpl, calls that use the current event throw while this is null.
     */
    var currentEventKey: String?

    val episodes: EpisodesCollection
    val guests: GuestsCollection
    /**
     * The submission calls below go through this collection with the current event key.
     */
    val submissions: SubmissionsCollection
    val users: UsersCollection

    suspend fun getEventData(): InstantEventResponse
    suspend fun getEventsData(ids: List<String>): List<InstantEventResponse>
    suspend fun getEventEndDate(): Long?
    suspend fun getGuestsCount(): Int
    suspend fun updateUserRecentEvents(params: UsersNodeRequest): Boolean
    suspend fun updateJoinedNodeInfo(params: JoinedNodeRequest): Boolean
    /**
     * Takes the event key as an argument and does not use currentEventKey.
     */
    suspend fun isGuestRegisteredInEvent(userUid: String, eventKey: String): Boolean
    suspend fun getJoinedGuestsList(): List<JoinedGuestResponse>
    suspend fun getGuestRecentEvents(userUid: String): List<String>
    suspend fun getSubmissions(eventNodeId: String): List<SubmissionDataResponse>
    /**
     * Returns a new submission id under the given node of the current event.
     */
    suspend fun createSubmissionId(eventNodeId: String): String
    /**
     * The request's submission data is stored under the current event, whatever eventId it
     * carries.
     */
    suspend fun updateSubmissions(request: UpdateSubmissionsRequest)
    suspend fun deleteSubmission(fileKey: String, eventNodeId: String, userUid: String)

    /**
     * A feature switch stored under flags/{name}; null when not set.
     */
    suspend fun getFlag(name: String): Boolean?
}
