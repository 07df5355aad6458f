/*
 * Base for notifications drawn with custom RemoteViews layouts. A subclass fills title, message,
 * image and the two actions in launchWithParams, then build turns that state into a Notification.
 * The collapsed and expanded layouts are both filled from the same fields, so they show the same
 * text and image. Fields keep their values between builds, so any field a subclass leaves unset
 * shows its default or its previous value.
 */
package com.tallaria.pov.features.notifications.ui.base

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.tallaria.pov.features.notifications.data.EventNotificationParams
import com.tallaria.pov.shared_ui.R

abstract class CustomViewNotification(context: Context) : NotificationLauncher(context) {
    abstract suspend fun launchWithParams(params: EventNotificationParams)

    /**
     * Shown as-is if a subclass never assigns it.
     */
    protected var title: String = "Default"
    protected var message: String = "Default"
    protected var image: Bitmap? = null
    protected var action1: NotificationCompat.Action? = null
    protected var action2: NotificationCompat.Action? = null

    private fun makeSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.view_event_notification_small)
        return applyLayoutProps(remoteViews)
    }

    private fun makeLargeView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.view_event_notification_large)
        return applyLayoutProps(remoteViews)
    }

    private fun applyLayoutProps(views: RemoteViews): RemoteViews {
        views.setTextViewText(R.id.notificationTitle, title)
        views.setTextViewText(R.id.notificationMessage, message)
        // The image view is hidden when no bitmap is set, so the layout reserves no space for an
        // empty picture.
        val visibility = if (image == null) View.GONE else View.VISIBLE
        views.setViewVisibility(R.id.notificationIMage, visibility)
        image?.let {
            views.setImageViewBitmap(R.id.notificationIMage, it)
        }
        return views
    }

    /**
     * NotificationLauncher.launch calls this as its default argument, so the fields must be set
     * before launch is invoked.
     */
    override fun build(): Notification {
        return NotificationCompat.Builder(context, channel.id)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.mipmap.ic_app_logo_round)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(makeSmallView())
            .setCustomBigContentView(makeLargeView())
            .addAction(action1).addAction(action2).build()
    }
}
