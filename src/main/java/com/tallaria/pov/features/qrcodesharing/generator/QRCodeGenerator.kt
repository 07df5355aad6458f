package com.tallaria.pov.features.qrcodesharing.generator

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

private const val QR_CODE_SIZE = 512

/**
 * The QR code of url as a square bitmap: its modules in pixelColor on backgroundColor, with a quiet
 * zone of margin modules.
 */
fun generateQRCode(
    url: String,
    @ColorInt backgroundColor: Int = Color.WHITE,
    @ColorInt pixelColor: Int = Color.BLACK,
    margin: Int = 1,
): Bitmap {
    val matrix = QRCodeWriter().encode(
        url, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE, mapOf(EncodeHintType.MARGIN to margin)
    )
    val pixels = IntArray(matrix.width * matrix.height) { index ->
        if (matrix[index % matrix.width, index / matrix.width]) pixelColor else backgroundColor
    }
    return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
    }
}
