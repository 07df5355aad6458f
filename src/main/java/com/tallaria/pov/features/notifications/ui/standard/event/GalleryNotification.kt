/*
 * Posts the event notification that invites the user to open an event's gallery. launchWithParams
 * fills the inherited title, message, image and action1 properties from EventNotificationParams
 * and a fixed string, then calls launch(). The image fetch suspends, so launch() runs only after
 * fetchBitmap returns.
 */
package com.tallaria.pov.features.notifications.ui.standard.event

import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat

import com.tallaria.pov.features.notifications.R
import com.tallaria.pov.features.notifications.data.EventNotificationParams
import com.tallaria.pov.features.notifications.data.NotificationValues
import com.tallaria.pov.features.notifications.ext.buildActionIntent
import com.tallaria.pov.features.notifications.ui.base.CustomViewNotification
import com.tallaria.pov.features.notifications.ui.base.NotificationLauncher
import com.tallaria.pov.shared_ui.image.fetchBitmap

class GalleryNotification(context: Context) : CustomViewNotification(context) {
    override val channel: NotificationValues.Channel = NotificationValues.Channel.HighImportance

    /**
     * Same id as RevealNotification, so both kinds of event notification are posted under
     * NotificationValues.Ids.EVENT.
     */
    override val id: Int = NotificationValues.Ids.EVENT

    /**
     * Wraps the PendingIntent built for dataURL in an action with no icon and the localized
     * open-gallery label, and stores it in action1.
     */
    private fun setAction(dataURL: String) {
        val intent: PendingIntent = context.buildActionIntent(dataURL)
        action1 = NotificationCompat.Action(
            null, context.getString(R.string.notification_action_open_gallery),
            intent
        )
    }

    override suspend fun launchWithParams(params: EventNotificationParams) {
        title = params.title
        message = context.getString(R.string.notification_message_gallery_open)
        image = fetchBitmap(context, params.imageURL, NotificationLauncher.loadThreshold)
        setAction(params.eventURL)
        launch()
    }
}
