package com.tallaria.pov.features.notifications.ext

import android.content.Context
import androidx.work.WorkManager
import com.tallaria.pov.features.notifications.data.EventNotificationParams
import com.tallaria.pov.features.notifications.worker.CameraNotificationWorker
import com.tallaria.pov.shared.datetime.isPast
import com.tallaria.pov.shared.datetime.model.TimeMillis.Companion.toTimeMillis

internal fun Context.getWorkManager(): WorkManager = WorkManager.getInstance(this)

internal fun cancelWork(context: Context) = CameraNotificationWorker.cancel(context)

/**
 * True once the camera has closed; an event without a close date never ends here.
 */
internal val EventNotificationParams.hasTimeEnded: Boolean
    get() = cameraCloseDate?.toTimeMillis()?.isPast == true
