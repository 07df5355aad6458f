package com.tallaria.pov.core.realtime_database.model.response

/**
 * An instant event's camera details, as stored under episodes/{id}/instant/cameraDetails. Numbers
 * whose stored type varies are kept as Any or Number.
 */
data class InstantEventResponse(
    val id: String? = null,
    val title: String? = null,
    val createdAt: Long? = null,
    val endDate: Any? = null,
    val deletedAt: Any? = null,
    val photosPerPerson: Number? = null,
    val photobooksVisibility: String? = null,
    val customLegal: String? = null,
    val ageVerificationLimit: Any? = null,
    val instagramPrompt: Boolean = false,
    val voicemailCode: String? = null,
    val revealDelay: Long = 0L,
    val photoFilter: String? = null,
    val galleryLinkOut: Any? = null,
    val showFeaturedTab: Boolean = false,
    val host: EventHostResponse = EventHostResponse(),
    val nodeID: String = "",
    val tier: String? = null,
    val povMaxParticipants: Long? = null,
)

data class EventHostResponse(
    val uid: String = "",
    val name: String = "",
    val username: String = "",
)
