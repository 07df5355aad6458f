package com.tallaria.pov.business.event.mapper.gallery

import com.tallaria.pov.business.model.event.gallery.PhotoOverlay

/**
 * The gallery overlay of a camera-details overlays map ({gallery: {frame: {x, y, width, height,
 * scale}, image}}); null when there is none.
 */
fun Any.toPhotoOverlay(): PhotoOverlay? {
    val gallery = (this as? Map<*, *>)?.get("gallery") as? Map<*, *> ?: return null
    val frame = gallery["frame"] as? Map<*, *> ?: emptyMap<String, Any>()
    fun frameValue(key: String) = (frame[key] as? Number)?.toDouble() ?: 0.0
    return PhotoOverlay(
        imageUrl = gallery["image"] as? String,
        x = frameValue("x"),
        y = frameValue("y"),
        width = frameValue("width"),
        height = frameValue("height"),
        scale = frameValue("scale"),
    )
}
