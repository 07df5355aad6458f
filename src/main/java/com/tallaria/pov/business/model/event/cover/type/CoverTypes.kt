package com.tallaria.pov.business.model.event.cover.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A colour as written in the event's data, e.g. "#FF8800".
 */
@Parcelize
data class ColorHex(val value: String) : Parcelable

/**
 * One colour, or the colours of a gradient.
 */
sealed class CoverColor : Parcelable {
    @Parcelize
    data class Solid(val color: ColorHex) : CoverColor()

    @Parcelize
    data class Gradient(val colors: List<ColorHex>) : CoverColor()

    companion object {
        fun of(color: String): CoverColor = Solid(ColorHex(color))

        fun of(colors: List<String>): CoverColor = Gradient(colors.map(::ColorHex))
    }
}

enum class CoverDataSource { CAMERA_DETAILS_THEME }

/**
 * The cover designs; an unknown id is the default design.
 */
enum class ThemeType(val id: String) {
    DEFAULT("default"),
    MINIMAL("minimal");

    companion object {
        fun valueOfId(id: String): ThemeType = entries.firstOrNull { it.id == id } ?: DEFAULT
    }
}
