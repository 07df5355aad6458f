package com.tallaria.pov.core.local.inMemory

import com.tallaria.pov.core.local.inMemory.event.EventInMemoryDB
import com.tallaria.pov.core.local.inMemory.files.FilesInMemoryDB
import com.tallaria.pov.core.local.inMemory.hosting.HostingEventsInMemoryDB

/**
 * Groups the three in-memory stores so their data can be read and cleared through one object.
 */
interface InMemoryDataSource {
    val event: EventInMemoryDB
    val files: FilesInMemoryDB
    val hosting: HostingEventsInMemoryDB

    /**
     * Used to clear event, files and hostingEvents data.
     * @return Triple of booleans (event, files, hostingEvents)
     */
    fun clearData(): Triple<Boolean, Boolean, Boolean>
}
