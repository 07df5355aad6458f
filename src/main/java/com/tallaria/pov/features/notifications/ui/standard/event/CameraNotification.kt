/*
 * Fills a custom-view event notification with a title, two deep-link actions, a message and an
 * image, then posts it on the low-importance channel. launchWithParams writes these into
 * properties held by the base class and sets all of them before calling launch(). The shots count
 * comes from an injected use case; if it fails or takes too long, the message treats the event as
 * having no shots.
 */
package com.tallaria.pov.features.notifications.ui.standard.event

import android.content.Context
import androidx.core.app.NotificationCompat
import com.tallaria.pov.business.submissions.model.UploadCountType
import com.tallaria.pov.business.submissions.usecase.GetUploadsCountUseCase
import com.tallaria.pov.features.notifications.R
import com.tallaria.pov.features.notifications.data.EventNotificationParams
import com.tallaria.pov.features.notifications.data.NotificationValues
import com.tallaria.pov.features.notifications.ext.buildActionIntent
import com.tallaria.pov.features.notifications.ui.base.CustomViewNotification
import com.tallaria.pov.shared.datetime.timeUntilNow
import com.tallaria.pov.shared.datetime.model.TimeMillis.Companion.toTimeMillis
import com.tallaria.pov.shared_ui.image.fetchBitmap
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CameraNotification(context: Context) : CustomViewNotification(context), KoinComponent {
    /**
     * Resolved lazily through Koin on first use, which happens inside launchWithParams.
     */
    private val getUploadsCountUseCase by inject<GetUploadsCountUseCase>()

    override val id: Int = NotificationValues.Ids.EVENT
    override val channel: NotificationValues.Channel = NotificationValues.Channel.LowImportance

    /**
     * Both actions open the same event URL and differ only in the redirectTo target, camera or
     * cameraShare.
     */
    private fun setActions(dataURL: String) {
        val actionIntent = context.buildActionIntent("$dataURL?redirectTo=camera")
        val shareIntent = context.buildActionIntent("$dataURL?redirectTo=cameraShare")

        action1 = NotificationCompat.Action(
            null,
            context.getString(R.string.notification_action_open_camera),
            actionIntent
        )

        action2 = NotificationCompat.Action(
            null,
            context.getString(R.string.notification_action_show_qr),
            shareIntent
        )
    }

    private fun makeMessage(shotsTaken: Int, endDate: Long?) =
        buildString {
            // Zero shots swaps the count for an invitation to share; for example 0 gives the share
            // text and 5 gives the shots-taken text with 5.
            val taken = if (shotsTaken == 0)
                context.getString(R.string.notification_message_share_friends) else
                    context.getString(R.string.notification_message_shots_taken, shotsTaken)

            append(taken)

            endDate?.let {
                val endsIn =
                    it.toTimeMillis().timeUntilNow

                // The bullet separates the shots part from the time left and appears only when an
                // end date exists.
                append(" \u2022 ")

                append(context.getString(R.string.notification_camera_time_left, endsIn))
            }
        }

    override suspend fun launchWithParams(params: EventNotificationParams) {
        title = params.title
        setActions(params.eventURL)

        // A timeout returns null and a failed result becomes null through getOrNull, so both end
        // as 0 shots.
        val shotsTaken = withTimeoutOrNull(CameraLoadThreshold) {
            getUploadsCountUseCase(params.eventId, UploadCountType.Event).getOrNull()
        } ?: 0

        message = makeMessage(shotsTaken, params.cameraCloseDate)
        image = fetchBitmap(context, params.imageURL, CameraLoadThreshold)

        launch()
    }

    companion object {
        private val CameraLoadThreshold = 4.5.toDuration(DurationUnit.SECONDS)
        const val ID_SALT = 17
    }
}
