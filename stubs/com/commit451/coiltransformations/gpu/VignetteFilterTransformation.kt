// Stand-in for gpu.VignetteFilterTransformation of coil-transformations (com.commit451:coil-transformations),
// which is not served here; GPUImage's native libraries do not load on the JVM. Same formula as GPUImage's
// vignette shader (black, centred), computed on the pixels in plain code.
package com.commit451.coiltransformations.gpu

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.hypot

class VignetteFilterTransformation(
    context: Context,
    private val vignetteStart: Float = 0.0f,
    private val vignetteEnd: Float = 0.75f,
) : Transformation {

    override val cacheKey: String = "${VignetteFilterTransformation::class.java.name}-$vignetteStart-$vignetteEnd"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = input.width
        val height = input.height
        val pixels = IntArray(width * height)
        input.getPixels(pixels, 0, width, 0, 0, width, height)
        for (y in 0 until height) for (x in 0 until width) {
            // Distance from the centre in texture coordinates (0..1 on each axis), as the shader has it.
            val distance = hypot((x + 0.5f) / width - 0.5f, (y + 0.5f) / height - 0.5f)
            val keep = 1f - smoothstep(distance)
            val color = pixels[y * width + x]
            pixels[y * width + x] = (color and 0xFF000000.toInt()) or
                ((color shr 16 and 0xFF) * keep).toInt().shl(16) or
                ((color shr 8 and 0xFF) * keep).toInt().shl(8) or
                ((color and 0xFF) * keep).toInt()
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            .apply { setPixels(pixels, 0, width, 0, 0, width, height) }
    }

    private fun smoothstep(value: Float): Float {
        val t = ((value - vignetteStart) / (vignetteEnd - vignetteStart)).coerceIn(0f, 1f)
        return t * t * (3 - 2 * t)
    }
}
