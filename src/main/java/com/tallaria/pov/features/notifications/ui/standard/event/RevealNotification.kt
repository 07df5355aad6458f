/*
 * Posts the event notification that announces when an event's photos will be revealed.
 * launchWithParams sets title, message and image from EventNotificationParams and then calls
 * launch(). Unlike GalleryNotification, it assigns no action.
 */
package com.tallaria.pov.features.notifications.ui.standard.event

import android.content.Context
import android.text.format.DateFormat

import com.tallaria.pov.features.notifications.R
import com.tallaria.pov.features.notifications.data.EventNotificationParams
import com.tallaria.pov.features.notifications.data.NotificationValues
import com.tallaria.pov.features.notifications.ui.base.CustomViewNotification
import com.tallaria.pov.features.notifications.ui.base.NotificationLauncher
import com.tallaria.pov.shared.datetime.model.TimeMillis.Companion.toTimeMillis
import com.tallaria.pov.shared_ui.image.fetchBitmap

class RevealNotification(context: Context) : CustomViewNotification(context) {
    override val channel: NotificationValues.Channel = NotificationValues.Channel.HighImportance

    override val id: Int = NotificationValues.Ids.EVENT

    /**
     * Formats only the time of day, in the device's 12- or 24-hour format (for example 18:30 or
     * 6:30 PM), and inserts it into the reveal message. The date part of revealDate is not shown.
     */
    private fun buildMessage(revealDate: Long): String {
        val formatter = DateFormat.getTimeFormat(context)
        val formattedTime = formatter.format(revealDate.toTimeMillis().date)
        return context.getString(R.string.notification_message_photos_reveal, formattedTime)
    }

    override suspend fun launchWithParams(params: EventNotificationParams) {
        title = params.title
        // When galleryRevealDate is null, message is left unassigned rather than cleared.
        params.galleryRevealDate?.let { message = buildMessage(it) }
        image = fetchBitmap(context, params.imageURL, NotificationLauncher.loadThreshold)
        launch()
    }
}
