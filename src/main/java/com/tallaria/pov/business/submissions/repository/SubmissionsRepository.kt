package com.tallaria.pov.business.submissions.repository

import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.model.submissions.POVFile
import com.tallaria.pov.business.submissions.model.PhotoUploadParams
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * The photos of events: counts, the gallery, uploads, deletion and download.
 */
interface SubmissionsRepository {
    suspend fun getCount(eventId: String, eventNodeId: String): Int
    suspend fun getCountForUser(eventId: String, eventNodeId: String, userUid: String): Int
    fun getFiles(eventNodeId: String): Flow<List<POVFile>>
    suspend fun submitFile(event: POVEvent, user: POVUser, file: File): String

    /**
     * Uploads the photo and adds it to the event's gallery; returns its URL.
     */
    suspend fun uploadPhoto(file: File, params: PhotoUploadParams): String
    suspend fun createUploadId(eventId: String, eventNodeId: String): String
    suspend fun deleteFile(fileRef: String, fileKey: String, eventNodeId: String, userUid: String)
    suspend fun downloadFiles(urls: List<String>): List<File>
}
