package com.tallaria.pov.core.realtime_database.collectionsV2

import com.tallaria.pov.core.realtime_database.collectionsV2.base.RealtimeCollection

/**
 * The voicemails and Instagram handles kept under an event's node, episodes/{eventId}.
 */
interface EpisodesCollection : RealtimeCollection {

    /**
     * Counts only the direct entries under the voicemail node.
     */
    suspend fun getVoicemailCount(eventId: String): Int

    /**
     * Null when no handle is stored or the stored value is not a string.
     */
    suspend fun getInstagramUsername(eventId: String, userId: String): String?

    suspend fun setInstagramUsername(eventId: String, userId: String, username: String)
}
