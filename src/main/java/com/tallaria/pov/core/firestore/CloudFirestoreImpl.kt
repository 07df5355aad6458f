/*
 * Writes episode documents to Firestore through collection wrappers built over the "episodes" and
 * "users" collections of the default Firebase instance. Create and update return true once the
 * awaited write finishes. deleteEvent reads the episode first and writes only when the given uid
 * matches the stored creator.
 */
package com.tallaria.pov.core.firestore

import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.tallaria.pov.core.firestore.collections.EpisodesFirestore
import com.tallaria.pov.core.firestore.collections.HardwareFirestore
import com.tallaria.pov.core.firestore.collections.ShowsFirestore
import com.tallaria.pov.core.firestore.collections.UsersFirestore
import com.tallaria.pov.core.firestore.model.request.CreateEpisodeRequest
import com.tallaria.pov.core.firestore.model.request.UpdateEventRequest

internal class CloudFirestoreImpl : CloudFirestore {

    override val shows = ShowsFirestore()
    override val episodes = EpisodesFirestore(Firebase.firestore.collection("episodes"))
    override val hardware = HardwareFirestore()
    override val users = UsersFirestore(Firebase.firestore.collection("users"))

    override suspend fun createEvent(params: CreateEpisodeRequest): Boolean {
        // Writes the request's full map under its id.
        episodes.set(params.id, params.toMap())
        return true
    }

    override suspend fun updateEvent(params: UpdateEventRequest): Boolean {
        episodes.update(params.id, params.toMap())
        return true
    }

    /**
     * Deleting hides the episode (privacy "deleted"); only its creator may do it.
     */
    override suspend fun deleteEvent(creatorUid: String, eventKey: String): Boolean {
        // A missing episode gives null here, so the call returns false without writing anything.
        val episode = episodes.get(eventKey) ?: return false
        if (episode.data.creator != creatorUid) return false
        // Only the privacy key is sent, so the document and its other fields remain.
        episodes.update(eventKey, mapOf("privacy" to "deleted"))
        return true
    }
}
