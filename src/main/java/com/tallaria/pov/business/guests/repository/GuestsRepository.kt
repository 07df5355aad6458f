/*
 * Declares the guest operations the use cases call: paged guest lists per event, guest counts, the
 * joined-guest list and an event registration check.
 */
package com.tallaria.pov.business.guests.repository

import com.tallaria.pov.business.model.guests.Guest
import com.tallaria.pov.business.model.guests.InstantGuest

interface GuestsRepository {
    /**
     * Both paging arguments default to null, meaning no start point and no limit.
     */
    suspend fun getGuestsList(eventId: String, startFrom: Long? = null, limitTo: Int? = null): List<Guest>
    suspend fun getGuestsCount(eventId: String): Int
    suspend fun getInstantGuestList(): List<InstantGuest>
    suspend fun isGuestRegisteredInEvent(userUid: String, eventKey: String): Boolean
}
