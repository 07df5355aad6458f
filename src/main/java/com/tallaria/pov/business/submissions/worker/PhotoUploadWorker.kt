/*
 * Runs the pending-photo upload as a background WorkManager job and shows its outcome in a toast.
 * enqueue schedules one unique job that waits three minutes and needs a connected network. doWork
 * runs the upload use case, maps its result to a message, shows it on the main thread, and asks
 * WorkManager to retry unless the result is completed.
 */
package com.tallaria.pov.business.submissions.worker

import android.content.Context
import android.widget.Toast

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.tallaria.pov.business.submissions.R
import com.tallaria.pov.business.submissions.model.PendingUploadsResult
import com.tallaria.pov.business.submissions.model.isCompleted
import com.tallaria.pov.business.submissions.usecase.UploadPendingPhotosUseCase

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PhotoUploadWorker(
	appContext: Context,
	workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

	private val uploadBackupPhotos by inject<UploadPendingPhotosUseCase>()

	override suspend fun doWork(): Result {
		val result = uploadBackupPhotos()

		val resultMessage: String = when (result) {
			is PendingUploadsResult.Running -> applicationContext.getString(
				R.string.upload_in_progress)
			is PendingUploadsResult.Failed -> applicationContext.getString(
				R.string.upload_failed)
			is PendingUploadsResult.Done -> applicationContext.getString(
				R.string.upload_success_count, result.uploadedCount, result.totalCount)
		}

		// Toasts must be shown on the main thread, but a CoroutineWorker runs doWork off it by
		// default.
		withContext(Dispatchers.Main) {
			Toast.makeText(applicationContext, resultMessage, Toast.LENGTH_LONG).show()
		}

		// Any result for which isCompleted is false makes WorkManager run the job again later.
		return if (result.isCompleted()) {
			Result.success()
		} else {
			Result.retry()
		}
	}

	companion object {
		const val UNIQUE_NAME: String = "PhotoUploadWorker"

		fun enqueue(context: Context) {
			val constraints = Constraints.Builder()
				.setRequiredNetworkType(NetworkType.CONNECTED)
				.build()

			val initialWorker = OneTimeWorkRequestBuilder<PhotoUploadWorker>()
				.setInitialDelay(3, TimeUnit.MINUTES)
				.setConstraints(constraints)
				.build()

			// KEEP leaves an unfinished job with this name in place, so repeated calls do not
			// stack uploads.
			WorkManager.getInstance(context)
				.enqueueUniqueWork(
					UNIQUE_NAME,
					ExistingWorkPolicy.KEEP,
					initialWorker
				)
		}
	}
}
