/*
 * Exercises the event notifications under Robolectric. Notifications are started through
 * NotificationScheduler by class with JSON-encoded params, either at once with launch or through
 * AlarmManager alarms with schedule. The alarms are fired by hand through the AlarmManager shadow.
 * The shot count a notification shows is driven by writing to the event's submissions count in the
 * Firebase database. Posted notifications are read back from the NotificationManager shadow under
 * fixed ids, and a polling helper waits for them to appear. The push-message dispatcher and the
 * camera notification worker are covered as well.
 */
package com.tallaria.pov.features.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.text.format.DateFormat
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import com.tallaria.pov.AppTest
import com.tallaria.pov.features.eventCreation.deeplink.DeepLinkRouterActivity
import com.tallaria.pov.features.notifications.data.EventNotificationParams
import com.tallaria.pov.features.notifications.data.NotificationMode
import com.tallaria.pov.features.notifications.receiver.FirebaseNotificationDispatcher
import com.tallaria.pov.features.notifications.scheduler.NotificationScheduler
import com.tallaria.pov.features.notifications.scheduler.launch
import com.tallaria.pov.features.notifications.scheduler.schedule
import com.tallaria.pov.features.notifications.ui.live.CameraLiveNotification
import com.tallaria.pov.features.notifications.ui.standard.event.CameraNotification
import com.tallaria.pov.features.notifications.ui.standard.event.GalleryNotification
import com.tallaria.pov.features.notifications.ui.standard.event.RevealNotification
import com.tallaria.pov.features.notifications.worker.CameraNotificationWorker
import com.tallaria.pov.shared.ext.types.sumDigits
import java.util.Date
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class NotificationsTest : AppTest() {

    /**
     * These are getters, so each use looks up the application context and the shadows again rather
     * than holding on to them.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))
    /**
     * Captured once per test instance; every trigger time in a test is an offset from it.
     */
    private val now = System.currentTimeMillis()

    /**
     * Every notification concerns event ev1 and URL. Only the reveal time (null unless given) and
     * the shot limit (10 by default) vary between tests.
     */
    private fun params(reveals: Long? = null, maxShots: Int = 10) = EventNotificationParams(
        "Anna & Ben", null, "ev1", "node", URL, 3, maxShots, now + 2.hours.inWholeMilliseconds, reveals
    )

    /**
     * The scheduler takes its params as a JSON string, which is why every call encodes them first.
     */
    private fun EventNotificationParams.encoded() = Json.encodeToString(this)

    /**
     * Writes the submissions count for ev1. A notification built after this write shows it as "N
     * shots taken".
     */
    private fun uploads(count: Int) {
        FirebaseDatabase.getInstance().getReference("episodes/ev1/counts/submissions").setValue(count)
    }

    /**
     * Reads the message TextView from the custom content view when there is one. If there is no
     * content view, or it has no such view, the text falls back to EXTRA_TEXT. A missing extra
     * becomes the string "null" through toString.
     */
    private fun Notification.text(): String = contentView?.apply(context, FrameLayout(context))
        ?.findViewById<TextView>(R.id.notificationMessage)?.text?.toString()
        ?: extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * Polls up to 400 times, idling the main looper before each try, and returns the first
     * non-null value. On timeout, the failure includes whatever notification ID shows at that
     * moment, which helps when the text is close but not matching.
     */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting for $what; shown: ${notifications.getNotification(ID)?.text()}")
    }

    /**
     * This is a substring match, so a prefix such as "3 shots taken • " is enough to find the
     * notification.
     */
    private fun awaitShown(text: String) =
        await(text) { notifications.getNotification(ID)?.takeIf { text in it.text() } }

    @Test
    fun `a camera notification shows the upload count, opens the router, and its alarm refreshes it`() {
        val scheduler = get<NotificationScheduler>()
        uploads(3)
        scheduler.launch<CameraNotification>(params().encoded())

        // The bullet separates the upload count from the remainder, which must end with " left".
        val shown = awaitShown("3 shots taken \u2022 ")
        assertTrue(shown.text(), shown.text().endsWith(" left"))
        // Unwraps each action's PendingIntent to the intent it launches. There are two: the camera
        // link and the camera-with-share link, and both target the router activity.
        val actions = shown.actions.map { shadowOf(it.actionIntent).savedIntent }
        assertEquals(listOf("$URL?redirectTo=camera", "$URL?redirectTo=cameraShare"), actions.map { it.dataString })
        assertTrue(actions.all { it.component?.className == DeepLinkRouterActivity::class.java.name })

        uploads(4)
        val tick = now + 1.minutes.inWholeMilliseconds
        // A WAKE_UP alarm one minute ahead that repeats every 15 minutes. Firing it must rebuild
        // the notification with the new count of 4.
        scheduler.schedule<CameraNotification>(tick, ALARM_ID, NotificationMode.WAKE_UP, params().encoded(), 15.minutes)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(tick, alarm.triggerAtTime)
        assertEquals(15.minutes.inWholeMilliseconds, alarm.interval)
        alarms.fireAlarm(alarm)
        awaitShown("4 shots taken")
    }

    @Test
    fun `a schedule tick whose camera notification is gone cancels its alarm`() {
        // No camera notification is shown before this alarm fires, so the tick has nothing to
        // refresh.
        get<NotificationScheduler>().schedule<CameraNotification>(
            now + 1.minutes.inWholeMilliseconds, ALARM_ID, NotificationMode.WAKE_UP, params().encoded(), 15.minutes
        )
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())

        // takeIf { it } turns false into null, so await keeps polling until no alarm is scheduled.
        await("the alarm to be cancelled") { alarms.scheduledAlarms.isEmpty().takeIf { it } }
        assertNull(notifications.getNotification(ID))
    }

    @Test
    fun `below Android 16 the live camera notification falls back to the standard one`() {
        uploads(2)
        get<NotificationScheduler>().launch<CameraLiveNotification>(params().encoded())

        val shown = awaitShown("2 shots taken")
        assertEquals(2, shown.actions.size)
        assertEquals(0, shown.flags and Notification.FLAG_ONGOING_EVENT)

        // A camera without a shot limit falls back too.
        uploads(4)
        // Here the shot limit is 0.
        get<NotificationScheduler>().launch<CameraLiveNotification>(params(maxShots = 0).encoded())
        awaitShown("4 shots taken")
    }

    @Test
    fun `gallery-open and reveal notifications are posted at their times, none for a past time`() {
        val scheduler = get<NotificationScheduler>()
        val opens = now + 1.hours.inWholeMilliseconds
        val reveals = now + 2.hours.inWholeMilliseconds
        // Alarm ids 1, 2 and 3. The third is for an hour ago and must leave no alarm, so only the
        // two future times are scheduled.
        scheduler.schedule<GalleryNotification>(opens, 1, NotificationMode.WAKE_UP, params(reveals).encoded())
        scheduler.schedule<RevealNotification>(reveals, 2, NotificationMode.WAKE_UP, params(reveals).encoded())
        scheduler.schedule<GalleryNotification>(now - 1.hours.inWholeMilliseconds, 3, NotificationMode.WAKE_UP, params().encoded())
        assertEquals(listOf(opens, reveals), alarms.scheduledAlarms.map { it.triggerAtTime }.sorted())

        // The first fire is expected to post the gallery-open notification, which is due earlier.
        // The second fire posts the reveal notification.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        val gallery = awaitShown("The gallery is open")
        assertEquals(URL, shadowOf(gallery.actions.single().actionIntent).savedIntent.dataString)

        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        // The reveal time is formatted with the device's time format, so the expected text follows
        // the test locale.
        awaitShown("Photos reveal at ${DateFormat.getTimeFormat(context).format(Date(reveals))}")
    }

    @Test
    fun `a push message with a notification is shown, a data message is not`() {
        val service = Robolectric.buildService(FirebaseNotificationDispatcher::class.java).create().get()

        // A data-only message carries no notification keys, and nothing may be posted under
        // PUSH_ID.
        service.onMessageReceived(RemoteMessage(bundleOf("from" to "server", "kind" to "data")))
        assertNull(notifications.getNotification(PUSH_ID))

        // The gcm.n.* keys give the RemoteMessage a notification payload with a title and a body.
        // The notification is read without waiting, so posting is expected to happen within this
        // call.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Anna & Ben", "gcm.n.body" to "New photos")))
        val shown = notifications.getNotification(PUSH_ID)
        assertEquals("Anna & Ben", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("New photos", shown.text())
    }

    @Test
    fun `the camera notification worker refreshes a camera notification that is shown`() {
        uploads(3)
        get<NotificationScheduler>().launch<CameraNotification>(params().encoded())
        awaitShown("3 shots taken")

        uploads(5)
        // The worker is expected to rebuild the notification that is already shown, now with 5
        // shots.
        CameraNotificationWorker.enqueue(context, params())
        awaitShown("5 shots taken")

        // Once dismissed, the next run cancels the work and shows nothing.
        context.getSystemService(NotificationManager::class.java).cancel(ID)
        CameraNotificationWorker.enqueue(context, params())
        val work = WorkManager.getInstance(context)
        await("the work to be cancelled") {
            // all() is true for an empty list, so this wait also ends if no work carries the tag.
            work.getWorkInfosByTag("CameraNotificationTag").get().takeIf { infos -> infos.all { it.state == WorkInfo.State.CANCELLED } }
        }
        // A pause and one more idle give any late post a chance to appear before asserting that
        // nothing is shown.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(ID))
    }

    private companion object {
        const val URL = "https://events.example/qr/ev1"
        const val ID = 151515
        const val PUSH_ID = 202020
        /**
         * The camera alarm id is derived from the event key with sumDigits and
         * CameraNotification.ID_SALT.
         */
        val ALARM_ID = "ev1".sumDigits(CameraNotification.ID_SALT)
    }
}
