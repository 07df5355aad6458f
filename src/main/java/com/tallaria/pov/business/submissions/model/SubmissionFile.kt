package com.tallaria.pov.business.submissions.model

/**
 * A gallery file as stored, and whether it was taken with the camera or imported from the roll.
 */
data class SubmissionFile(
    val uid: String,
    val name: String,
    val userUsername: String,
    val userUid: String,
    val extension: String,
    val timestamp: Long,
    val photoSource: SubmissionFileSource,
)

enum class SubmissionFileSource { NORMAL, CAMERA_ROLL }

/**
 * Whose uploads are counted: the whole event's, or one user's.
 */
sealed interface UploadCountType {
    data object Event : UploadCountType
    data class User(val uid: String) : UploadCountType
}
