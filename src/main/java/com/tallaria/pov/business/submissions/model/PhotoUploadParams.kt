package com.tallaria.pov.business.submissions.model

import java.io.File

/**
 * A photo waiting for upload, with the event and the user it belongs to.
 */
data class PhotoUploadParams(
    val photo: Photo,
    val event: Event,
    val user: User,
) {
    data class Photo(
        val uid: String,
        val filePath: String,
        val timestamp: Long,
        val retryCount: Int = 0,
    ) {
        val file: File get() = File(filePath)
    }

    data class Event(
        val id: String,
        val hostUid: String,
        val nodeId: String,
        val title: String,
        val isOngoing: Boolean,
    )

    data class User(
        val uid: String,
        val name: String,
        val username: String,
        val profilePicture: String?,
    )
}
