/*
 * Keeps a single event in a field; delete nulls it and unsafeRead throws when it is empty.
 */
package com.tallaria.pov.core.local.inMemory.event

import com.tallaria.pov.business.model.event.POVEvent

class EventInMemoryDBImpl : EventInMemoryDB {
    private var event: POVEvent? = null

    override fun save(data: POVEvent): Boolean {
        // True when the replaced event had the same key; data is stored either way.
        val contains = data.key == event?.key
        event = data

        return contains
    }

    override fun read() = event

    override fun unsafeRead() = read()!!

    override fun delete(): Boolean {
        val contains = event != null
        event = null

        return contains
    }
}
