/*
 * Queues a photo for background upload without blocking the caller. invoke starts a coroutine on
 * an IO scope that saves the params to the backup repository, enqueues the upload worker, and then
 * shows a long toast on the main thread. The row is saved before the worker is enqueued, and
 * invoke returns before any of this runs.
 */
package com.tallaria.pov.business.submissions.usecase

import android.content.Context
import android.widget.Toast
import com.tallaria.pov.business.submissions.R
import com.tallaria.pov.business.submissions.model.PhotoUploadParams
import com.tallaria.pov.business.submissions.repository.BackupRepository
import com.tallaria.pov.business.submissions.worker.PhotoUploadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SchedulePhotoForUploadUseCase(
    private val repository: BackupRepository,
    private val appContext: Context,
) {
    /**
     * The scope is built here rather than passed in, so its jobs are not bound to any screen's
     * lifecycle.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    operator fun invoke(photoUploadParams: PhotoUploadParams) {
        coroutineScope.launch {
            repository.insert(photoUploadParams)
            PhotoUploadWorker.enqueue(appContext)

            // A Toast has to be shown from the main thread, so the code switches off the IO
            // dispatcher just for this step.
            withContext(Dispatchers.Main) {
                val text = appContext.getString(R.string.upload_trying_to_upload)
                Toast.makeText(appContext, text, Toast.LENGTH_LONG).show()
            }
        }
    }
}
