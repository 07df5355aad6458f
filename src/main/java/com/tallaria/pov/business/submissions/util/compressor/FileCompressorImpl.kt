/*
 * Compresses an image file with the Compressor library and carries one EXIF orientation value
 * through compression. compress reads the orientation tag from the source, compresses it, and
 * writes that value back into the compressed file's EXIF data and saves it only when it equals
 * SELFIE_ORIENTATION. Any other orientation is returned as the library leaves it.
 */
package com.tallaria.pov.business.submissions.util.compressor

import android.content.Context

import androidx.exifinterface.media.ExifInterface

import id.zelory.compressor.Compressor

import java.io.File
import java.io.IOException

class FileCompressorImpl constructor(
	private val appContext : Context
) : FileCompressor {
	@Suppress("DEPRECATION")
	@Throws(IOException::class)
	override suspend fun compress(file: File): File {
		// Read from the source before compressing, so the value is still at hand to write back
		// afterwards.
		val orientation = getOrientationFromFile(file)
		val compressedFile = compressFile(file)

		return if (orientation == SELFIE_ORIENTATION) {
			restoreOrientationAfterCompression(compressedFile, orientation)
		} else {
			compressedFile
		}
	}

	private companion object {
		@Deprecated("")
		const val SELFIE_ORIENTATION = "7"
	}

	private fun getOrientationFromFile(file: File): String? {
		val exif = ExifInterface(file)
		return exif.getAttribute(ExifInterface.TAG_ORIENTATION)
	}

	private suspend fun compressFile(file: File): File {
		return Compressor.compress(appContext, file)
	}

	private fun restoreOrientationAfterCompression(compressedFile: File, orientation: String?): File {
		val exif = ExifInterface(compressedFile)
		exif.getAttribute(ExifInterface.TAG_ORIENTATION)
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
		exif.saveAttributes()
		return compressedFile
	}
}
