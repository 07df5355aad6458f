/*
 * Declares the Firestore access contract: accessors for the shows, episodes, hardware and users
 * collections, plus suspending event writes that report their outcome as a Boolean.
 */
package com.tallaria.pov.core.firestore

import com.tallaria.pov.core.firestore.collections.EpisodesFirestore
import com.tallaria.pov.core.firestore.collections.HardwareFirestore
import com.tallaria.pov.core.firestore.collections.ShowsFirestore
import com.tallaria.pov.core.firestore.collections.UsersFirestore
import com.tallaria.pov.core.firestore.model.request.CreateEpisodeRequest
import com.tallaria.pov.core.firestore.model.request.UpdateEventRequest

interface CloudFirestore {
    val shows: ShowsFirestore
    val episodes: EpisodesFirestore
    val hardware: HardwareFirestore
    val users: UsersFirestore
    /**
     * Each event method suspends, so callers must invoke it from a coroutine.
     */
    suspend fun createEvent(params: CreateEpisodeRequest): Boolean
    suspend fun updateEvent(params: UpdateEventRequest): Boolean
    suspend fun deleteEvent(creatorUid: String, eventKey: String): Boolean
}
