/*
 * Defines the pieces a CoverTheme is built from: a background fill, one button, and lists of
 * labels, stickers and shapes. Each is a Parcelable data class, so a whole theme can travel in a
 * Bundle. Elements are placed by a Position and a Size, and the Size variant decides whether a
 * length is in points or in fractions of the cover. Colours are ColorHex strings, or CoverColor
 * fills that may be gradients.
 */
package com.tallaria.pov.business.model.event.cover.elements

import android.os.Parcelable
import com.tallaria.pov.business.model.event.cover.positioning.Position
import com.tallaria.pov.business.model.event.cover.positioning.Size
import com.tallaria.pov.business.model.event.cover.positioning.alignment.HorizontalAlignment
import com.tallaria.pov.business.model.event.cover.positioning.alignment.VerticalAlignment
import com.tallaria.pov.business.model.event.cover.type.ColorHex
import com.tallaria.pov.business.model.event.cover.type.CoverColor
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoverBackground(val fill: CoverColor) : Parcelable

/**
 * Unlike labels, stickers and shapes, the button has no zIndex or angle.
 */
@Parcelize
data class CoverButton(
    val id: String,
    val backgroundColor: ColorHex,
    val opacity: Float,
    val cornerRadius: Float,
    val title: String,
    val titleColor: ColorHex,
    val size: Size,
    val position: Position,
) : Parcelable

/**
 * fontSize reuses Size, so a text size can be absolute or relative just as an element's extent
 * can.
 */
@Parcelize
data class CoverLabel(
    val id: String,
    val zIndex: Int,
    val text: String,
    val textColor: ColorHex,
    val fontName: String,
    val fontSize: Size,
    val position: Position,
    val verticalAlignment: VerticalAlignment,
    val textAlignment: HorizontalAlignment,
    val angle: Float,
) : Parcelable

@Parcelize
data class CoverSticker(
    val id: String,
    val zIndex: Int,
    val url: String,
    val scale: Float,
    val size: Size,
    val position: Position,
    val shouldStretch: Boolean,
    val angle: Float,
) : Parcelable

@Parcelize
data class CoverShape(
    val id: String,
    val zIndex: Int,
    val position: Position,
    val size: Size,
    val fill: CoverColor,
    val angle: Float,
) : Parcelable
