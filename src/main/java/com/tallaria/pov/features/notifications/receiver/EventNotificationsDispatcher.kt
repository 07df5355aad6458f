/*
 * Receives scheduled notification broadcasts and fires the matching notification off the main
 * thread through goAsync. It reads the target class name, optional JSON parameters and request
 * type from intent extras under keys defined on NotificationSchedulerImpl, so the scheduler and
 * this receiver must use the same keys. Dispatch picks a launch path by notification type, and a
 * camera-live notification can hand off to a camera notification by re-entering dispatch.
 */
package com.tallaria.pov.features.notifications.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tallaria.pov.features.notifications.data.EventNotificationParams
import com.tallaria.pov.features.notifications.data.SchedulerRequestType
import com.tallaria.pov.features.notifications.data.isSchedule
import com.tallaria.pov.features.notifications.ext.goAsync
import com.tallaria.pov.features.notifications.ext.isGone
import com.tallaria.pov.features.notifications.scheduler.NotificationScheduler
import com.tallaria.pov.features.notifications.scheduler.NotificationSchedulerImpl
import com.tallaria.pov.features.notifications.ui.base.CustomViewNotification
import com.tallaria.pov.features.notifications.ui.base.NotificationLauncher
import com.tallaria.pov.features.notifications.ui.live.CameraLiveNotification
import com.tallaria.pov.features.notifications.ui.standard.event.CameraNotification
import com.tallaria.pov.features.notifications.ui.standard.event.GalleryNotification
import com.tallaria.pov.features.notifications.ui.standard.event.RevealNotification
import com.tallaria.pov.shared.ext.types.sumDigits
import com.tallaria.pov.shared.logs.recordToCrashlytics
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class EventNotificationsDispatcher : BroadcastReceiver(), KoinComponent {
    private val scheduler: NotificationScheduler by inject()

    /**
     * A missing extra becomes an empty string, which matches no case in getNotification, so the
     * broadcast is dropped.
     */
    private fun getTargetClassName(intent: Intent) = intent.extras?.getString(NotificationSchedulerImpl.RECEIVER_CLASS_KEY) ?: ""

    /**
     * A decoding failure is recorded and yields null, which sends dispatch down the plain launch()
     * path.
     */
    private fun getInputParams(intent: Intent) = intent.extras?.getString(NotificationSchedulerImpl.PARAMS_KEY)?.run {
        runCatching {
            Json.decodeFromString<EventNotificationParams>(this)
        }.onFailure {
            recordToCrashlytics(it, "Failed to read string $this to class")
        }.getOrNull()
    }

    private fun getSchedulerAction(intent: Intent): SchedulerRequestType? {
        return intent.extras?.getString(NotificationSchedulerImpl.REQUEST_TYPE_KEY)?.run {
            // valueOf throws IllegalArgumentException for an unknown name; because this runs
            // inside the goAsync block, the pending result is still finished.
            SchedulerRequestType.valueOf(this)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        goAsync {
            getNotification(context, getTargetClassName(intent))?.let {
                dispatch(it, getInputParams(intent), getSchedulerAction(intent))
            }
        }
    }

    /**
     * Matching is by simple class name, so the scheduler must store exactly these names under the
     * receiver-class key.
     */
    private fun getNotification(context: Context, target: String?): NotificationLauncher? = when (target) {
        CameraNotification::class.simpleName -> CameraNotification(context)
        GalleryNotification::class.simpleName -> GalleryNotification(context)
        RevealNotification::class.simpleName -> RevealNotification(context)
        CameraLiveNotification::class.simpleName -> CameraLiveNotification(context)
        else -> null
    }

    private suspend fun dispatch(
        notification: NotificationLauncher,
        params: EventNotificationParams?,
        actionType: SchedulerRequestType?
    ) {
        // Without params the notification is launched without any parameters.
        if (params == null) {
            notification.launch()
        } else if (notification is CameraNotification && actionType?.isSchedule == true && notification.isGone) {
            scheduler.cancel(params.eventId.sumDigits(CameraNotification.ID_SALT))
        } else if (notification is CustomViewNotification) {
            notification.launchWithParams(params)
        } else if (notification is CameraLiveNotification) {
            // The lambda builds a CameraNotification on the same context and dispatches it with
            // the same params and request type.
            notification.tryLaunchWithParams(params) {
                getNotification(
                    notification.context,
                    CameraNotification::class.simpleName
                )?.apply {
                    dispatch(this, params, actionType)
                }
            }
        }
    }
}
