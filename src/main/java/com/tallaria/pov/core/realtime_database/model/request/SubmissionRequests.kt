package com.tallaria.pov.core.realtime_database.model.request

/**
 * A new gallery file: its entry under the event's submissions and the uploader's entry. Callers of
 * two generations build it: the older names (pushId, fileStorageURL, subData, subUserData) fill
 * the newer ones (photoId, storagePath, submissionData, userData).
 */
data class UpdateSubmissionsRequest(
    val eventNodeId: String,
    val pushId: String? = null,
    val fileStorageURL: String? = null,
    val subData: SubmissionDataRequest? = null,
    val subUserData: SubmissionUserDataRequest? = null,
    val photoId: String = requireNotNull(pushId) { "A submission needs an id" },
    val storagePath: String = requireNotNull(fileStorageURL) { "A submission needs a file" },
    val submissionData: SubmissionDataRequest = requireNotNull(subData) { "A submission needs its data" },
    val userData: SubmissionUserDataRequest = requireNotNull(subUserData) { "A submission needs its user" },
)

/**
 * The stored entry of a gallery file; the older names fill the newer ones.
 */
data class SubmissionDataRequest(
    val eventTitle: String,
    val eventCreatorId: String? = null,
    val name: String? = null,
    val profilePictureUrl: String? = null,
    val eventNodeId: String? = null,
    val uid: String? = null,
    val username: String? = null,
    val value: String? = null,
    val type: String = "Photo",
    val eventHostUid: String = eventCreatorId.orEmpty(),
    val eventId: String? = null,
    val uploaderUid: String = uid.orEmpty(),
    val uploaderName: String = name.orEmpty(),
    val uploaderUsername: String = username.orEmpty(),
    val uploaderProfilePicture: String? = profilePictureUrl,
    val storagePath: String = value.orEmpty(),
)

/**
 * The uploader's entry under an event: who they are and, for ongoing cameras, the counter of the
 * minute of the upload. The older names fill the newer ones.
 */
data class SubmissionUserDataRequest(
    val uid: String? = null,
    val eventCreatorId: String? = null,
    val name: String? = null,
    val username: String? = null,
    val profilePictureUrl: String? = null,
    val userUid: String = uid.orEmpty(),
    val userName: String = name.orEmpty(),
    val userUsername: String = username.orEmpty(),
    val userProfilePicture: String? = profilePictureUrl,
    val eventHostUid: String = eventCreatorId.orEmpty(),
    val cameraRollTimestamp: Map<String, Any>? = null,
)

/**
 * A gallery file to remove, with its uploader.
 */
data class DeleteSubmissionRequest(
    val eventId: String,
    val eventNodeId: String,
    val fileKey: String,
    val userUid: String,
)

/**
 * A guest registering in an event.
 */
data class UsersNodeRequest(
    val userUid: String,
    val eventKey: String,
    val userName: String,
)

/**
 * A guest's entry under an instant event's joined node; written as a bean, so its getters name the
 * stored fields.
 */
data class JoinedNodeRequest(
    val userUid: String,
    val name: String,
    val username: String,
    val profilePicture: String?,
    val timestamp: Any,
    val androidFCM: String,
)
