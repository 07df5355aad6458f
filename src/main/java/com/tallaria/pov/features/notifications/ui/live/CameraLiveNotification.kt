/*
 * Builds and posts an ongoing event notification that shows how many uploads remain, when the
 * camera closes and a segmented progress bar, but only where the system will promote it.
 * tryLaunchWithParams copies the event params into mutable fields, loads the large icon, then
 * calls build(), whose apply builder extensions read those same fields, so the fields must be
 * filled before building. If the finished notification is not promotable, the caller's fallback
 * runs instead of launch. The upload counts keep their previous or default values when the params
 * leave them null.
 */
package com.tallaria.pov.features.notifications.ui.live

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import com.tallaria.pov.features.notifications.R
import com.tallaria.pov.features.notifications.data.EventNotificationParams
import com.tallaria.pov.features.notifications.data.NotificationValues
import com.tallaria.pov.features.notifications.ext.buildActionIntent
import com.tallaria.pov.features.notifications.ui.base.NotificationLauncher
import com.tallaria.pov.shared.datetime.format
import com.tallaria.pov.shared.datetime.patterns.UpcomingDatePattern
import com.tallaria.pov.shared.datetime.useAsTimeMillis
import com.tallaria.pov.shared.ext.types.appendIfNotNull
import com.tallaria.pov.shared_ui.image.fetchBitmap
import kotlin.math.min

class CameraLiveNotification(context: Context) : NotificationLauncher(context) {
    private var url = "Undefined"
    private var title = "Title"
    private var maxUploadsCount = MAX_SEGMENTS
    private var uploadsCount = 0
    private var endDate: Long? = null
    private var icon: Bitmap? = null

    /**
     * Clamped so an over-full count never shows a negative number, for example 10 allowed and 12
     * taken gives 0.
     */
    private val uploadsRemaining: Int
        get() = (maxUploadsCount - uploadsCount).coerceAtLeast(0)

    override val id: Int = NotificationValues.Ids.EVENT
    override val channel: NotificationValues.Channel = NotificationValues.Channel.HighImportance

    suspend fun tryLaunchWithParams(
        params: EventNotificationParams,
        fallbackTo: suspend () -> Unit
    ) {
        this.url = params.eventURL
        this.title = params.title
        this.endDate = params.cameraCloseDate

        // Null counts leave the earlier value in place, so a repeat call with partial params keeps
        // the last known counts.
        params.maxUploadsCount?.let { this.maxUploadsCount = it }
        params.uploadsCount?.let { this.uploadsCount = it }

        this.icon = fetchBitmap(context, params.imageURL, loadThreshold)

        val notification = build()

        // The notification is built first because promotability is judged on the finished object;
        // when it fails, nothing is posted here.
        if (!isPromotable(notification)) { fallbackTo(); return }

        launch(notification)
    }

    private fun NotificationCompat.Builder.applyContentText(): NotificationCompat.Builder = setContentText(buildString {
        append(context.resources.getQuantityString(
            R.plurals.notification_shots_left,
            uploadsRemaining,
            uploadsRemaining.toString()
        ))

        // The end-date sentence is appended right after the remaining-uploads text, and skipped
        // when there is no date or it cannot be formatted.
        endDate?.let { endDate ->
            val date = endDate.useAsTimeMillis { millis, patternMillis ->
                millis.format(UpcomingDatePattern(patternMillis, context))
            } ?: return@let

            val str = context.getString(R.string.notification_ends_at, date)
            appendIfNotNull(str)
        }
    })

    private fun NotificationCompat.Builder.applyShortText(): NotificationCompat.Builder {
        val shotsLeftText =
            context.getString(R.string.notification_camera_time_left, uploadsRemaining.toString())

        // Texts longer than 7 characters are not shown as short critical text
        return setShortCriticalText(
            if (shotsLeftText.length <= 7) shotsLeftText else null
        )
    }

    private fun NotificationCompat.Builder.applyStyle(): NotificationCompat.Builder {
        val progress = uploadsCount.toFloat()
        val maxProgress = maxUploadsCount
        // Percentage of the allowed uploads already used, for example 3 of 10 gives 30.
        val progressPercentage = (progress / maxProgress * 100).toInt()

        // No more than MAX_SEGMENTS segments are drawn, and at least one. For example, 25 uploads
        // gives 10 segments, and 0 gives 1.
        val size = min(maxProgress, MAX_SEGMENTS).coerceAtLeast(1)
        val segments = getSegments(size)

        return setStyle(
            NotificationCompat.ProgressStyle()
                .setProgressSegments(segments)
                .setProgress(progressPercentage)
        )
    }

    private fun getSegments(size: Int): List<NotificationCompat.ProgressStyle.Segment> {
        // Integer division spreads the 100 units evenly, for example 3 segments get 33 each,
        // leaving 1 unit unassigned.
        val segmentLen = MAX_PROGRESS / size
        return List(size) {
            NotificationCompat.ProgressStyle.Segment(segmentLen)
                .setColor(context.getColor(com.tallaria.pov.shared_ui.R.color.white_lavender))
        }
    }

    private fun isPromotable(notification: Notification): Boolean {
        // Promoted notifications need API 36 or newer, so older devices always take the fallback.
        if (Build.VERSION.SDK_INT < 36) return false
        return canPostPromotedNotifications && NotificationCompat.hasPromotableCharacteristics(notification)
    }

    /**
     * Reads the fields set by tryLaunchWithParams; ongoing plus request-promoted-ongoing asks for
     * promotion, and only-alert-once keeps re-posts under the same id from alerting again.
     */
    override fun build() = NotificationCompat.Builder(context, channel.id)
        .setVisibility(Notification.VISIBILITY_PUBLIC)
        .setContentTitle(title)
        .applyContentText()
        .applyShortText()
        .applyStyle()
        .setSmallIcon(com.tallaria.pov.shared_ui.R.mipmap.ic_app_logo_round)
        .setLargeIcon(icon)
        .setOngoing(true)
        .setRequestPromotedOngoing(true)
        .setOnlyAlertOnce(true)
        .setContentIntent(context.buildActionIntent("$url?redirectTo=camera"))
        .build()

    private companion object {
        @Deprecated("This value is not taken into account when using ProgressStyle")
        const val MAX_PROGRESS = 100

        @Deprecated("This value is not taken into account when using ProgressStyle")
        const val MAX_SEGMENTS = 10
    }
}
