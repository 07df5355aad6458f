// Stand-in for BlurTransformation of coil-transformations (com.commit451:coil-transformations), which is
// not served here. Same Gaussian blur as its RenderScript version, done on the pixels in plain code.
package com.commit451.coiltransformations

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.roundToInt

/**
 * The context goes unused here, unlike the library's version, which creates its RenderScript blur
 * from it.
 */
class BlurTransformation(context: Context, private val radius: Float = 10f) : Transformation {

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = input.width
        val height = input.height
        val pixels = IntArray(width * height)
        input.getPixels(pixels, 0, width, 0, 0, width, height)
        val kernel = kernel()
        val rows = IntArray(pixels.size)
        blur(pixels, rows, width, height, kernel, 1, 0)
        blur(rows, pixels, width, height, kernel, 0, 1)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            .apply { setPixels(pixels, 0, width, 0, 0, width, height) }
    }

    // Weights of ScriptIntrinsicBlur: sigma = 0.4 * radius + 0.6 over ceil(radius) pixels each side.
    private fun kernel(): FloatArray {
        val reach = ceil(radius).toInt()
        val sigma = 0.4f * radius + 0.6f
        val weights = FloatArray(2 * reach + 1) { exp(-((it - reach) * (it - reach)) / (2 * sigma * sigma)) }
        val sum = weights.sum()
        return FloatArray(weights.size) { weights[it] / sum }
    }

    private fun blur(src: IntArray, dst: IntArray, width: Int, height: Int, kernel: FloatArray, dx: Int, dy: Int) {
        val reach = kernel.size / 2
        for (y in 0 until height) for (x in 0 until width) {
            val channels = FloatArray(4)
            for (k in -reach..reach) {
                val color = src[(y + k * dy).coerceIn(0, height - 1) * width + (x + k * dx).coerceIn(0, width - 1)]
                for (c in 0..3) channels[c] += (color ushr (24 - 8 * c) and 0xFF) * kernel[k + reach]
            }
            dst[y * width + x] = (0..3).fold(0) { acc, c -> acc or (channels[c].roundToInt().coerceIn(0, 255) shl (24 - 8 * c)) }
        }
    }
}
