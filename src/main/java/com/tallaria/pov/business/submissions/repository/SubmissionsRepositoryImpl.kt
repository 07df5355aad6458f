/*
 * Implements submission storage on top of the realtime database and cloud storage. Submitting a
 * file reserves a push id in the database, uploads the file under that id, and then writes the
 * database record with the returned URL. Uploading a photo follows the same upload-then-record
 * order, keyed by the photo's uid. Deleting removes the stored file before the database entry.
 * Counts and file lists are read straight from the database.
 */
package com.tallaria.pov.business.submissions.repository

import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.model.submissions.POVFile
import com.tallaria.pov.business.submissions.mapper.asRealtimeRequest
import com.tallaria.pov.business.submissions.mapper.asStorageRequest
import com.tallaria.pov.business.submissions.mapper.createStorageUploadRequest
import com.tallaria.pov.business.submissions.mapper.createUpdateSubmissionsRequest
import com.tallaria.pov.business.submissions.mapper.mapListToDomain
import com.tallaria.pov.business.submissions.model.PhotoUploadParams
import com.tallaria.pov.core.realtime_database.RealtimeDatabase
import com.tallaria.pov.core.storage.CloudStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

internal class SubmissionsRepositoryImpl(
    private val realtimeDatabase: RealtimeDatabase,
    private val cloudStorage: CloudStorage,
) : SubmissionsRepository {

    override suspend fun getCount(eventId: String, eventNodeId: String) =
        realtimeDatabase.submissions.getCount(eventId)

    /**
     * If the user has no count record, the result is 0.
     */
    override suspend fun getCountForUser(eventId: String, eventNodeId: String, userUid: String) =
        realtimeDatabase.submissions.getCountFromUser(eventId, userUid)?.count ?: 0

    /**
     * Each collection of this flow fetches the submissions once, emits a single mapped list and
     * then completes.
     */
    override fun getFiles(eventNodeId: String): Flow<List<POVFile>> = flow {
        emit(realtimeDatabase.getSubmissions(eventNodeId).mapListToDomain())
    }

    override suspend fun submitFile(
        event: POVEvent,
        user: POVUser,
        file: File
    ): String {
        // The id is reserved first because it names both the stored file and the later database
        // entry.
        val pushId = realtimeDatabase.createSubmissionId(event.nodeId)
        val storageUploadRequest = createStorageUploadRequest(
            event = event,
            filePushId = pushId,
            file = file,
        )
        val fileStorageURL = cloudStorage.uploadFile(storageUploadRequest)
        val updateSubmissionsRequest = createUpdateSubmissionsRequest(
            pushId = pushId,
            fileStorageURL = fileStorageURL,
            user = user,
            event = event,
        )
        // This runs only after the upload returns. If the upload throws, no submission record is
        // written, although the push id has already been created.
        realtimeDatabase.updateSubmissions(updateSubmissionsRequest)
        return fileStorageURL
    }

    override suspend fun uploadPhoto(
        file: File,
        params: PhotoUploadParams
    ): String {
        val cloudUploadRequest = params.asStorageRequest(
            photoUid = params.photo.uid,
            file = file,
        )
        val url = cloudStorage.uploadFile(cloudUploadRequest)
        val submissionUploadRequest = params.asRealtimeRequest(
            photoUid = params.photo.uid,
            storagePath = url,
        )
        // The record stores the URL returned by the upload, so a failed upload leaves no record
        // behind.
        realtimeDatabase.submissions.insert(submissionUploadRequest)
        return url
    }

    /**
     * checkNotNull throws IllegalStateException when the database returns no uid.
     */
    override suspend fun createUploadId(eventId: String, eventNodeId: String): String =
        checkNotNull(realtimeDatabase.submissions.createUid(eventId, eventNodeId))

    override suspend fun deleteFile(
        fileRef: String,
        fileKey: String,
        eventNodeId: String,
        userUid: String
    ) {
        // If deleting from storage throws, the database entry is left in place.
        cloudStorage.deleteFile(fileRef)
        realtimeDatabase.deleteSubmission(fileKey, eventNodeId, userUid)
    }

    override suspend fun downloadFiles(references: List<String>): List<File> =
        cloudStorage.downloadFiles(references)
}
