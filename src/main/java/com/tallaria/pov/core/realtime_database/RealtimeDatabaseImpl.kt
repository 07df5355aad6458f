/*
 * Implements RealtimeDatabase over the root reference of the default Firebase database.
 * Event-level reads and writes are delegated to extension functions, most of which get this
 * instance. Submission calls go to SubmissionsCollectionImpl with the key read from
 * currentEventKey. Any call that reads eventKey throws while no current event is set, so callers
 * must set currentEventKey first.
 */
package com.tallaria.pov.core.realtime_database

import com.google.firebase.Firebase
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.database
import com.tallaria.pov.core.realtime_database.collections.getEventDataImpl
import com.tallaria.pov.core.realtime_database.collections.getEventEndDateImpl
import com.tallaria.pov.core.realtime_database.collections.getEventsDataImpl
import com.tallaria.pov.core.realtime_database.collections.getGuestRecentEventsImpl
import com.tallaria.pov.core.realtime_database.collections.getGuestsCountImpl
import com.tallaria.pov.core.realtime_database.collections.getJoinedGuestsImpl
import com.tallaria.pov.core.realtime_database.collections.isEventRegistered
import com.tallaria.pov.core.realtime_database.collections.updateJoinedNodeInfo
import com.tallaria.pov.core.realtime_database.collections.updateUserRecentEvents
import com.tallaria.pov.core.realtime_database.collectionsV2.impl.EpisodesCollectionImpl
import com.tallaria.pov.core.realtime_database.collectionsV2.impl.GuestsCollectionImpl
import com.tallaria.pov.core.realtime_database.collectionsV2.impl.SubmissionsCollectionImpl
import com.tallaria.pov.core.realtime_database.collectionsV2.impl.UsersCollectionImpl
import com.tallaria.pov.core.realtime_database.ext.runNullableQuery
import com.tallaria.pov.core.realtime_database.model.request.DeleteSubmissionRequest
import com.tallaria.pov.core.realtime_database.model.request.JoinedNodeRequest
import com.tallaria.pov.core.realtime_database.model.request.UpdateSubmissionsRequest
import com.tallaria.pov.core.realtime_database.model.request.UsersNodeRequest

internal class RealtimeDatabaseImpl : RealtimeDatabase {

    /**
     * Null until a caller sets it. Every method that reads eventKey fails while it is null.
     */
    override var currentEventKey: String? = null

    /**
     * Fetched on every access, so it always points at the root of the default database.
     */
    val databaseRef: DatabaseReference get() = Firebase.database.reference

    override val episodes = EpisodesCollectionImpl()
    override val guests = GuestsCollectionImpl()
    override val submissions = SubmissionsCollectionImpl()
    /**
     * Only this collection is handed the database instance.
     */
    override val users = UsersCollectionImpl(this)

    /**
     * requireNotNull throws IllegalArgumentException with "No current event" when currentEventKey
     * is null.
     */
    private val eventKey: String get() = requireNotNull(currentEventKey) { "No current event" }

    /**
     * The path under the current event's node.
     */
    fun withBasePath(path: String): String = "episodes/$eventKey/$path"

    override suspend fun getEventData() = getEventDataImpl()

    override suspend fun getEventsData(ids: List<String>) = getEventsDataImpl(ids)

    override suspend fun getEventEndDate() = getEventEndDateImpl()

    override suspend fun getGuestsCount() = getGuestsCountImpl(this)

    override suspend fun updateUserRecentEvents(params: UsersNodeRequest) = updateUserRecentEvents(this, params)

    override suspend fun updateJoinedNodeInfo(params: JoinedNodeRequest) = updateJoinedNodeInfo(this, params)

    /**
     * The eventKey parameter shadows the private property, so the argument is used and not
     * currentEventKey.
     */
    override suspend fun isGuestRegisteredInEvent(userUid: String, eventKey: String) =
        isEventRegistered(this, userUid, eventKey)

    override suspend fun getJoinedGuestsList() = getJoinedGuestsImpl(this)

    override suspend fun getGuestRecentEvents(userUid: String) = getGuestRecentEventsImpl(this, userUid)

    /**
     * The node is read under the current event's key.
     */
    override suspend fun getSubmissions(eventNodeId: String) = submissions.getAll(eventKey, eventNodeId)

    /**
     * checkNotNull throws IllegalStateException with "No submission id" when createUid returns
     * null.
     */
    override suspend fun createSubmissionId(eventNodeId: String) =
        checkNotNull(submissions.createUid(eventKey, eventNodeId)) { "No submission id" }

    override suspend fun updateSubmissions(request: UpdateSubmissionsRequest) {
        // copy leaves the caller's request unchanged. Only submissionData.eventId is replaced,
        // with the current event key.
        submissions.insert(request.copy(submissionData = request.submissionData.copy(eventId = eventKey)))
    }

    override suspend fun deleteSubmission(fileKey: String, eventNodeId: String, userUid: String) {
        // The delete request is built from the current event key and the given node, file and
        // user.
        submissions.delete(DeleteSubmissionRequest(eventKey, eventNodeId, fileKey, userUid))
    }

    /**
     * Read from flags/{name} at the root, not under the current event, so it works without
     * currentEventKey.
     */
    override suspend fun getFlag(name: String): Boolean? = databaseRef.runNullableQuery<Boolean>("flags/$name")
}
