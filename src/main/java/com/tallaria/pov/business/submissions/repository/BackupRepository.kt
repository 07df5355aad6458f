package com.tallaria.pov.business.submissions.repository

import com.tallaria.pov.business.submissions.model.PhotoUploadParams

/**
 * The queue of photos taken but not uploaded yet.
 */
interface BackupRepository {
    suspend fun insert(params: PhotoUploadParams)
    suspend fun getAll(): List<PhotoUploadParams>
    suspend fun count(): Int
    suspend fun delete(id: String)
    suspend fun deleteAll()
    suspend fun deleteAll(ids: List<String>)

    /**
     * Adds one to the retry count of each.
     */
    suspend fun updateRetryCount(uploads: List<PhotoUploadParams>)
}
