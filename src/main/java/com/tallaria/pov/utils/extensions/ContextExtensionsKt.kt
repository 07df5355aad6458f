package com.tallaria.pov.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Vector drawables are inflated on every API level.
 */
fun Context.getDrawableRes(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)
