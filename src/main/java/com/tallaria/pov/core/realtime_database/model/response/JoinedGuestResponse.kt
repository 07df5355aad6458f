package com.tallaria.pov.core.realtime_database.model.response

/**
 * A guest under an instant event's joined node; childUid is the node's key.
 */
data class JoinedGuestResponse(
    val childUid: String? = null,
    val userUid: String? = null,
    val name: String = "",
    val username: String = "",
    val profilePicture: String? = null,
    val timestamp: Long = 0L,
    val androidFCM: String? = null,
    val fcm: String? = null,
) {
    val uid: String? get() = userUid ?: childUid
}
