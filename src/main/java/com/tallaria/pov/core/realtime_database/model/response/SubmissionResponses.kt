package com.tallaria.pov.core.realtime_database.model.response

/**
 * A gallery file as stored under an event's submissions; key is its node's key, value the URL of
 * the file.
 */
data class SubmissionDataResponse(
    val key: String = "",
    val name: String = "",
    val username: String = "",
    val uid: String = "",
    val value: String = "",
    val timestamp: Long = 0L,
    val cameraRollTimestamp: Any? = null,
) {
    val id: String get() = key
}

/**
 * The uploads of one user in an event.
 */
data class UserSubmissionsCountResponse(
    val submissionCount: Int = 0,
    val cameraRollCount: Int = 0,
) {
    val count: Int get() = submissionCount + cameraRollCount
}

data class BirthdayResponse(
    val birthday: String = "",
)
