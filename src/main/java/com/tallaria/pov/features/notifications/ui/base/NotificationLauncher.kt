/*
 * Base for posting and removing one notification under a fixed id on a channel the subclass
 * defines. launch builds the notification unless one is passed in, makes sure the channel exists,
 * then posts it. Any exception is recorded to Crashlytics and reported as false instead of being
 * thrown. cancel removes whatever is showing under the same id.
 */
package com.tallaria.pov.features.notifications.ui.base

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

import com.tallaria.pov.features.notifications.data.NotificationValues
import com.tallaria.pov.shared.logs.recordToCrashlytics

import kotlin.time.Duration.Companion.seconds

abstract class NotificationLauncher(internal val context: Context) {

    abstract val channel: NotificationValues.Channel
    /**
     * Used by both notify and cancel, so two launchers with the same id replace each other's
     * notification.
     */
    abstract val id: Int

    private val notificationManager = NotificationManagerCompat.from(context)

    fun launch(
        notification: Notification = build()
    ): Boolean {
        // Channel setup and notify share one runCatching, so a failure while creating the channel
        // also skips notify and returns false.
        val result = runCatching {
            setupChannel(notificationManager)
            notificationManager.notify(id, notification)
        }
        result.onFailure { it.recordToCrashlytics("Failed to launch notification") }
        return result.isSuccess
    }

    fun cancel() {
        notificationManager.cancel(id)
    }

    protected abstract fun build(): Notification

    protected val canPostPromotedNotifications: Boolean
        get() = notificationManager.canPostPromotedNotifications()

    private fun setupChannel(manager: NotificationManagerCompat) {
        // Returning early once the channel is registered means later changes to channel.name or
        // importance in a subclass do not reach an existing channel.
        val alreadyCreated = manager.getNotificationChannel(channel.id) != null
        if (alreadyCreated) return

        // Only the platform path passes channel.name; the compat builder sets just the id and
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(channelImpl26())
        } else {
            manager.createNotificationChannel(channelImplCompat())
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun channelImpl26() =
        NotificationChannel(channel.id, channel.name, channel.importance)

    private fun channelImplCompat() =
        NotificationChannelCompat.Builder(channel.id, channel.importance)
            .build()

    companion object {
        val loadThreshold = 8.seconds
    }
}
