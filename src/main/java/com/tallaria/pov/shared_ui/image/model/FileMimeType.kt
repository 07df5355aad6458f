/*
 * Pairs each MIME type string with the Bitmap compression format that writes it.
 */
package com.tallaria.pov.shared_ui.image.model

import android.graphics.Bitmap

enum class FileMimeType(val value: String, val format: Bitmap.CompressFormat) {
    JPEG("image/jpeg", Bitmap.CompressFormat.JPEG),
    PNG("image/png", Bitmap.CompressFormat.PNG),
}
