package com.tallaria.pov.core.realtime_database.model.response

import com.google.firebase.database.DataSnapshot

/**
 * Defaults give the Realtime Database mapper a no-argument constructor; absent fields become empty
 * or zero.
 */
data class GuestResponse(
    val uid: String = "",
    val name: String = "",
    val username: String = "",
    val profilePicture: String? = null,
    val submissionCount: Int = 0,
    val cameraRollCount: Int = 0,
    val timestamp: Long = 0L
) {
    val id: String get() = uid

    companion object {
        /**
         * The guests stored under a users node, in snapshot order; a guest without a stored uid
         * takes its node's key.
         */
        fun listFrom(snapshots: Iterable<DataSnapshot>): List<GuestResponse> = snapshots.mapNotNull { snapshot ->
            snapshot.getValue(GuestResponse::class.java)?.let { if (it.uid.isEmpty()) it.copy(uid = snapshot.key.orEmpty()) else it }
        }
    }
}
