/*
 * Downloads each file's image with Coil and saves the bitmap through ImageWriter, reporting one
 * success flag per file as a Flow. downloadFiles splits the list into chunks and runs
 * requestDownload for every file in a chunk at once. The next chunk starts only after the current
 * one finishes. Load errors are recorded and reported as false rather than thrown.
 */
package com.tallaria.pov.presentation.gallery.download

import android.content.Context
import androidx.core.graphics.drawable.toBitmapOrNull
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.tallaria.pov.business.model.event.POVPhotoFilter
import com.tallaria.pov.business.model.event.isDisposable
import com.tallaria.pov.business.model.submissions.POVFile
import com.tallaria.pov.shared.coroutines.justEmit
import com.tallaria.pov.shared.files.ImageWriter
import com.tallaria.pov.shared.logs.recordToCrashlytics
import com.tallaria.pov.utils.extensions.applyPOVFilters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.supervisorScope

class FileDownloader(
    private val context: Context,
    private val imageWriter: ImageWriter,
) {

    // Downloads in batches of 10 in parallel, emitting each result in list order.
    fun downloadFiles(
        povFiles: List<POVFile>,
        filter: POVPhotoFilter,
    ): Flow<Boolean> = flow {
        // With partialWindows the short tail is kept: 23 files give chunks of 10, 10 and 3.
        povFiles.windowed(10, 10, partialWindows = true)
            .forEach {
                // supervisorScope returns only after every child finishes, so chunks never
                // overlap, and one failing child does not cancel its siblings.
                supervisorScope {
                    val deferredDownloads = it.map { file ->
                        async(Dispatchers.IO) {
                            requestDownload(file, filter)
                        }
                    }

                    deferredDownloads.forEach {
                        // Awaiting in list order means a fast later file is emitted only after
                        // slower earlier ones.
                        justEmit(it.await())
                    }
                }
            }
    }

    private suspend fun requestDownload(
        file: POVFile,
        withFilter: POVPhotoFilter,
    ): Boolean {
        val request = ImageRequest.Builder(context)
            .data(file.urlRef)
            .applyDisposableFilter(
                onCondition = withFilter.isDisposable,
                withUploadTime = file.uploadTime.simpleTime
            )
            .build()

        // Stays false unless loading succeeds, the drawable converts to a bitmap and the save
        // reports true.
        var isSuccess = false

        when (val result = Coil.imageLoader(context).execute(request)) {
            is ErrorResult -> {
                result.throwable.recordToCrashlytics("Failed to download image")
            }

            is SuccessResult -> {
                result.drawable.toBitmapOrNull()?.let {
                    isSuccess = imageWriter.save(it)
                }
            }
        }

        return isSuccess
    }

    /**
     * When the condition is false, the builder is returned unchanged so the call chain continues.
     */
    private fun ImageRequest.Builder.applyDisposableFilter(
        onCondition: Boolean,
        withUploadTime: Long,
    ) = if (onCondition) {
        applyPOVFilters(context, withUploadTime)
    } else {
        this
    }

}
