/*
 * Implements GuestsRepository by forwarding each call to RealtimeDatabase and mapping list
 * responses into domain models with the mapper extensions. It holds no state beyond the database
 * handle, and arguments pass through unchanged except the page limit, which becomes a QueryLimit.
 */
package com.tallaria.pov.business.guests.repository

import com.tallaria.pov.business.guests.mapper.mapListToDomain
import com.tallaria.pov.business.guests.mapper.mapToDomain
import com.tallaria.pov.business.model.guests.InstantGuest
import com.tallaria.pov.core.realtime_database.RealtimeDatabase
import com.tallaria.pov.core.realtime_database.model.query.QueryLimit

internal class GuestsRepositoryImpl(
    private val realtimeDatabase: RealtimeDatabase
) : GuestsRepository {
    override suspend fun getGuestsList(eventId: String, startFrom: Long?, limitTo: Int?) =
        realtimeDatabase
            .guests
            .getList(eventId, startFrom, limit = limitTo?.let { QueryLimit.Last(it) } ?: QueryLimit.None)
            .mapToDomain()

    /**
     * The count comes back as returned by the database, without mapping.
     */
    override suspend fun getGuestsCount(eventId: String) = realtimeDatabase.guests.getCount(eventId)

    override suspend fun getInstantGuestList(): List<InstantGuest> = realtimeDatabase
        .getJoinedGuestsList()
        .mapListToDomain()

    override suspend fun isGuestRegisteredInEvent(
        userUid: String,
        eventKey: String
    ): Boolean = realtimeDatabase.isGuestRegisteredInEvent(
        userUid = userUid,
        eventKey = eventKey
    )
}
