package com.tallaria.pov.business.model.event.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Gallery settings of an event; revealTime is in milliseconds, null when never revealed.
 */
@Parcelize
data class GalleryConfigs(
    val isPublicGallery: Boolean,
    val abbreviateGalleryNames: Boolean,
    val hideGalleryWatermark: Boolean,
    val photoFilter: PhotoFilter,
    val photoOverlays: PhotoOverlay?,
    val revealTime: Long?,
    val linkOutButtonProps: LinkOutButton?,
    val showFeaturedTab: Boolean,
) : Parcelable {
    val isPublic: Boolean get() = isPublicGallery
}

/**
 * The photo filter named by the event's data, kept as stored.
 */
@Parcelize
data class PhotoFilter(val value: String) : Parcelable {
    companion object {
        fun from(value: String?) = PhotoFilter(value.orEmpty())
    }
}

@Parcelize
data class LinkOutButton(val text: String, val icon: String, val url: String) : Parcelable

/**
 * An image laid over the gallery's photos, placed by a frame in fractions of the photo.
 */
@Parcelize
data class PhotoOverlay(
    val imageUrl: String?,
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val scale: Double,
) : Parcelable
