/*
 * Extension mappers move one photo upload between its forms: the domain params, the local database
 * entity, the storage upload request, and the realtime-database submission update.
 * asDatabaseEntity and asDomainModel copy the same fields in both directions. The storage and
 * realtime requests take the photo id from the caller instead of photo.uid, and the realtime
 * request also takes the storage path from the caller. Retry helpers build entities that carry
 * only an id and a new retry count.
 */
package com.tallaria.pov.business.submissions.mapper

import com.tallaria.pov.business.submissions.model.PhotoUploadParams
import com.tallaria.pov.business.submissions.model.PhotoUploadParams.Event
import com.tallaria.pov.business.submissions.model.PhotoUploadParams.Photo
import com.tallaria.pov.business.submissions.model.PhotoUploadParams.User
import com.tallaria.pov.core.local.database.entity.PhotoUploadEntity
import com.tallaria.pov.core.local.database.entity.RetryCountUpdateEntity
import com.tallaria.pov.core.realtime_database.model.request.SubmissionDataRequest
import com.tallaria.pov.core.realtime_database.model.request.SubmissionUserDataRequest
import com.tallaria.pov.core.realtime_database.model.request.UpdateSubmissionsRequest
import com.tallaria.pov.core.realtime_database.model.serverIncrement
import com.tallaria.pov.core.storage.request.UploadFileRequest
import com.tallaria.pov.shared.datetime.format
import com.tallaria.pov.shared.datetime.model.TimeMillis
import com.tallaria.pov.shared.datetime.patterns.OngoingCameraPattern

import java.io.File

fun PhotoUploadParams.asStorageRequest(
    photoUid: String,
    file: File
): UploadFileRequest {
    // The photo id comes from the photoUid argument, not from photo.uid, so the caller decides
    // which id the stored file gets.
    return UploadFileRequest(
        file = file,
        id = photoUid,
        eventUid = event.id,
        eventHostUid = event.hostUid,
        uploaderUid = user.uid,
        uploaderUsername = user.username,
        timestamp = photo.timestamp,
    )
}

fun PhotoUploadParams.asRealtimeRequest(
    photoUid: String,
    storagePath: String
): UpdateSubmissionsRequest {
    // storagePath is written twice, at the top level and inside submissionData. A change to one of
    // them must be matched in the other.
    return UpdateSubmissionsRequest(
        photoId = photoUid,
        storagePath = storagePath,
        eventNodeId = event.nodeId,
        submissionData = SubmissionDataRequest(
            eventHostUid = event.hostUid,
            eventTitle = event.title,
            eventId = event.id,
            uploaderUid = user.uid,
            uploaderName = user.name,
            uploaderUsername = user.username,
            uploaderProfilePicture = user.profilePicture,
            storagePath = storagePath,
        ),
        userData = SubmissionUserDataRequest(
            userUid = user.uid,
            userName = user.name,
            userUsername = user.username,
            userProfilePicture = user.profilePicture,
            eventHostUid = event.hostUid,
            cameraRollTimestamp = if (event.isOngoing) getOngoingCount() else null
        ),
    )
}

private fun getOngoingCount(): Map<String, Any> {
    // Key is the current time formatted with OngoingCameraPattern. Every upload formatted into the
    // same slot writes the same key with the serverIncrement() value.
    val minutesTimestamp = TimeMillis.now.format(OngoingCameraPattern)
    return mapOf(minutesTimestamp to serverIncrement())
}

fun PhotoUploadParams.asDatabaseEntity(): PhotoUploadEntity {
    // Each field here must have a matching field in asDomainModel, or data is lost when a stored
    // upload is read back.
    return PhotoUploadEntity(
        id = photo.uid,
        filePath = photo.filePath,
        fileTimestamp = photo.timestamp,
        eventId = event.id,
        eventHostUid = event.hostUid,
        eventNodeId = event.nodeId,
        eventTitle = event.title,
        eventIsOngoing = event.isOngoing,
        userUid = user.uid,
        userName = user.name,
        userUsername = user.username,
        userProfilePicture = user.profilePicture,
        retryCount = photo.retryCount
    )
}

fun PhotoUploadEntity.asDomainModel(): PhotoUploadParams {
    return PhotoUploadParams(
        photo = Photo(
            uid = id,
            filePath = filePath,
            timestamp = fileTimestamp,
            retryCount = retryCount
        ),
        event = Event(
            id = eventId,
            hostUid = eventHostUid,
            nodeId = eventNodeId,
            title = eventTitle,
            isOngoing = eventIsOngoing
        ),
        user = User(
            uid = userUid,
            name = userName,
            username = userUsername,
            profilePicture = userProfilePicture
        )
    )
}

fun List<PhotoUploadEntity>.mapToDomainModel(): List<PhotoUploadParams> {
    return map { it.asDomainModel() }
}

fun PhotoUploadParams.asRetryUpdateEntity(countUpdate: Int? = null): RetryCountUpdateEntity {
    // With no explicit count, the stored count goes up by one, so 2 becomes 3. Passing countUpdate
    // = 0 sets it to 0 instead.
    val retryCount = countUpdate ?: (photo.retryCount + 1)
    return RetryCountUpdateEntity(
        id = photo.uid,
        retryCount = retryCount
    )
}

fun List<PhotoUploadParams>.mapToRetryUpdateEntities(): List<RetryCountUpdateEntity> {
    // No override is passed, so every upload in the list has its count raised by one.
    return map { it.asRetryUpdateEntity() }
}
