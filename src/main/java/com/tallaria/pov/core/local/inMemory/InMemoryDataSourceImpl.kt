/*
 * Bundles the event, files and hosting stores and clears all three together through clearData.
 */
package com.tallaria.pov.core.local.inMemory

import com.tallaria.pov.core.local.inMemory.event.EventInMemoryDB
import com.tallaria.pov.core.local.inMemory.files.FilesInMemoryDB
import com.tallaria.pov.core.local.inMemory.hosting.HostingEventsInMemoryDB

internal class InMemoryDataSourceImpl(
    override val event: EventInMemoryDB,
    override val files: FilesInMemoryDB,
    override val hosting: HostingEventsInMemoryDB,
): InMemoryDataSource {

    /**
     * All three calls always run, in order; each slot keeps that store's own result.
     */
    override fun clearData() = Triple(
        event.delete(),
        files.clear(),
        hosting.clear(),
    )

}
