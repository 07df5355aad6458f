package com.tallaria.pov.core.realtime_database.model.response

/**
 * Defaults give the Realtime Database mapper a no-argument constructor; absent fields become empty
 * or zero.
 */
data class InteractiveGuestResponse(
    val uid: String = "",
    val name: String = "",
    val username: String = "",
    val profilePicture: String? = null,
    val submissionCount: Int = 0,
    val cameraRollCount: Int = 0,
    val timestamp: Long = 0L
)
