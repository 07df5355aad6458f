package com.tallaria.pov.core.local.database.entity

/**
 * A row of the upload queue: a photo waiting for upload, with its event and user.
 */
data class PhotoUploadEntity(
    val id: String,
    val filePath: String,
    val fileTimestamp: Long,
    val eventId: String,
    val eventHostUid: String,
    val eventNodeId: String,
    val eventTitle: String,
    val eventIsOngoing: Boolean,
    val userUid: String,
    val userName: String,
    val userUsername: String,
    val userProfilePicture: String?,
    val retryCount: Int,
)

/**
 * A new retry count for the row [id].
 */
data class RetryCountUpdateEntity(
    val id: String,
    val retryCount: Int,
)
