/*
 * Retries every photo waiting in the backup queue, one at a time, and sums up the outcome. invoke
 * lets only one run go at a time by using an atomic flag. uploadAll reads all queued rows, and
 * tryUpload compresses and sends each one, deleting the row once the upload call returns a value.
 * Failed rows go to handleFailedUploads, which drops those past RETRY_LIMIT and updates the retry
 * count of the rest. hasPhotos and clearPhotos read or empty the same queue.
 */
package com.tallaria.pov.business.submissions.usecase

import com.tallaria.pov.business.submissions.model.PendingUploadsResult
import com.tallaria.pov.business.submissions.model.PhotoUploadParams
import com.tallaria.pov.business.submissions.repository.BackupRepository
import com.tallaria.pov.business.submissions.repository.SubmissionsRepository
import com.tallaria.pov.business.submissions.util.compressor.FileCompressor
import com.tallaria.pov.shared.ext.types.isGreaterThan
import com.tallaria.pov.shared.ext.types.isNotNullOrBlank
import com.tallaria.pov.shared.logs.recordOnFailure
import java.util.concurrent.atomic.AtomicBoolean

class UploadPendingPhotosUseCase(
    private val backupRepository: BackupRepository,
    private val submissionRepository: SubmissionsRepository,
    private val compressor: FileCompressor,
) {
    private val isProcessRunning = AtomicBoolean(false)

    suspend operator fun invoke(): PendingUploadsResult {
        // A call during a run, from any thread, returns Running instead of uploading the same rows
        // twice.
        if (!isProcessRunning.compareAndSet(false, true)) return PendingUploadsResult.Running
        // Reset however the run ends, so a failure does not leave every later call Running.
        return try {
            uploadAll()
        } finally {
            isProcessRunning.set(false)
        }
    }

    private suspend fun uploadAll(): PendingUploadsResult {
        // This snapshot is taken once, so rows added while the loop runs wait for the next call.
        val uploads = backupRepository.getAll()

        val passedUploads = mutableListOf<PhotoUploadParams>()
        val failedUploads = mutableListOf<PhotoUploadParams>()
        // The uploads run one after another, not in parallel.
        uploads.forEach { upload ->
            val isSuccess = tryUpload(upload)
            val arrayToUse = if (isSuccess) passedUploads else failedUploads
            arrayToUse.add(upload)
        }

        handleFailedUploads(failedUploads)

        // Failed is returned only when nothing passed and something failed. For example, 1 pass
        // out of 3 gives Done(1, 3), and an empty queue gives Done(0, 0).
        return when {
            passedUploads.isEmpty() && failedUploads.isNotEmpty() -> {
                PendingUploadsResult.Failed(failedUploads)
            }

            else -> PendingUploadsResult.Done(passedUploads.size, uploads.size)
        }
    }

    suspend fun hasPhotos(): Boolean {
        return backupRepository.count() > 0
    }

    suspend fun clearPhotos() {
        backupRepository.deleteAll()
    }

    private suspend fun removeFromBackupQueue(uploads: List<PhotoUploadParams>) {
        val ids = uploads.map { it.photo.uid }
        // The repository call is skipped when there is nothing to delete.
        if (ids.isNotEmpty()) backupRepository.deleteAll(ids)
    }

    private suspend fun handleFailedUploads(uploads: List<PhotoUploadParams>) {
        if (uploads.isEmpty()) return
        // partition puts the rows that match isGreaterThan RETRY_LIMIT in the first list and all
        // others in the second.
        val (overRetryLimit, toRetry) = uploads.partition {
            it.photo.retryCount isGreaterThan RETRY_LIMIT
        }

        removeFromBackupQueue(overRetryLimit)
        backupRepository.updateRetryCount(toRetry)
    }

    private suspend fun tryUpload(params: PhotoUploadParams): Boolean {
        // A missing file counts as a failure without touching the compressor, so it goes through
        // the retry handling.
        if (!params.photo.file.exists())
            return false

        // runCatching catches exceptions from both compression and upload, so one bad photo does
        // not stop the loop.
        val uploadResult = kotlin.runCatching {
            val file = compressor.compress(params.photo.file)
            submissionRepository.uploadPhoto(file, params)
        }.recordOnFailure { "Failed to RE-upload the photo" }

        if (uploadResult.getOrNull() != null) {
            backupRepository.delete(params.photo.uid)

        }

        // Success needs a result that is neither null nor blank.
        return uploadResult.getOrNull().isNotNullOrBlank()
    }

    private companion object {
        @Deprecated("This is no longer used")
        const val RETRY_LIMIT = 25
    }
}
