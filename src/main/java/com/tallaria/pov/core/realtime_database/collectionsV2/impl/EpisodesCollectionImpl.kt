/*
 * Reads and writes episode data under episodes/{eventId}/interactive_submissions/ and one fixed
 * child key. Each method builds a slash-joined path from that prefix, then either reads a snapshot
 * through resume() or writes with setValue and await(). The instagramHandle path is built the same
 * way in getter and setter, and GuestsCollectionImpl lists the same users node, so the prefix must
 * change in step across them.
 */
package com.tallaria.pov.core.realtime_database.collectionsV2.impl

import com.google.firebase.database.Query
import com.tallaria.pov.core.realtime_database.collectionsV2.EpisodesCollection
import com.tallaria.pov.core.realtime_database.ext.getDatabase
import com.tallaria.pov.core.realtime_database.ext.resume
import kotlinx.coroutines.tasks.await

internal class EpisodesCollectionImpl : EpisodesCollection {

    override suspend fun getVoicemailCount(eventId: String): Int {
        val path = listOf(
            "episodes",
            eventId,
            "interactive_submissions",
            "1915A747-6CCE-43D6-84AF-3BF93DDDB131",
            "data",
            "voicemailData",
        ).joinToString(separator = "/")

        val query: Query = getDatabase()
            .child(path)

        // A missing voicemailData node has no children, so this returns 0 instead of failing.
        return query
            .resume()
            .childrenCount
            .toInt()
    }

    override suspend fun getInstagramUsername(
        eventId: String,
        userId: String
    ): String? {
        val path = listOf(
            "episodes",
            eventId,
            "interactive_submissions",
            "1915A747-6CCE-43D6-84AF-3BF93DDDB131",
            "users",
            userId,
            "instagramHandle",
        ).joinToString(separator = "/")

        val query: Query = getDatabase().child(path)
        val snapshot = query.resume()

        // The as? cast yields null both when no handle is stored and when the stored value is not
        // a string.
        return snapshot.value as? String
    }

    override suspend fun setInstagramUsername(eventId: String, userId: String, username: String) {
        val path = listOf(
            "episodes",
            eventId,
            "interactive_submissions",
            "1915A747-6CCE-43D6-84AF-3BF93DDDB131",
            "users",
            userId,
            "instagramHandle",
        ).joinToString(separator = "/")

        // setValue replaces whatever is stored at the handle node; await() suspends until the
        // write finishes and rethrows its failure.
        getDatabase()
            .child(path)
            .setValue(username)
            .await()
    }
}
