/*
 * Holds camera settings read from a Firestore episode document; because every property has a
 * default, Kotlin generates the no-argument constructor Firestore needs to map a snapshot into
 * this class, and absent fields keep their defaults.
 */
package com.tallaria.pov.core.firestore.model.response.episode

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Date

/**
 * Document fields with no matching property are skipped during mapping; a missing endDate falls
 * back to the time of mapping, and photosPerPerson falls back to 10.
 */
@IgnoreExtraProperties
data class CameraDetailsResponse(
    val id: String = "",
    val title: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val endDate: Date = Date(),
    val revealDelay: Int = 0,
    val maxGuests: Int? = null,
    val guestsCanViewGallery: Boolean = false,
    val photosPerPerson: Int = 10,
    val photoFilter: String = "",
    val createdAt: Date? = null,
    val tier: String? = null,
    val themeId: String = "",
    val allowCameraRollUploads: Boolean = true,
    val abbreviateGalleryNames: Boolean = false,
    val hideGalleryWatermark: Boolean = false,
    val ongoingCamera: Boolean = false,
    val photobooksVisibility: String? = null,
    val ageVerificationLimit: Any? = null,
    val customLegal: String? = null,
    val instagramPrompt: Boolean = false,
    val galleryLinkOut: Any? = null,
    val showFeaturedTab: Boolean = false,
    val voicemailCode: String? = null,
    @Exclude val theme: Map<String, Any>? = null, // Keep ignored
    @Exclude val overlays: Any? = null // Keep ignored
)
