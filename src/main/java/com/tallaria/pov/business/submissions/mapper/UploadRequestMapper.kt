/*
 * Builds the requests for submitting a photo. One is a storage upload request that names the file
 * by its push id. The other is a realtime-database update that records the stored file's URL along
 * with per-submission and per-user data. The private helpers feed that update request, copying the
 * event host and user fields into both parts and sending a missing profile picture as an empty
 * string.
 */
package com.tallaria.pov.business.submissions.mapper

import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.core.realtime_database.model.request.SubmissionDataRequest
import com.tallaria.pov.core.realtime_database.model.request.SubmissionUserDataRequest
import com.tallaria.pov.core.realtime_database.model.request.UpdateSubmissionsRequest
import com.tallaria.pov.core.storage.request.UploadFileRequest
import java.io.File

/**
 * Every submission record built here is tagged with this type.
 */
private const val FILE_TYPE = "Photo"

/**
 * The push id is used as the stored file's name, so the storage object and the database entry
 * share one key.
 */
fun createStorageUploadRequest(
    event: POVEvent,
    filePushId: String,
    file: File
) = UploadFileRequest(
    hostUid = event.host.uid,
    eventKey = event.key,
    eventNodeId = event.nodeId,
    fileName = filePushId,
    file = file,
)

/**
 * Needs the URL returned by the upload, so it can only be built after the storage upload has
 * finished.
 */
fun createUpdateSubmissionsRequest(
    pushId: String,
    fileStorageURL: String,
    user: POVUser,
    event: POVEvent
) = UpdateSubmissionsRequest(
    pushId = pushId,
    fileStorageURL = fileStorageURL,
    eventNodeId = event.nodeId,
    subData = createSubDataRequest(
        user = user,
        event = event,
        fileStorageURL = fileStorageURL
    ),
    subUserData = createSubUserRequest(user, event.host.uid)
)

private fun createSubDataRequest(
    user: POVUser,
    event: POVEvent,
    fileStorageURL: String
) =
    SubmissionDataRequest(
        eventCreatorId = event.host.uid,
        eventTitle = event.title,
        name = user.name,
        profilePictureUrl = user.profilePictureUrl.orEmpty(),
        eventNodeId = event.nodeId,
        uid = user.uid,
        username = user.username,
        value = fileStorageURL,
        type = FILE_TYPE,
    )

/**
 * The event host's uid is passed in as eventCreatorId.
 */
private fun createSubUserRequest(
    user: POVUser,
    eventCreatorId: String,
) = SubmissionUserDataRequest(
    uid = user.uid,
    eventCreatorId = eventCreatorId,
    name = user.name,
    username = user.username,
    profilePictureUrl = user.profilePictureUrl.orEmpty(),
)
