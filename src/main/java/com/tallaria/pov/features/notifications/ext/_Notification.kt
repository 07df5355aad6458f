/*
 * Extension helpers for notifications: visibility checks that look for a launcher's id among the
 * system's active notifications, and a builder for an immutable activity PendingIntent that opens
 * a URL through a VIEW intent, sent by default to the activity named in DEFAULT_CLASS_NAME.
 */
package com.tallaria.pov.features.notifications.ext

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tallaria.pov.features.notifications.ui.base.NotificationLauncher

private const val DEFAULT_CLASS_NAME = "com.tallaria.pov.features.eventCreation.deeplink.DeepLinkRouterActivity"

internal val NotificationLauncher.isVisible: Boolean
    get() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.forEach {
            // Matching is by notification id alone; any tag is ignored.
            if (it.id == id) {
                return true
            }
        }
        return false
    }

internal val NotificationLauncher.isGone: Boolean
    get() = isVisible.not()

internal fun Context.buildActionIntent(
    url: String,
    destinationClassName: String = DEFAULT_CLASS_NAME
): PendingIntent {
    // Class.forName throws ClassNotFoundException when the name cannot be resolved.
    val destinationClass = Class.forName(destinationClassName)

    // The request code is always 0, so two calls with the same destination and URL resolve to the
    // same PendingIntent.
    return PendingIntent.getActivity(this,0,
        Intent(this, destinationClass).setAction(Intent.ACTION_VIEW).setData(Uri.parse(url)),
        PendingIntent.FLAG_IMMUTABLE
    )
}
