/*
 * Contract for suspending file compression that may throw IOException.
 */
package com.tallaria.pov.business.submissions.util.compressor

import java.io.File
import java.io.IOException

interface FileCompressor {
	@Throws(IOException::class)
	suspend fun compress(file : File) : File
}
