/*
 * Reads and writes an event's gallery in the realtime database. Submission queries return
 * SubmissionDataResponse lists through toSubmissions, which copies each child's key into its item.
 * Per-user reads go to the node's users branch, and the event-wide count lives at countPath.
 * insert and delete each send one multi-path update through awaitUpdateChildren, so the file
 * entry, the uploader's counters and the event count change together. getFavorites,
 * getCountFromUser and getOngoingCountFromUser pass no node id, so they always read under
 * DEFAULT_NODE.
 */
package com.tallaria.pov.core.realtime_database.collectionsV2.impl

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ServerValue
import com.tallaria.pov.core.realtime_database.collectionsV2.SubmissionsCollection
import com.tallaria.pov.core.realtime_database.ext.awaitUpdateChildren
import com.tallaria.pov.core.realtime_database.ext.getDatabase
import com.tallaria.pov.core.realtime_database.ext.limitTo
import com.tallaria.pov.core.realtime_database.ext.resume
import com.tallaria.pov.core.realtime_database.ext.startAfterNotNull
import com.tallaria.pov.core.realtime_database.model.query.QueryLimit
import com.tallaria.pov.core.realtime_database.model.request.DeleteSubmissionRequest
import com.tallaria.pov.core.realtime_database.model.request.UpdateSubmissionsRequest
import com.tallaria.pov.core.realtime_database.model.response.SubmissionDataResponse
import com.tallaria.pov.core.realtime_database.model.response.UserSubmissionsCountResponse

/**
 * Gallery files live under episodes/{eventId}/interactive_submissions/{nodeId}/submissions, their
 * uploaders under .../users, and the event's count of files under episodes/{eventId}/counts.
 */
internal class SubmissionsCollectionImpl : SubmissionsCollection {

    /**
     * Without a node id this falls back to DEFAULT_NODE, so every such caller shares that one
     * node; nodePath("e1", "n2") gives "episodes/e1/interactive_submissions/n2".
     */
    private fun nodePath(eventId: String, eventNodeId: String = DEFAULT_NODE) =
        "episodes/$eventId/interactive_submissions/$eventNodeId"

    /**
     * insert adds one to this counter, delete takes one from it, and getCount reads it.
     */
    private fun countPath(eventId: String) = "episodes/$eventId/counts/submissions"

    /**
     * The query sorts by the server timestamp that insert writes, and toSubmissions keeps snapshot
     * order, so the list runs oldest first.
     */
    override suspend fun getAll(eventId: String, eventNodeId: String): List<SubmissionDataResponse> =
        getDatabase().child("${nodePath(eventId, eventNodeId)}/submissions")
            .orderByChild("timestamp")
            .resume()
            .toSubmissions()

    /**
     * Only the keys under favorites are kept and their values are ignored; a user with no
     * favorites node gets an empty list.
     */
    override suspend fun getFavorites(eventId: String, userId: String): List<String> =
        getDatabase().child("${nodePath(eventId)}/users/$userId/favorites")
            .resume()
            .children.mapNotNull { it.key }

    /**
     * A missing user node gives null; a node missing one counter gets 0 for it from the response's
     * defaults.
     */
    override suspend fun getCountFromUser(eventId: String, userId: String): UserSubmissionsCountResponse? =
        getDatabase().child("${nodePath(eventId)}/users/$userId")
            .resume()
            .getValue(UserSubmissionsCountResponse::class.java)

    /**
     * The range ends before endBefore, exclusively: with orderBy "timestamp", endBefore 1000 keeps
     * only children stamped below 1000. limitTo then keeps the first or last n of that range, as
     * QueryLimit describes.
     */
    override suspend fun getListPaged(
        eventId: String,
        eventNodeId: String,
        orderBy: String,
        startFrom: Long?,
        endBefore: Long,
        limitTo: QueryLimit,
    ): List<SubmissionDataResponse> =
        getDatabase().child("${nodePath(eventId, eventNodeId)}/submissions")
            .orderByChild(orderBy)
            .startAfterNotNull(startFrom)
            .endBefore(endBefore.toDouble())
            .limitTo(limitTo)
            .resume()
            .toSubmissions()

    /**
     * Reads one entry of the cameraRollTimestamp map that insert writes, keyed by dateField; an
     * absent entry reads as 0.
     */
    override suspend fun getOngoingCountFromUser(eventId: String, userId: String, dateField: String): Int =
        getDatabase().child("${nodePath(eventId)}/users/$userId/cameraRollTimestamp/$dateField")
            .resume()
            .getValue(object : GenericTypeIndicator<Int>() {}) ?: 0

