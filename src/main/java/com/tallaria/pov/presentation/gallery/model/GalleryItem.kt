/*
 * Models the gallery's rows as one sealed type whose id comes from the header's text or the file's
 * key.
 */
package com.tallaria.pov.presentation.gallery.model

import com.tallaria.pov.business.model.time.POVTimestamp

/**
 * A row of the gallery: a date header or one photo.
 */
sealed interface GalleryItem {
    /**
     * Headers with equal text get equal ids.
     */
    val id: String

    data class Header(val text: String) : GalleryItem {
        override val id: String get() = text
    }

    data class File(
        val key: String,
        val url: String,
        val creatorName: String,
        val creatorUsername: String,
        val creatorId: String,
        val uploadTime: POVTimestamp,
    ) : GalleryItem {
        override val id: String get() = key
    }
}
