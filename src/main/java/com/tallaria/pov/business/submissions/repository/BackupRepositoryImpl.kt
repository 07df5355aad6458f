/*
 * Keeps the queue of photos waiting for upload in the SQLite helper. Domain params are mapped to
 * database entities on the way in and back to domain models on the way out. Every call runs
 * through io, so the blocking SQLite work happens on the IO dispatcher and not on the caller's
 * thread.
 */
package com.tallaria.pov.business.submissions.repository

import com.tallaria.pov.business.submissions.mapper.asDatabaseEntity
import com.tallaria.pov.business.submissions.mapper.mapToDomainModel
import com.tallaria.pov.business.submissions.mapper.mapToRetryUpdateEntities
import com.tallaria.pov.business.submissions.model.PhotoUploadParams
import com.tallaria.pov.core.local.database.PhotoUploadDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackupRepositoryImpl(private val database: PhotoUploadDatabase) : BackupRepository {

    override suspend fun insert(params: PhotoUploadParams) = io { database.insert(params.asDatabaseEntity()) }

    override suspend fun getAll(): List<PhotoUploadParams> = io { database.getAll().mapToDomainModel() }

    override suspend fun count(): Int = io { database.count() }

    override suspend fun delete(id: String) = io { database.delete(id) }

    override suspend fun deleteAll() = io { database.deleteAll() }

    /**
     * Deletes the ids one after another, each as its own statement, with no transaction around
     * them; an empty list deletes nothing.
     */
    override suspend fun deleteAll(ids: List<String>) = io { ids.forEach(database::delete) }

    override suspend fun updateRetryCount(uploads: List<PhotoUploadParams>) =
        io { database.updateRetryCount(uploads.mapToRetryUpdateEntities()) }

    /**
     * withContext suspends the caller until block has run on Dispatchers.IO, then returns the
     * block's value.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }
}