    /**
     * Ordering by uid and matching with equalTo keeps only the files whose stored uid is
     * creatorUid.
     */
    override suspend fun getListByCreatorUid(
        eventId: String,
        eventNodeId: String,
        creatorUid: String,
        limitTo: QueryLimit,
    ): List<SubmissionDataResponse> =
        getDatabase().child("${nodePath(eventId, eventNodeId)}/submissions")
            .orderByChild("uid")
            .equalTo(creatorUid)
            .limitTo(limitTo)
            .resume()
            .toSubmissions()

    /**
     * An event with no counter yet reads as 0 instead of null.
     */
    override suspend fun getCount(eventId: String): Int =
        getDatabase().child(countPath(eventId))
            .resume()
            .getValue(object : GenericTypeIndicator<Int>() {}) ?: 0

    /**
     * push().key makes a new unique key on the client and writes nothing; nothing is stored under
     * it until an update uses it.
     */
    override suspend fun createUid(eventId: String, eventNodeId: String): String? =
        getDatabase().child("${nodePath(eventId, eventNodeId)}/submissions").push().key

    /**
     * Writes the file's entry, updates its uploader (counts, and the minute counter of ongoing
     * cameras) and the event's count in one update.
     */
    override suspend fun insert(request: UpdateSubmissionsRequest) {
        val data = request.submissionData
        val user = request.userData
        // An entry without an event id fails here with IllegalArgumentException, before any path
        // is built or anything is written.
        val eventId = requireNotNull(data.eventId) { "A submission needs its event id" }
        val node = nodePath(eventId, request.eventNodeId)
        // The uploader's entry is keyed by their uid under the node's users branch, the branch
        // that the per-user reads use when the node is DEFAULT_NODE.
        val userNode = "$node/users/${user.userUid}"
        // Every key is a full path from the root, so one updateChildren call covers the file, the
        // uploader and the event count. The server resolves TIMESTAMP and increment, so concurrent
        // uploads each add one without reading first.
        val updates = mutableMapOf<String, Any?>(
            "$node/submissions/${request.photoId}" to mapOf(
                "name" to data.uploaderName,
                "username" to data.uploaderUsername,
                "uid" to data.uploaderUid,
                "value" to request.storagePath,
                "type" to data.type,
                "eventTitle" to data.eventTitle,
                "eventHostUid" to data.eventHostUid,
                "timestamp" to ServerValue.TIMESTAMP,
            ),
            "$userNode/name" to user.userName,
            "$userNode/username" to user.userUsername,
            "$userNode/profilePicture" to user.userProfilePicture,
            "$userNode/timestamp" to ServerValue.TIMESTAMP,
            "$userNode/submissionCount" to ServerValue.increment(1),
            countPath(eventId) to ServerValue.increment(1),
        )
        // Each minute entry is written as given, replacing any stored value rather than adding to
        // it; a null map writes no minute entries.
        user.cameraRollTimestamp?.forEach { (minute, count) -> updates["$userNode/cameraRollTimestamp/$minute"] = count }
        getDatabase().awaitUpdateChildren(updates)
    }

    /**
     * The entry is removed by writing null, and both counters drop by one in the same update.
     * Nothing checks that the entry exists, so a repeated call lowers the counters again.
     */
    override suspend fun delete(request: DeleteSubmissionRequest) {
        val node = nodePath(request.eventId, request.eventNodeId)
        getDatabase().awaitUpdateChildren(
            mapOf(
                "$node/submissions/${request.fileKey}" to null,
                "$node/users/${request.userUid}/submissionCount" to ServerValue.increment(-1),
                countPath(request.eventId) to ServerValue.increment(-1),
            )
        )
    }

    /**
     * Children that do not map to SubmissionDataResponse are dropped. key comes from the child's
     * node key, since insert stores no key field.
     */
    private fun DataSnapshot.toSubmissions(): List<SubmissionDataResponse> = children.mapNotNull { child ->
        child.getValue(SubmissionDataResponse::class.java)?.copy(key = child.key.orEmpty())
    }

    /**
     * DEFAULT_NODE is the node that nodePath uses when a caller gives no node id.
     */
    private companion object {
        const val DEFAULT_NODE = "1915A747-6CCE-43D6-84AF-3BF93DDDB131"
    }
}
