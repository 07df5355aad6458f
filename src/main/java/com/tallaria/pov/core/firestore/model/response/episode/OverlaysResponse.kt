/*
 * Wraps the gallery overlay, which defaults to one with a zero frame.
 */
package com.tallaria.pov.core.firestore.model.response.episode

import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * Firestore ignores extra document fields instead of logging warnings.
 */
@IgnoreExtraProperties
data class OverlaysResponse(
    val gallery: GalleryOverlayResponse = GalleryOverlayResponse()
)
