/*
 * Reads guest data for an event from the Realtime Database. getList pages through the users
 * children under the event's fixed interactive-submissions key, ordered by each child's timestamp,
 * and maps them through GuestResponse.listFrom. getCount reads one integer counter at
 * episodes/{eventId}/counts/views and, instead of propagating errors, logs them to Crashlytics and
 * returns a default. Neither method keeps state between calls.
 */
package com.tallaria.pov.core.realtime_database.collectionsV2.impl

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.Query
import com.tallaria.pov.core.realtime_database.collectionsV2.GuestsCollection
import com.tallaria.pov.core.realtime_database.ext.getDatabase
import com.tallaria.pov.core.realtime_database.ext.limitTo
import com.tallaria.pov.core.realtime_database.ext.resume
import com.tallaria.pov.core.realtime_database.ext.endBeforeNotNull
import com.tallaria.pov.core.realtime_database.model.query.QueryLimit
import com.tallaria.pov.core.realtime_database.model.response.GuestResponse
import com.tallaria.pov.shared.logs.recordToCrashlytics

internal class GuestsCollectionImpl : GuestsCollection {

    override suspend fun getList(
        eventId: String,
        startFromTimestamp: Long?,
        limit: QueryLimit
    ): List<GuestResponse> {
        val path = listOf(
            "episodes",
            eventId,
            "interactive_submissions",
            "1915A747-6CCE-43D6-84AF-3BF93DDDB131",
            "users",
        ).joinToString(separator = "/")

        // Guests are ordered by their last upload, and a page holds at most limit entries before
        // the cursor, so paging from the newest moves back in time.
        val query: Query = getDatabase()
            .child(path)
            .orderByChild("timestamp")
            .endBeforeNotNull(startFromTimestamp)
            .limitTo(limit)

        val snapshot = query.resume()
        // Snapshot children come back in ascending timestamp order, so within a page entries run
        // oldest to newest even though successive pages move back in time.
        return GuestResponse.listFrom(snapshot.children)
    }

    override suspend fun getCount(eventId: String): Int {
        val path = listOf(
            "episodes",
            eventId,
            "counts",
            "views"
        ).joinToString(separator = "/")

        // Falls back to 1 when the query fails or yields no value
        return getDatabase()
            .let { database ->
                runCatching {
                    val reference: DatabaseReference = database
                        .child(path)

                    // Turning a null read into an exception routes a missing counter through
                    // onFailure, so it is logged as well as defaulted.
                    reference
                        .resume()
                        .getValue(object : GenericTypeIndicator<Int>() {})
                        ?: throw IllegalArgumentException("Query cannot resume with a null value")
                }.onFailure { error ->
                    recordToCrashlytics(error, "Realtime query failed -- path: $path")
                }.getOrElse {
                    // Any throw inside runCatching ends here too, including a stored value that
                    // cannot be read as an Int.
                    1
                }
            }
    }
}
