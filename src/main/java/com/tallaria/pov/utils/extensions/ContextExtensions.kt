package com.tallaria.pov.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.tallaria.pov.shared_ui.ext.resources.getDrawableCompat

/**
 * The same lookup as the UI toolkit's getDrawableCompat, under the name the utils callers use.
 */
fun Context.getDrawableRes(@DrawableRes id: Int): Drawable? = getDrawableCompat(id)
