package com.tallaria.pov.stubs.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import java.util.concurrent.Executor

/**
 * Stand-in for the camera device. CameraX (camera-core, -lifecycle and -view are in the pom) cannot
 * open a camera here: its device implementation, camera-camera2, and its fakes, camera-testing, are not
 * served, and Robolectric's camera shadows can only be reached through camera-camera2. So this takes the
 * place of the bound camera at CameraX's own capture boundary: the preview shows the frame's colour and
 * each capture writes a solid frame, a JPEG, to the file of CameraX's OutputFileOptions and answers
 * through CameraX's OnImageSavedCallback, as ImageCapture.takePicture does.
 */
class StandInCamera(private val width: Int = 1280, private val height: Int = 960) {

    var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    private val frameColor: Int
        get() = if (lensFacing == CameraSelector.LENS_FACING_BACK) Color.rgb(70, 110, 160) else Color.rgb(160, 110, 70)

    fun bindPreview(previewView: PreviewView) {
        previewView.setBackgroundColor(frameColor)
    }

    fun takePicture(
        options: ImageCapture.OutputFileOptions,
        executor: Executor,
        callback: ImageCapture.OnImageSavedCallback,
    ) {
        val file = options.file
        val result = runCatching {
            val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(frameColor) }
            requireNotNull(file) { "Only file outputs are handed here" }.outputStream().use {
                check(frame.compress(Bitmap.CompressFormat.JPEG, 90, it)) { "The frame could not be written" }
            }
        }
        executor.execute {
            result.fold(
                onSuccess = { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) },
                onFailure = { callback.onError(ImageCaptureException(ImageCapture.ERROR_FILE_IO, it.message.orEmpty(), it)) },
            )
        }
    }
}
