/*
 * Declares per-user storage: birthday read and write, linking a birthday to an event, an Instagram
 * username, and claiming a username through a taken check and a create.
 */
package com.tallaria.pov.core.realtime_database.collectionsV2

import com.tallaria.pov.core.realtime_database.collectionsV2.base.RealtimeCollection
import com.tallaria.pov.core.realtime_database.model.response.BirthdayResponse

interface UsersCollection : RealtimeCollection {

    suspend fun getBirthday(userId: String): BirthdayResponse?

    suspend fun setBirthday(userId: String, birthday: String)

    /**
     * Takes the event creator's id alongside the event id.
     */
    suspend fun setBirthdayEvent(userId: String, eventId: String, eventCreatorId: String)

    suspend fun setInstagramUsername(userId: String, username: String)

    suspend fun isUsernameTaken(username: String): Boolean

    suspend fun createUsername(userUid: String, username: String)
}
