/*
 * Draws a date string onto a mutable ARGB_8888 copy of a bitmap that Coil loaded. The text is
 * formatted once, at construction, with the first locale of the device's configuration, so
 * transform only measures and draws. Size, margin and shadow all scale with the bitmap's shorter
 * side.
 */
package com.tallaria.pov.utils.transtormations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import coil.size.Size
import coil.transform.Transformation
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Stamps the date in the bottom-right corner of the photo, the way film cameras print it, for
 * example "'24 12 17" for 17 December 2024.
 */
class DateTransformation(context: Context, private val date: Long) : Transformation {

    private val text = SimpleDateFormat(PATTERN, context.resources.configuration.locales[0]).format(Date(date))

    /**
     * Because the key includes the date, results stamped with different dates are kept apart in
     * Coil's cache.
     */
    override val cacheKey: String = "${javaClass.name}-$date"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // The input is left untouched, and the Canvas draws on a mutable copy.
        val output = input.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = STAMP_COLOR
            typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
            textAlign = Paint.Align.RIGHT
            // On a 4000x3000 photo the text is 3000 × 0.06 = 180 px high, and its right end and
            // baseline sit 3000 × 0.05 = 150 px in from the right and bottom edges.
            textSize = minOf(output.width, output.height) * TEXT_SIZE_RATIO
            // The zero-offset shadow in the stamp colour, with a radius of a quarter of the text
            // size (45 px in that example), makes the digits glow.
            setShadowLayer(textSize / 4, 0f, 0f, STAMP_COLOR)
        }
        val margin = minOf(output.width, output.height) * MARGIN_RATIO
        Canvas(output).drawText(text, output.width - margin, output.height - margin, paint)
        return output
    }

    private companion object {
        /**
         * The doubled quote prints one literal apostrophe before the two-digit year.
         */
        const val PATTERN = "''yy MM dd"
        const val STAMP_COLOR = 0xFFFF8C1A.toInt()
        const val TEXT_SIZE_RATIO = 0.06f
        const val MARGIN_RATIO = 0.05f
    }
}
