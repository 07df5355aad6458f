/*
 * Posts a simple notification on the high-importance channel under the Firebase id, carrying only
 * the title and message given at construction with the app logo as small icon, while the launcher
 * base class does the posting.
 */
package com.tallaria.pov.features.notifications.ui.standard

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.tallaria.pov.features.notifications.data.NotificationValues
import com.tallaria.pov.features.notifications.ui.base.NotificationLauncher
import com.tallaria.pov.shared_ui.R

class FirebaseNotification(
    context: Context,
    private val title: String,
    private val message: String
) : NotificationLauncher(context) {

    override val id: Int = NotificationValues.Ids.FIREBASE
    override val channel: NotificationValues.Channel = NotificationValues.Channel.HighImportance

    override fun build() = NotificationCompat.Builder(context, channel.id)
        .setVisibility(Notification.VISIBILITY_PUBLIC)
        .setSmallIcon(R.mipmap.ic_app_logo_round)
        .setContentTitle(title)
        .setContentText(message)
        .build()
}
