/*
 * Declares guest reads for an event: a total count and one page of GuestResponse items, bounded by
 * a QueryLimit and an optional timestamp cursor.
 */
package com.tallaria.pov.core.realtime_database.collectionsV2

import com.tallaria.pov.core.realtime_database.collectionsV2.base.RealtimeCollection
import com.tallaria.pov.core.realtime_database.model.query.QueryLimit
import com.tallaria.pov.core.realtime_database.model.response.GuestResponse

interface GuestsCollection : RealtimeCollection {

    suspend fun getCount(eventId: String): Int

    /**
     * startFromTimestamp defaults to null, so callers may leave out the cursor.
     */
    suspend fun getList(
        eventId: String,
        startFromTimestamp: Long? = null,
        limit: QueryLimit,
    ): List<GuestResponse>
}
