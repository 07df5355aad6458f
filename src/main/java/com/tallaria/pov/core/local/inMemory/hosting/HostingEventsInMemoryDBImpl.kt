/*
 * Keeps event resumes in a list merged by key; read returns them newest first, and clear also
 * resets lastPullAt.
 */
package com.tallaria.pov.core.local.inMemory.hosting

import com.tallaria.pov.business.model.event.POVEventResume

class HostingEventsInMemoryDBImpl: HostingEventsInMemoryDB {
    override var lastPullAt: Long = 0
    private val hostingEvents: MutableList<POVEventResume> = mutableListOf()

    /**
     * Sorts a copy by end date, else creation date; resumes with neither date sort last.
     */
    override fun read(): List<POVEventResume> = hostingEvents.sortedByDescending { it.getSortTimestamp() }

    /**
     * A snapshot is compared after merging, so this is true only if the list changed; for example,
     * [A] plus [A', B], where A' has A's key, gives [A', B].
     */
    override fun insert(events: List<POVEventResume>): Boolean =
        hostingEvents
            .toList()
            .let { currentEvents ->
                when {
                    // No events stored yet, add all of them
                    currentEvents.isEmpty() -> hostingEvents.addAll(events)
                    else -> events.onEach { event ->
                        hostingEvents
                            .indexOfFirst { it.key == event.key }
                            .takeUnless { it < 0 }
                            ?.let { index -> hostingEvents[index] = event }
                            ?: hostingEvents.add(event)
                    }
                }
                    .let { currentEvents != hostingEvents }
            }

    override fun containsData(): Boolean = hostingEvents.isNotEmpty()

    /**
     * True if anything was held; lastPullAt resets even when the list is empty.
     */
    override fun clear(): Boolean = hostingEvents
        .isNotEmpty()
        .also {
            hostingEvents.clear()
            lastPullAt = 0
        }

    private fun POVEventResume.getSortTimestamp(): Long? =
        endDate?.simpleTime
            ?: createdDate?.simpleTime

}
