/*
 * Keeps a cover's shapes, stickers and labels in one z-sorted list; setCover builds the list,
 * starts the sticker image loads and redraws. onDraw walks the list, and drawTurned moves and
 * rotates the canvas to each element's centre. drawShape, drawSticker and drawLabel therefore draw
 * around the origin. Sticker images arrive asynchronously into stickerImages, and a sticker is
 * skipped until its image is there. colorOf and fillOf turn cover colours into Android colours and
 * drawables for this view and for LegacyCoverActivity.
 */
package com.tallaria.pov.features.cover.screen.legacy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import coil3.asDrawable
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.tallaria.pov.business.model.event.cover.CoverTheme
import com.tallaria.pov.business.model.event.cover.elements.CoverLabel
import com.tallaria.pov.business.model.event.cover.elements.CoverShape
import com.tallaria.pov.business.model.event.cover.elements.CoverSticker
import com.tallaria.pov.business.model.event.cover.positioning.Position
import com.tallaria.pov.business.model.event.cover.positioning.Size
import com.tallaria.pov.business.model.event.cover.positioning.alignment.HorizontalAlignment
import com.tallaria.pov.business.model.event.cover.positioning.alignment.VerticalAlignment
import com.tallaria.pov.business.model.event.cover.type.ColorHex
import com.tallaria.pov.business.model.event.cover.type.CoverColor

/**
 * Draws a cover's shapes, stickers and labels in z order, each centred on its position (fractions of
 * the view) and turned by its angle. Sizes in points are scaled from a cover [REFERENCE_WIDTH] points
 * wide; relative sizes are fractions of the view. Stickers show once their image has loaded.
 */
class CoverCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * The list holds mixed types, and onDraw draws only the CoverShape, CoverSticker and
     * CoverLabel items.
     */
    private var elements: List<Any> = emptyList()
    /**
     * Loaded sticker images are keyed by sticker id; drawSticker skips any sticker that has no
     * entry yet.
     */
    private val stickerImages = mutableMapOf<String, Drawable>()
    /**
     * One Paint is shared by every label, and drawLabel sets its colour, typeface, size and
     * alignment on each call, so no label's settings carry over to the next.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCover(cover: CoverTheme) {
        // sortedBy is stable, so elements with equal zIndex keep the order shapes, stickers,
        // labels. A lower zIndex draws first and ends up underneath.
        elements = (cover.shapes.map { it.zIndex to it } + cover.stickers.map { it.zIndex to it } + cover.labels.map { it.zIndex to it })
            .sortedBy { it.first }
            .map { it.second }
        // Every setCover call enqueues a load for each sticker.
        cover.stickers.forEach(::loadSticker)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Elements draw in list order, so later ones cover earlier ones.
        elements.forEach { element ->
            when (element) {
                is CoverShape -> drawTurned(canvas, element.position, element.angle) { drawShape(canvas, element) }
                is CoverSticker -> drawTurned(canvas, element.position, element.angle) { drawSticker(canvas, element) }
                is CoverLabel -> drawTurned(canvas, element.position, element.angle) { drawLabel(canvas, element) }
            }
        }
    }

    private fun loadSticker(sticker: CoverSticker) {
        // A blank URL is never requested, so that sticker never draws.
        if (sticker.url.isBlank()) return
        val request = ImageRequest.Builder(context)
            .data(sticker.url)
            .target(onSuccess = { image ->
                stickerImages[sticker.id] = image.asDrawable(resources)
                invalidate()
            })
            .build()
        SingletonImageLoader.get(context).enqueue(request)
    }

    /**
     * Moves the origin to the element's centre and turns the canvas by its angle around it.
     */
    private fun drawTurned(canvas: Canvas, position: Position, angle: Float, draw: () -> Unit) {
        // The save/restore pair keeps each element's translate and rotate from affecting the next
        // element.
        canvas.save()
        // Position is a fraction of the view: (0.5, 0.25) on a 400x800 view puts the centre at
        // (200, 200).
        canvas.translate(position.x * width, position.y * height)
        // The angle is in degrees, clockwise on screen.
        canvas.rotate(angle)
        draw()
        canvas.restore()
    }

    private fun drawShape(canvas: Canvas, shape: CoverShape) {
        val (w, h) = dimensions(shape.size)
        fillOf(shape.fill).apply {
            // The bounds are centred on the origin, so a 100x40 shape spans -50..50 across and
            // -20..20 down.
            setBounds((-w / 2).toInt(), (-h / 2).toInt(), (w / 2).toInt(), (h / 2).toInt())
            draw(canvas)
        }
    }

    private fun drawSticker(canvas: Canvas, sticker: CoverSticker) {
        val image = stickerImages[sticker.id] ?: return
        // scale multiplies both sides of the sticker's box.
        var (w, h) = dimensions(sticker.size).let { it.first * sticker.scale to it.second * sticker.scale }
        if (!sticker.shouldStretch && image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
            // Fits the image in its box, keeping its proportions.
            val fit = minOf(w / image.intrinsicWidth, h / image.intrinsicHeight)
            w = image.intrinsicWidth * fit
            h = image.intrinsicHeight * fit
        }
        image.setBounds((-w / 2).toInt(), (-h / 2).toInt(), (w / 2).toInt(), (h / 2).toInt())
        image.draw(canvas)
    }

    private fun drawLabel(canvas: Canvas, label: CoverLabel) {
        if (label.text.isBlank()) return
        textPaint.color = colorOf(label.textColor)
        // A blank font name passes null, which selects the default family.
        textPaint.typeface = Typeface.create(label.fontName.ifBlank { null }, Typeface.NORMAL)
        // Absolute sizes scale by screen density, Relative sizes by pointScale, and
        // RelativeDimensions by a fraction of the view's height. A height of 0.05 on an 800 px
        // view gives 40 px text.
        textPaint.textSize = when (val size = label.fontSize) {
            is Size.Absolute -> size.value * density
            is Size.Relative -> size.value * pointScale
            is Size.RelativeDimensions -> size.height * height
        }
        textPaint.textAlign = when (label.textAlignment) {
            HorizontalAlignment.LEFT -> Paint.Align.LEFT
            HorizontalAlignment.CENTER -> Paint.Align.CENTER
            HorizontalAlignment.RIGHT -> Paint.Align.RIGHT
        }
        // Every line is drawn at x 0, so textAlign decides whether the text starts, centres or
        // ends at the position.
        val lines = label.text.lines()
        val lineHeight = textPaint.fontSpacing
        val blockHeight = lineHeight * lines.size
        // The block's top edge, from the position by the vertical alignment.
        val top = when (label.verticalAlignment) {
            VerticalAlignment.TOP -> 0f
            VerticalAlignment.CENTER -> -blockHeight / 2
            VerticalAlignment.BOTTOM -> -blockHeight
        }
        lines.forEachIndexed { index, line ->
            canvas.drawText(line, 0f, top + lineHeight * index - textPaint.ascent(), textPaint)
        }
    }

    private val density get() = resources.displayMetrics.density

    /**
     * Pixels of one point of a cover [REFERENCE_WIDTH] points wide shown at this view's width.
     */
    private val pointScale get() = width / REFERENCE_WIDTH

    /**
     * An Absolute size gives a square of value points. A Relative size scales value by width and
     * height separately, so 0.5 on a 400x800 view gives 200x400.
     */
    private fun dimensions(size: Size): Pair<Float, Float> = when (size) {
        is Size.Absolute -> size.value * pointScale to size.value * pointScale
        is Size.Relative -> size.value * width to size.value * height
        is Size.RelativeDimensions -> size.width * width to size.height * height
    }

    private companion object {
        const val REFERENCE_WIDTH = 375f
    }
}

/**
 * The colour of a "#RRGGBB" or "#AARRGGBB" value; anything else is transparent.
 */
fun colorOf(color: ColorHex): Int = runCatching { Color.parseColor(color.value) }.getOrDefault(Color.TRANSPARENT)

/**
 * A cover fill: one colour, or a top-to-bottom gradient of its colours.
 */
fun fillOf(fill: CoverColor): Drawable = when (fill) {
    is CoverColor.Solid -> GradientDrawable().apply { setColor(colorOf(fill.color)) }
    is CoverColor.Gradient -> when (fill.colors.size) {
        // No colours gives an empty drawable, which draws no fill.
        0 -> GradientDrawable()
        // A single colour is drawn as a solid fill.
        1 -> GradientDrawable().apply { setColor(colorOf(fill.colors.single())) }
        else -> GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, fill.colors.map(::colorOf).toIntArray())
    }
}
