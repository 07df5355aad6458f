package com.tallaria.pov.shared_ui.image.model

/**
 * What saveToFile writes into the gallery entry; unset values come from SaveImageDefaults.
 */
class SaveImageParams {
    var dateTaken: Long = System.currentTimeMillis()
    var displayName: String = SaveImageDefaults.asDisplayName(dateTaken)
    var mimeType: FileMimeType = SaveImageDefaults.mimeType
}
