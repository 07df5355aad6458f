/*
 * Handles Firebase Cloud Messaging pushes: a message with a notification payload is shown as a
 * FirebaseNotification, and a data-only message is handed to the base service.
 */
package com.tallaria.pov.features.notifications.receiver

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tallaria.pov.features.notifications.ui.standard.FirebaseNotification

internal class FirebaseNotificationDispatcher : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A data-only message has no notification payload.
        if (message.notification == null) {
            super.onMessageReceived(message)
            return
        }
        message.notification?.let {
            launch(it)
        }
    }

    private fun launch(notification: RemoteMessage.Notification) {
        // A missing title or body is shown as an empty string.
        FirebaseNotification(
            context = applicationContext,
            title = notification.title.orEmpty(),
            message = notification.body.orEmpty()
        ).launch()
    }
}
