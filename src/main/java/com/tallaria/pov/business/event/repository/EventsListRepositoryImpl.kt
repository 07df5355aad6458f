/*
 * Hosted events come from Firestore by creator, and the keys of joined events come from the
 * realtime database. Event data for a set of keys is then read per type. inMemory.hosting is
 * filled by requestHostingEvents and can answer scheduled requests in requestEventsData.
 */
package com.tallaria.pov.business.event.repository

import com.tallaria.pov.business.event.mapper.mapInstantToResume
import com.tallaria.pov.business.event.mapper.mapScheduledToResume
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.POVEventResume
import com.tallaria.pov.core.firestore.CloudFirestore
import com.tallaria.pov.core.local.inMemory.InMemoryDataSource
import com.tallaria.pov.core.realtime_database.RealtimeDatabase
import com.tallaria.pov.shared.coroutines.mapAsync

/**
 * The hosted events are kept in memory after each pull, newest first.
 */
internal class EventsListRepositoryImpl(
    private val firestore: CloudFirestore,
    private val realtimeDatabase: RealtimeDatabase,
    private val inMemory: InMemoryDataSource,
) : EventsListRepository {

    override suspend fun requestHostingEvents(userUid: String): List<POVEventResume> {
        val events = firestore.episodes.listByCreator(userUid).mapScheduledToResume()
        // The method returns what the cache holds after the insert, not the freshly mapped list.
        // Whether the insert replaces or merges earlier entries depends on InMemoryDataSource.
        inMemory.hosting.insert(events)
        // This stamps the time of the pull in milliseconds. Nothing in this class reads it.
        inMemory.hosting.lastPullAt = System.currentTimeMillis()
        return inMemory.hosting.read()
    }

    /**
     * With shouldPrioritizeCache, scheduled events that are all among the hosted ones in memory are
     * not read again.
     */
    override suspend fun requestEventsData(keys: Set<String>, type: EventType, shouldPrioritizeCache: Boolean): List<POVEventResume> =
        when (type) {
            EventType.SCHEDULED -> {
                // The cache is filtered to the requested keys even when the flag is off, but it is
                // used only under the condition below.
                val cached = inMemory.hosting.read().filter { it.key in keys }
                // The cache is used only when every key is found. For example, keys {a, b} with
                // only a cached gives 1 ≠ 2, so both are fetched.
                if (shouldPrioritizeCache && cached.size == keys.size) {
                    cached
                } else {
                    // Keys with no episode come back null and are dropped, so the result can be
                    // shorter than keys.
                    keys.toList().mapAsync { firestore.episodes.get(it) }.filterNotNull().mapScheduledToResume()
                }
            }
            // Instant events are never cached, so shouldPrioritizeCache has no effect for them.
            EventType.INSTANT -> realtimeDatabase.getEventsData(keys.toList()).mapInstantToResume()
        }

    /**
     * Converting to a set removes repeated event keys.
     */
    override suspend fun listParticipatingEventsKeys(userUid: String): Set<String> =
        realtimeDatabase.getGuestRecentEvents(userUid).toSet()
}
