/*
 * Reads and writes a user's profile fields under users/{uid}/pov, one path per field; each call is
 * a single read or setValue, awaited until it completes. Username checks read the usernames root,
 * and registration goes through registerUsernameImpl with the injected RealtimeDatabaseImpl.
 */
package com.tallaria.pov.core.realtime_database.collectionsV2.impl

import com.tallaria.pov.core.realtime_database.RealtimeDatabaseImpl
import com.tallaria.pov.core.realtime_database.collections.registerUsernameImpl
import com.tallaria.pov.core.realtime_database.collectionsV2.UsersCollection
import com.tallaria.pov.core.realtime_database.ext.getDatabase
import com.tallaria.pov.core.realtime_database.ext.resume
import com.tallaria.pov.core.realtime_database.model.response.BirthdayResponse
import kotlinx.coroutines.tasks.await

/**
 * Per-user data under users/{uid}/pov, and the taken usernames under usernames/{username}.
 */
internal class UsersCollectionImpl(private val impl: RealtimeDatabaseImpl) : UsersCollection {

    private fun userPath(userId: String) = "users/$userId/pov"

    /**
     * A birthday that is absent, or stored as anything other than a string, gives null.
     */
    override suspend fun getBirthday(userId: String): BirthdayResponse? =
        (getDatabase().child("${userPath(userId)}/birthday").resume().value as? String)?.let(::BirthdayResponse)

    override suspend fun setBirthday(userId: String, birthday: String) {
        getDatabase().child("${userPath(userId)}/birthday").setValue(birthday).await()
    }

    override suspend fun setBirthdayEvent(userId: String, eventId: String, eventCreatorId: String) {
        // There is one entry per event, keyed by event id, with the creator's id as its value;
        // setting the same event again overwrites it.
        getDatabase().child("${userPath(userId)}/birthdayEvents/$eventId").setValue(eventCreatorId).await()
    }

    override suspend fun setInstagramUsername(userId: String, username: String) {
        getDatabase().child("${userPath(userId)}/instagramHandle").setValue(username).await()
    }

    /**
     * Only existence is checked, so any value stored at usernames/{username} counts as taken.
     */
    override suspend fun isUsernameTaken(username: String): Boolean =
        getDatabase().child("usernames/$username").resume().exists()

    override suspend fun createUsername(userUid: String, username: String) {
        registerUsernameImpl(impl, username, userUid)
    }
}
