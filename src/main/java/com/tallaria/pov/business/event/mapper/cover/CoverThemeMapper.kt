/*
 * Turns a loosely typed theme snapshot map into a CoverTheme, reading top-level title, subtitle
 * and image fields plus nested background, button, labels, images and shapes entries. Each element
 * list is mapped entry by entry through private helpers that share the same readers for id, center
 * position, size percentages, angle and z-index. Labels take their text from the top-level title
 * or subtitle, chosen by the label's id. Stickers fall back to the top-level image when their own
 * url is blank. The data source is always CAMERA_DETAILS_THEME, and the themeId overload adds or
 * replaces the "id" entry before delegating.
 */
package com.tallaria.pov.business.event.mapper.cover

import com.tallaria.pov.business.model.event.cover.CoverTheme
import com.tallaria.pov.business.model.event.cover.elements.CoverBackground
import com.tallaria.pov.business.model.event.cover.elements.CoverButton
import com.tallaria.pov.business.model.event.cover.elements.CoverLabel
import com.tallaria.pov.business.model.event.cover.elements.CoverShape
import com.tallaria.pov.business.model.event.cover.elements.CoverSticker
import com.tallaria.pov.business.model.event.cover.positioning.Position
import com.tallaria.pov.business.model.event.cover.positioning.Size
import com.tallaria.pov.business.model.event.cover.positioning.alignment.HorizontalAlignment
import com.tallaria.pov.business.model.event.cover.positioning.alignment.VerticalAlignment
import com.tallaria.pov.business.model.event.cover.type.ColorHex
import com.tallaria.pov.business.model.event.cover.type.CoverColor
import com.tallaria.pov.business.model.event.cover.type.CoverDataSource
import com.tallaria.pov.business.model.event.cover.type.ThemeType
import com.tallaria.pov.shared.ext.types.EMPTY
import com.tallaria.pov.shared.ext.types.getBooleanValue
import com.tallaria.pov.shared.ext.types.getFloatValue
import com.tallaria.pov.shared.ext.types.getInnerMap
import com.tallaria.pov.shared.ext.types.getIntValue
import com.tallaria.pov.shared.ext.types.getListMap
import com.tallaria.pov.shared.ext.types.getStringList
import com.tallaria.pov.shared.ext.types.getStringValue

/**
 * When a fill's type equals this string, it is read as a single color even if a colors list is
 * also present.
 */
private const val TYPE_SOLID = "solid"

fun Map<String, *>.toCoverElements(): CoverTheme {
    // The background is read from the root map's "background" entry, while the button gets its own
    // sub-map and the other elements get lists of maps.
    return CoverTheme(
        id = ThemeType.valueOfId(this.getStringValue("id")),
        dataSource = CoverDataSource.CAMERA_DETAILS_THEME,
        background = mapCoverBackground(snapshot = this),
        button = mapCoverButton(this.getInnerMap("button")),
        labels = mapCoverLabels(
            title = this.getStringValue("title"),
            subtitle = this.getStringValue("subtitle"),
            snapshots = this.getListMap("labels")
        ),
        stickers = mapCoverStickers(
            mainImageURL = this.getStringValue("image"),
            snapshots = this.getListMap("images")
        ),
        shapes = mapCoverShapes(
            snapshots = this.getListMap("shapes")
        )
    )
}

/**
 * A legacy theme carries no id of its own: the episode's theme id is used.
 */
fun Map<String, *>.toCoverElements(themeId: String): CoverTheme = (this + ("id" to themeId)).toCoverElements()

private fun mapCoverBackground(
    snapshot: Map<String, *>
): CoverBackground {
    return CoverBackground(
        fill = getColor(fromSnapshot = snapshot.getInnerMap("background"))
    )
}

private fun mapCoverButton(
    snapshot: Map<String, *>
): CoverButton {
    // The id is fixed to "button", and opacity and corner radius come from CoverDefaults rather
    // than the snapshot; size and position are read from the button map with the same helpers used
    // for stickers and shapes.
    return CoverButton(
        id = "button",
        backgroundColor = ColorHex(
            value = snapshot.getInnerMap("background").getStringValue("color")
        ),
        opacity = CoverDefaults.Button.opacity,
        cornerRadius = CoverDefaults.Button.cornerRadius,
        title = snapshot.getStringValue("title"),
        titleColor = ColorHex(
            value = snapshot.getStringValue("titleColor")
        ),
        size = getRelativeSizeDimen(snapshot),
        position = snapshot.getPosition(),
    )
}

