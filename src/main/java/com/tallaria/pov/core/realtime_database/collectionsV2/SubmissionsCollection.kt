/*
 * Declares submission storage for an event: full, paged and per-creator lists, favorites, per-user
 * and total counts, and writes through createUid, insert and delete. The submission-list reads and
 * createUid also take an eventNodeId, while counts and favorites are keyed by eventId and
 * sometimes a userId. Writes are described by request objects, not path parameters.
 */
package com.tallaria.pov.core.realtime_database.collectionsV2

import com.tallaria.pov.core.realtime_database.collectionsV2.base.RealtimeCollection
import com.tallaria.pov.core.realtime_database.model.query.QueryLimit
import com.tallaria.pov.core.realtime_database.model.request.DeleteSubmissionRequest
import com.tallaria.pov.core.realtime_database.model.request.UpdateSubmissionsRequest
import com.tallaria.pov.core.realtime_database.model.response.SubmissionDataResponse
import com.tallaria.pov.core.realtime_database.model.response.UserSubmissionsCountResponse

interface SubmissionsCollection : RealtimeCollection {

    suspend fun getAll(
        eventId: String,
        eventNodeId: String,
    ): List<SubmissionDataResponse>

    /**
     * Returns plain String values, not SubmissionDataResponse objects.
     */
    suspend fun getFavorites(
        eventId: String,
        userId: String,
    ): List<String>

    /**
     * This count comes back as a nullable response object, while getOngoingCountFromUser returns a
     * bare Int and takes the date field by name.
     */
    suspend fun getCountFromUser(
        eventId: String,
        userId: String,
    ): UserSubmissionsCountResponse?

    suspend fun getListPaged(
        eventId: String,
        eventNodeId: String,
        orderBy: String,
        startFrom: Long?,
        endBefore: Long,
        limitTo: QueryLimit,
    ): List<SubmissionDataResponse>

    suspend fun getOngoingCountFromUser(
        eventId: String,
        userId: String,
        dateField: String,
    ): Int

    /**
     * Bounded only by limitTo; unlike getListPaged it has no cursor parameters.
     */
    suspend fun getListByCreatorUid(
        eventId: String,
        eventNodeId: String,
        creatorUid: String,
        limitTo: QueryLimit,
    ): List<SubmissionDataResponse>

    suspend fun getCount(eventId: String): Int

    /**
     * The returned id is nullable, so callers must handle null.
     */
    suspend fun createUid(
        eventId: String,
        eventNodeId: String
    ): String?

    suspend fun insert(
        request: UpdateSubmissionsRequest
    )

    suspend fun delete(
        request: DeleteSubmissionRequest
    )
}
