/*
 * Reads an ImageView's drawable without throwing, and can turn it into a Bitmap.
 */
package com.tallaria.pov.shared_ui.ext.views

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmapOrNull

fun ImageView.toDrawableOrNull(onError: (Throwable) -> Unit = {}): Drawable? {
    // Any failure while reading is passed to onError, and the result is null.
    return runCatching {
        this.drawable
    }.onFailure {
        onError(it)
    }.getOrNull()
}

fun ImageView.toBitmapOrNull(onError: (Throwable) -> Unit = {}): Bitmap? {
    // Null when there is no drawable or it cannot be converted to a Bitmap.
    return this.toDrawableOrNull(onError)?.toBitmapOrNull()
}
