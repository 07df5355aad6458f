package com.tallaria.pov.business.model.event.cover.positioning

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The centre of an element, in fractions of the cover's width and height.
 */
@Parcelize
data class Position(val x: Float, val y: Float) : Parcelable

/**
 * A size in points, or in fractions of the cover.
 */
sealed class Size : Parcelable {
    @Parcelize
    data class Absolute(val value: Float) : Size()

    @Parcelize
    data class Relative(val value: Float) : Size()

    @Parcelize
    data class RelativeDimensions(val width: Float, val height: Float) : Size()
}
