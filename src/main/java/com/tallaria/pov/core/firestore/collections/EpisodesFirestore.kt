/*
 * Wraps Firestore collection references so that reads and writes become suspending calls. Episode
 * snapshots are turned into EpisodeResponse by toEpisode, which also attaches the legacy graph
 * settings when shouldUseLegacyData says so. Users are returned as raw maps. ShowsFirestore and
 * HardwareFirestore have no members.
 */
package com.tallaria.pov.core.firestore.collections

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.tallaria.pov.core.firestore.ext.awaitSet
import com.tallaria.pov.core.firestore.ext.awaitUpdate
import com.tallaria.pov.core.firestore.model.legacy.LegacyDataFields
import com.tallaria.pov.core.firestore.model.response.episode.EpisodeDataResponse
import com.tallaria.pov.core.firestore.model.response.episode.EpisodeResponse
import com.tallaria.pov.core.firestore.model.response.episode.shouldUseLegacyData
import kotlinx.coroutines.tasks.await

/**
 * The episodes collection: one document a scheduled event.
 */
class EpisodesFirestore(private val collection: CollectionReference) {

    /**
     * Null when no episode has that id.
     */
    suspend fun get(id: String): EpisodeResponse? = collection.document(id).get().await().toEpisode()

    /**
     * Matches on the stored creator field; mapNotNull drops any document whose mapping gives null.
     */
    suspend fun listByCreator(creatorUid: String): List<EpisodeResponse> =
        collection.whereEqualTo("creator", creatorUid).get().await().documents.mapNotNull { it.toEpisode() }

    suspend fun set(id: String, data: Map<String, Any>) {
        collection.document(id).awaitSet(data)
    }

    suspend fun update(id: String, data: Map<String, Any>) {
        collection.document(id).awaitUpdate(data)
    }

    /**
     * The theme and overlays of the camera details are excluded from the mapping and read as they
     * are stored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun DocumentSnapshot.toEpisode(): EpisodeResponse? {
        // toObject gives null for a snapshot with no document, which is how get returns null for
        // an unknown id.
        val data = toObject(EpisodeDataResponse::class.java) ?: return null
        // The theme and overlays are read again by dotted path and replace the mapped values;
        // theme uses as?, so a stored value that is not a map becomes null.
        val episode = data.copy(
            cameraDetails = data.cameraDetails?.copy(
                theme = get("cameraDetails.theme") as? Map<String, Any>,
                overlays = get("cameraDetails.overlays"),
            )
        )
        // legacyData is filled only when shouldUseLegacyData is true, and is null otherwise.
        return EpisodeResponse(episode, if (episode.shouldUseLegacyData) LegacyDataFields.from(this) else null)
    }
}

/**
 * The users collection: one profile document a user.
 */
class UsersFirestore(private val collection: CollectionReference) {

    /**
     * data is null when the document does not exist.
     */
    suspend fun get(uid: String): Map<String, Any>? = collection.document(uid).get().await().data

    suspend fun set(uid: String, profile: Map<String, Any?>) {
        collection.document(uid).awaitSet(profile)
    }
}

class ShowsFirestore

class HardwareFirestore
