/*
 * Turns notification requests into broadcasts aimed at EventNotificationsDispatcher. Each
 * broadcast carries the encoded params, the target class name and a request type as extras.
 * schedule wraps that intent in an immutable PendingIntent, uses the id as its request code, and
 * hands it to AlarmManager. launch sends the same kind of intent at once, with no alarm. cancel
 * can rebuild a matching PendingIntent from a bare dispatcher intent because PendingIntent
 * matching ignores extras, so the id and target class alone identify the alarm.
 */
package com.tallaria.pov.features.notifications.scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.tallaria.pov.features.notifications.data.NotificationMode
import com.tallaria.pov.features.notifications.data.SchedulerRequestType
import com.tallaria.pov.features.notifications.receiver.EventNotificationsDispatcher

internal class NotificationSchedulerImpl(
    private val context: Context
) : NotificationScheduler {

    private val alarmManager = context.getSystemService(
        Context.ALARM_SERVICE
    ) as AlarmManager

    override fun schedule(
        time: Long,
        id: Int,
        mode: NotificationMode,
        encodedParams: String?,
        className: String,
        intervals: Long?
    ) {
        // Cancelling the old alarm first makes a reschedule replace it. It also drops the old
        // PendingIntent, because getBroadcast without FLAG_UPDATE_CURRENT would otherwise return
        // it with its old extras.
        cancel(id)

        val content = buildContentIntent(encodedParams, className, SchedulerRequestType.SCHEDULE)
        val broadcast = buildPendingIntent(id, content)

        // A non-null intervals, in milliseconds, makes the alarm repeat from time. For example,
        // 3600000 repeats it hourly.
        if (intervals != null) {
            alarmManager.setRepeating(mode.value, time, intervals, broadcast)
        } else {
            // A one-shot alarm that may still fire while the device is idle.
            alarmManager.setAndAllowWhileIdle(mode.value, time, broadcast)
        }
    }

    override fun launch(
        encodedParams: String?,
        className: String
    ) {
        val content = buildContentIntent(encodedParams, className, SchedulerRequestType.LAUNCH)
        // No PendingIntent or alarm is involved here, so this broadcast cannot later be cancelled
        // by id.
        context.sendBroadcast(content)
    }

    override fun cancel(id: Int) {
        val intentToCancel = Intent(context, EventNotificationsDispatcher::class.java)
        val broadcast = buildPendingIntent(id, intentToCancel)
        // Any exception from cancelling is swallowed, so cancelling an unknown id is a no-op for
        // callers.
        runCatching {
            alarmManager.cancel(broadcast)
            broadcast.cancel()
        }
    }

    private fun buildContentIntent(
        params: String?,
        notificationClassName: String,
        requestType: SchedulerRequestType? = null
    ) = Intent(context, EventNotificationsDispatcher::class.java)
        .putExtra(PARAMS_KEY, params)
        .putExtra(RECEIVER_CLASS_KEY, notificationClassName)
        .putExtra(REQUEST_TYPE_KEY, requestType?.name)

    private fun buildPendingIntent(id: Int, content: Intent) =
        PendingIntent.getBroadcast(
            context,
            id,
            content,
            PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        const val PARAMS_KEY = "ParamsKey"
        const val RECEIVER_CLASS_KEY = "ReceiverClassKey"
        const val REQUEST_TYPE_KEY = "RequestTypeKey"
    }
}
