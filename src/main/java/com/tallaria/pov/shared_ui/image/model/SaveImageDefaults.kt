/*
 * Fixed choices for saved images: full quality, a POV folder under Pictures, JPEG, and a name
 * built from a timestamp.
 */
package com.tallaria.pov.shared_ui.image.model

import android.os.Environment

object SaveImageDefaults {
    const val QUALITY = 100
    val folder = "${Environment.DIRECTORY_PICTURES}/POV"
    val mimeType = FileMimeType.JPEG

    /**
     * For example, 1700000000000 gives "pov_1700000000000".
     */
    fun asDisplayName(timestamp: Long): String = "pov_$timestamp"
}
