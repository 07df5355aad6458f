package com.tallaria.pov.shared.files

import android.content.Context
import android.graphics.Bitmap
import com.tallaria.pov.shared_ui.image.saveToFile

/**
 * Saves images to the device's pictures through MediaStore.
 */
class ImageWriter(private val context: Context) {

    /**
     * Whether the image was written.
     */
    fun save(bitmap: Bitmap): Boolean = context.saveToFile(bitmap) {}
}