private fun mapCoverLabels(
    title: String,
    subtitle: String,
    snapshots: List<Map<String, *>>,
): List<CoverLabel> {
    return snapshots.map {
        // Font name and pointSize live in a nested "font" map; pointSize defaults to 0.7 and is
        // wrapped as Size.Relative, not an absolute size.
        val font = it.getInnerMap("font")
        // Only ids "title" and "subtitle" receive text, and any other id gets an empty string. The
        // default z-index of 1 sits between stickers (0) and shapes (2) when zIndex is absent.
        CoverLabel(
            id = it.getId(),
            zIndex = it.getZIndex(default = 1),
            text = when (it.getId()) {
                "title" -> title
                "subtitle" -> subtitle
                else -> String.EMPTY
            },
            textColor = ColorHex(
                value = it.getStringValue("color")
            ),
            fontName = font.getStringValue("name"),
            fontSize = Size.Relative(
                value = font.getFloatValue("pointSize", 0.7f)
            ),
            position = it.getPosition(),
            // Unknown or missing alignment values fall back to CENTER
            verticalAlignment = it.getStringValue("verticalAlignment").let { verticalAlignmentAsString ->
                runCatching {
                    // Upper-casing lets lowercase input match the enum constant names.
                    VerticalAlignment.valueOf(verticalAlignmentAsString.uppercase())
                }.getOrElse { VerticalAlignment.CENTER }
            },
            textAlignment = HorizontalAlignment.safeValueOf(it.getStringValue("textAlignment")),
            angle = it.getAngle(),
        )
    }
}

private fun mapCoverStickers(
    mainImageURL: String,
    snapshots: List<Map<String, *>>
): List<CoverSticker> {
    return snapshots.map {
        // A blank or empty url makes the sticker show the theme's top-level image, so an entry
        // with no url reuses that main image. Scale always comes from CoverDefaults.
        CoverSticker(
            id = it.getId(),
            zIndex = it.getZIndex(default = 0),
            url = it.getStringValue("url").ifBlank { mainImageURL },
            scale = CoverDefaults.Sticker.scale,
            size = getRelativeSizeDimen(relativeSizeDimen = it),
            position = it.getPosition(),
            shouldStretch = it.getBooleanValue("shouldStretch"),
            angle = it.getAngle(),
        )
    }
}

private fun mapCoverShapes(
    snapshots: List<Map<String, *>>
): List<CoverShape> {
    return snapshots.map {
        // Shapes default to z-index 2, which is the highest of the three element defaults, and
        // their fill goes through getColor on the "fill" sub-map.
        CoverShape(
            id = it.getId(),
            zIndex = it.getZIndex(default = 2),
            position = it.getPosition(),
            size = getRelativeSizeDimen(relativeSizeDimen = it),
            fill = getColor(fromSnapshot = it.getInnerMap("fill")),
            angle = it.getAngle(),
        )
    }
}

private fun getColor(
    fromSnapshot: Map<String, *>
): CoverColor {
    val type = fromSnapshot.getStringValue("type")
    val color = fromSnapshot.getStringValue("color")
    val colors = fromSnapshot.getStringList("colors").toList()

    // For example, type "solid" with color "#FF0000" yields one color even if colors is filled, a
    // "gradient" type with colors ["#000000", "#FFFFFF"] yields the list, and an empty colors list
    // falls back to the single color value.
    return when {
        type == TYPE_SOLID -> CoverColor.of(color)
        colors.isNotEmpty() -> CoverColor.of(colors)
        else -> CoverColor.of(color)
    }
}

private fun Map<String, *>.getId() = getStringValue("id")

private fun Map<String, *>.getPosition(): Position {
    // Each missing coordinate defaults to 0.5, so {"x": 0.2} gives Position(0.2, 0.5) and an
    // absent centerPercentage gives the center.
    val positionSnapshot = getInnerMap("centerPercentage")
    val x = positionSnapshot.getFloatValue("x", 0.5f)
    val y = positionSnapshot.getFloatValue("y", 0.5f)
    return Position(x, y)
}

/**
 * No default is passed here, unlike position, so a missing angle gets whatever getFloatValue
 * returns without one.
 */
private fun Map<String, *>.getAngle(): Float = getFloatValue("angle")

private fun Map<String, *>.getZIndex(default: Int) = getIntValue("zIndex", default)

private fun getRelativeSizeDimen(relativeSizeDimen: Map<String, *>): Size.RelativeDimensions {
    // Width and height are read without explicit defaults, unlike the 0.5 used for position.
    val sizeSnapshot = relativeSizeDimen.getInnerMap("sizePercentage")
    val widthPercentage = sizeSnapshot.getFloatValue("width")
    val heightPercentage = sizeSnapshot.getFloatValue("height")
    return Size.RelativeDimensions(
        width = widthPercentage,
        height = heightPercentage
    )
}
