package com.tallaria.pov.shared_ui.image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import com.tallaria.pov.shared.logs.recordOnFailure
import com.tallaria.pov.shared_ui.image.model.SaveImageDefaults
import com.tallaria.pov.shared_ui.image.model.SaveImageParams
import kotlin.time.Duration
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads the image at url as a software bitmap. Gives null for a null url, a failed load, or a load
 * that takes longer than threshold.
 */
suspend fun fetchBitmap(context: Context, url: String?, threshold: Duration): Bitmap? {
    url ?: return null
    val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
    return withTimeoutOrNull(threshold) { context.imageLoader.execute(request).drawable?.toBitmap() }
}

/**
 * Adds the bitmap to the device's pictures (Pictures/POV from Android 10 on) through MediaStore.
 * Returns whether the image was written; below Android 10 it needs the storage permission.
 */
fun Context.saveToFile(bitmap: Bitmap, config: SaveImageParams.() -> Unit): Boolean {
    val params = SaveImageParams().apply(config)
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, params.displayName)
        put(MediaStore.Images.Media.MIME_TYPE, params.mimeType.value)
        put(MediaStore.Images.Media.DATE_TAKEN, params.dateTaken)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, SaveImageDefaults.folder)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
    }
    return runCatching {
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val isWritten = contentResolver.openOutputStream(uri)
            ?.use { bitmap.compress(params.mimeType.format, SaveImageDefaults.QUALITY, it) } == true
        when {
            !isWritten -> contentResolver.delete(uri, null, null)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                contentResolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
        }
        isWritten
    }
        .recordOnFailure { reason -> "Failed to save image ${params.displayName}: ${reason.message}" }
        .getOrDefault(false)
}
