package com.tallaria.pov.business.model.guests

import com.tallaria.pov.business.model.time.POVTimestamp

/**
 * A guest of an event, with the number of photos they took.
 */
data class Guest(
    val uid: String,
    val name: String,
    val username: String,
    val profilePictureUrl: String?,
    val photosNumber: Int,
    val lastSubmissionTimestamp: POVTimestamp?,
) {
    val submissionsCount: Int get() = photosNumber

    /**
     * The name, or with abbreviate its first word and the initials of the others, e.g. "Jane D.".
     */
    fun name(abbreviate: Boolean): String {
        if (!abbreviate) return name
        val words = name.trim().split(Regex("\\s+"))
        return (listOf(words.first()) + words.drop(1).map { "${it.first()}." }).joinToString(" ")
    }
}

/**
 * A guest who joined an instant event, with the token its notifications go to.
 */
data class InstantGuest(
    val uid: String,
    val name: String,
    val username: String,
    val profilePictureUrl: String?,
    val timestamp: POVTimestamp,
    val fcm: String,
)

/**
 * A page of guests, and where the next one starts.
 */
data class GuestsListPagingResult(
    val nextTimestamp: POVTimestamp?,
    val guests: List<Guest>,
    val hasMoreResults: Boolean,
)
