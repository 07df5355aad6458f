/*
 * Schedules and runs a repeating camera notification for an event. enqueue turns the params into
 * JSON and registers one unique periodic job, replacing any earlier one. Each run decodes the
 * params, stops the schedule once the notification is gone or the event time has ended, and
 * otherwise shows the notification. cancel removes the job by its tag.
 */
package com.tallaria.pov.features.notifications.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import com.tallaria.pov.features.notifications.data.EventNotificationParams
import com.tallaria.pov.features.notifications.ext.cancelWork
import com.tallaria.pov.features.notifications.ext.getWorkManager
import com.tallaria.pov.features.notifications.ext.hasTimeEnded
import com.tallaria.pov.features.notifications.ext.isGone
import com.tallaria.pov.features.notifications.ext.isVisible
import com.tallaria.pov.features.notifications.ui.standard.event.CameraNotification
import com.tallaria.pov.shared.logs.recordToCrashlytics
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

class CameraNotificationWorker(
    appContext: Context, workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters), KoinComponent {
    override suspend fun doWork(): Result {
        val notification = CameraNotification(applicationContext)

        //read params from input data
        val paramsJson = inputData.getString(PARAM_KEY)
        // Decoding errors are sent to Crashlytics and become null, so a missing key and malformed
        // JSON both fail the run below.
        val params: EventNotificationParams? =
            paramsJson?.runCatching {
                Json.decodeFromString(kotlinx.serialization.serializer<EventNotificationParams>(),
                    this)
            }?.run {
                this.onFailure {
                    it.recordToCrashlytics("Failed to read string $paramsJson to class")
                }.getOrNull()
            }

        if (params == null) return Result.failure()

        //stop the periodic work once the notification is gone or the event time has ended
        // Either cancel check ends the run, so a dismissed or ended notification is not shown again.
        if (notification.isGone) {
            cancelWork(applicationContext)
            return Result.success()
        }
        if (params.hasTimeEnded) {
            cancelWork(applicationContext)
            return Result.success()
        }

        // The worker result follows whether the notification shows after launch.
        notification.launchWithParams(params)
        // A failed showing returns failure but leaves the periodic schedule in place.
        return if (notification.isVisible) Result.success() else Result.failure()
    }

    companion object {
        /**
         * enqueue stores the JSON under this key, and doWork reads it back from the same key.
         */
        private const val PARAM_KEY = "WorkerParamKey"
        private const val UNIQUE_WORK_NAME = "CameraNotificationWork"
        /**
         * Every request carries this tag, and cancel matches on the tag rather than on the unique
         * name.
         */
        private const val TAG = "CameraNotificationTag"

        fun enqueue(context: Context, params: EventNotificationParams) {

            val json = runCatching {
                Json.encodeToString(kotlinx.serialization.serializer<EventNotificationParams>(),
                    params)
            }.also {
                it.onFailure { error ->
                    error.recordToCrashlytics("Failed to parse class ${params::class} to json")
                }
            }

            // If encoding failed, null is stored, so every later run finds no params and returns
            // failure.
            val data = Data.Builder().put(PARAM_KEY, json.getOrNull()).build()

            val workRequest = makeWorkRequest(data)
            // REPLACE swaps out any job already under this name, so repeated enqueues leave a
            // single job.
            context.getWorkManager().enqueueUniquePeriodicWork(UNIQUE_WORK_NAME,
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest)
        }

        fun cancel(context: Context) {
            context.getWorkManager().cancelAllWorkByTag(TAG)
        }

        /**
         * 15 minutes is WorkManager's minimum periodic interval.
         */
        private fun makeWorkRequest(data: Data) =
            PeriodicWorkRequestBuilder<CameraNotificationWorker>(
                15.minutes.toJavaDuration()
            ).setInputData(data).addTag(TAG).build()
    }

}
