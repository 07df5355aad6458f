package com.tallaria.pov.core.firestore.model.response.episode

import com.google.firebase.firestore.IgnoreExtraProperties
import com.tallaria.pov.core.firestore.model.legacy.LegacyDataFields
import java.util.Date

/**
 * An episode (a scheduled event) document. Every parameter has a default for Firestore's mapping.
 */
@IgnoreExtraProperties
data class EpisodeDataResponse(
    val id: String = "",
    val title: String? = null,
    val thumbnail: String? = null,
    val privacy: String? = null,
    val cameraDetails: CameraDetailsResponse? = null,
    val creator: String = "",
    val creatorUsername: String = "",
    val createdAt: Date? = null,
    val themeId: String? = null,
    val android: Boolean = false,
    val povVersion: Float? = null,
    val povMaxParticipants: Int? = null,
)

/**
 * An episode and, when it has no camera details, the settings of its legacy graph.
 */
data class EpisodeResponse(
    val data: EpisodeDataResponse,
    val legacyData: LegacyDataFields?,
)
