/*
 * Pairs a frame with an optional image; defaults allow construction without arguments.
 */
package com.tallaria.pov.core.firestore.model.response.episode

data class GalleryOverlayResponse(
    val frame: FrameDataResponse = FrameDataResponse(),
    val image: String? = null
)
