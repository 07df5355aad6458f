/*
 * Contract for holding one event in memory: save, a nullable or a throwing read, and delete.
 */
package com.tallaria.pov.core.local.inMemory.event

import com.tallaria.pov.business.model.event.POVEvent

interface EventInMemoryDB {
    fun save(data: POVEvent): Boolean

    fun read(): POVEvent?

    @Throws(NullPointerException::class)
    fun unsafeRead(): POVEvent

    fun delete(): Boolean
}
