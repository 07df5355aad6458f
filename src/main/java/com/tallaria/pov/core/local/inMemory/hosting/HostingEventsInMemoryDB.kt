/*
 * Contract for in-memory event resumes with a lastPullAt value: insert, read, emptiness check and
 * clear.
 */
package com.tallaria.pov.core.local.inMemory.hosting

import com.tallaria.pov.business.model.event.POVEventResume

interface HostingEventsInMemoryDB {
    var lastPullAt: Long
    fun insert(events: List<POVEventResume>): Boolean
    fun read(): List<POVEventResume>
    fun containsData(): Boolean
    fun clear(): Boolean
}
