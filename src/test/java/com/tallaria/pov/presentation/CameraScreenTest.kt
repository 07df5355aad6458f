/*
 * Runs the camera screen in Robolectric on top of ScreenTest, where a signed-in guest has joined a
 * camera built by newCamera. Each test opens CameraActivity through its navigation route and acts
 * on views through a binding rebuilt from the content view. Because the app's background work
 * finishes later, the tests wait with waitUntil or idle before asserting. The tests cover taking
 * and uploading a photo, cameras that are closed or out of shots, the share route, the voicemail
 * dial string, paging of recent activity, and the notification and alarms set for a guest.
 */
package com.tallaria.pov.presentation

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import com.tallaria.pov.business.event.usecase.GetCurrentEventUseCase
import com.tallaria.pov.business.event.usecase.IsNotificationsEnabledUseCase
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.google.firebase.firestore.firestore
import com.tallaria.pov.R
import com.tallaria.pov.business.event.model.EventRequestType
import com.tallaria.pov.business.event.usecase.v2.GetEventDataUseCase
import com.tallaria.pov.business.newCamera
import com.tallaria.pov.business.submissions.model.PendingUploadsResult
import com.tallaria.pov.business.submissions.repository.BackupRepository
import com.tallaria.pov.business.submissions.usecase.UploadPendingPhotosUseCase
import com.tallaria.pov.core.realtime_database.RealtimeDatabase
import com.tallaria.pov.databinding.ActivityCameraNewBinding
import com.tallaria.pov.presentation.camera.CameraActivity
import com.tallaria.pov.presentation.recent.RecentActivityDialog
import com.tallaria.pov.presentation.recent.adapter.RecentActivityUserListAdapter
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import kotlinx.coroutines.flow.first
import com.tallaria.pov.business.submissions.R as UploadR
import android.widget.TextView
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CameraScreenTest : ScreenTest() {

    /**
     * Binds the activity's existing layout root instead of inflating a new one, so the binding
     * points at the views on screen; it is rebuilt on every access.
     */
    private val CameraActivity.binding get() = ActivityCameraNewBinding.bind(findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })

    /**
     * Reads shots left from the first row of the counter list; that row must already be laid out
     * or !! throws, and its text must parse as an integer.
     */
    private fun CameraActivity.shotsLeft() =
        (binding.shotsCounter.findViewById<RecyclerView>(R.id.counterList).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.textValue)).text.toString().toInt()

    @Test
    fun `a photo taken is written, scheduled and uploaded, and the counters follow`() = runBlocking {
        val user = joinCamera()
        val camera = open<CameraActivity> { navigateToCamera(it, shouldRouteShare = false) }
        assertEquals("Anna & Ben", camera.binding.cameraContent.eventThumbText.text)
        assertEquals(10, camera.shotsLeft())

        camera.binding.captureButton.performClick()
        val backup = get<BackupRepository>()
        // The capture stores its backup entry off the click path, so the test waits for the count
        // to reach one; getAll().single() then fails if more than one photo was stored.
        waitUntil { runBlocking { backup.count() } == 1 }
        val photo = backup.getAll().single()
        assertTrue(photo.photo.file.length() > 0)
        assertEquals(File(context.filesDir, "photos"), photo.photo.file.parentFile)
        assertEquals(user.uid, photo.user.uid)
        // The upload is expected as unique work named PhotoUploadWorker; finding it shows the
        // photo was scheduled, not that it was uploaded.
        waitUntil { WorkManager.getInstance(context).getWorkInfosForUniqueWork("PhotoUploadWorker").get().isNotEmpty() }
        assertEquals(9, camera.shotsLeft())

        // Running the upload use case directly is expected to give Done(1, 1) for the single
        // pending photo. After that, the realtime database holds one submission by this user under
        // the event and node.
        assertEquals(PendingUploadsResult.Done(1, 1), get<UploadPendingPhotosUseCase>()())
        assertEquals(user.uid, get<RealtimeDatabase>().submissions.getAll("ev1", NODE).single().uid)
        // A fresh screen must rebuild its state from stored data: nine of ten shots left, and the
        // activity button's front image shown.
        val reopened = open<CameraActivity> { navigateToCamera(it, shouldRouteShare = false) }
        waitUntil { reopened.binding.photoActivityButton.findViewById<View>(R.id.frontImage).visibility == View.VISIBLE }
        assertEquals(9, reopened.shotsLeft())
    }

    @Test
    fun `a closed camera and a guest without shots take no photo`() = runBlocking {
        // The end date is set one day back, so the camera is already closed when opened.
        val yesterday = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
        joinCamera(newCamera("ended").copy(endDate = yesterday))
        val closed = open<CameraActivity> { navigateToCamera(it, shouldRouteShare = false) }
        assertEquals(context.getString(R.string.camera_closed_text), closed.binding.cameraContent.headerSubtitle.text)
        assertFalse(closed.binding.captureButton.isEnabled)
        closed.binding.captureButton.performClick()
        // A click on the disabled button is still expected to show the event-ended toast.
        assertEquals(context.getString(R.string.photo_disabled_toast_event_ended), ShadowToast.getTextOfLatestToast())

        // A second camera with one photo per person is fetched by its URL before the screen is
        // opened; the test relies on this to open that camera.
        get<CreateEventUseCase>()(newCamera("one").copy(photosPerPerson = 1)).first()
        get<GetEventDataUseCase>()(EventRequestType.ByURL("https://events.example/qr/one"))
        val camera = open<CameraActivity> { navigateToCamera(it, shouldRouteShare = false) }
        camera.binding.captureButton.performClick()
        // The upload toast marks the shot as taken; after it, the counter reads zero and the
        // button is disabled.
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(UploadR.string.upload_trying_to_upload) }
        assertEquals(0, camera.shotsLeft())
        assertFalse(camera.binding.captureButton.isEnabled)
        camera.binding.captureButton.performClick()
        idle()
        assertEquals(context.getString(R.string.no_shots_available_message), ShadowToast.getTextOfLatestToast())
        // The second click must not add a photo: only one backup entry belongs to this event.
        assertEquals(1, get<BackupRepository>().getAll().count { it.event.id == "one" })
    }

    @Test
    fun `the camera opened with its share route shows the share sheet`() {
        joinCamera()
        val camera = open<CameraActivity> { navigateToCamera(it, shouldRouteShare = true) }
        // With shouldRouteShare true, the screen is expected to have added the share sheet under
        // this tag by the time open returns.
        val sheet = camera.supportFragmentManager.findFragmentByTag("ShareBottomSheet")!!
        assertTrue(sheet.isVisible)
    }

    @Test
    fun `the voicemail call reserves a caller PIN and dials it`() = runBlocking {
        joinCamera()
        // Writes a voicemail code onto the event document in Firestore, then fetches the event
        // again so the screen reads the new value.
        Firebase.firestore.collection("episodes").document("ev1").update("cameraDetails.voicemailCode", "4829").await()
        get<GetEventDataUseCase>()(EventRequestType.ByURL("https://events.example/qr/ev1"))
        val camera = open<CameraActivity> { navigateToCamera(it, shouldRouteShare = false) }

        val toolbarItems = camera.binding.cameraContent.verticalToolbar.findViewById<RecyclerView>(R.id.itemsList)
        // The voicemail entry is taken to be the first item of the vertical toolbar.
        toolbarItems.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemIcon).performClick()
        idle()
        val sheet = camera.supportFragmentManager.findFragmentByTag("VoicemailSheet")!!
        val call = sheet.requireView().findViewById<TextView>(R.id.callButton)
        // The call button starts disabled, so the test waits until it turns enabled before
        // clicking.
        waitUntil { call.isEnabled }
        call.performClick()
        idle()

        val dial = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI must hold the number, two commas, then the code written above and four
        // further digits, each set off by backslashes. The last digits are not fixed by the test,
        // so a pattern is matched instead of a string.
        val dialed = Regex("""tel://\+15555550100,,\\4829\\[0-9]{4}""")
        assertTrue(dial.dataString!!.matches(dialed))

        // Rotated, the sheet still calls for this camera.
        val rotated = screen.recreate().get() as CameraActivity
        idle()
        // After recreate, the sheet is found by tag again and must dial the same pattern, so its
        // event has to come back with it.
        val again = rotated.supportFragmentManager.findFragmentByTag("VoicemailSheet")!!.requireView()
        waitUntil { again.findViewById<TextView>(R.id.callButton).isEnabled }
        again.findViewById<View>(R.id.callButton).performClick()
        idle()
        val redial = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertTrue(redial.dataString!!.matches(dialed))
    }

    @Test
    fun `recent activity lists the guests by their last photo, a page at a time`() = runBlocking {
        joinCamera()
        // Fifty-five guests are written straight to the realtime database, each with a later
        // timestamp than the one before, which is more than one page of fifty.
        val users = Firebase.database.reference.child("episodes/ev1/interactive_submissions/$NODE/users")
        (1..55).forEach { i ->
            users.child("g$i").setValue(mapOf("name" to "guest $i", "username" to "g$i", "submissionCount" to 1, "timestamp" to 1000L * i)).await()
        }
        val camera = open<CameraActivity> { navigateToCamera(it, shouldRouteShare = false) }

        camera.binding.photoActivityButton.performClick()
        waitUntil { camera.supportFragmentManager.findFragmentByTag("RecentActivityTag") != null }
        val dialog = camera.supportFragmentManager.findFragmentByTag("RecentActivityTag") as RecentActivityDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.list)
        val guests = list.adapter as RecentActivityUserListAdapter
        // The first page holds fifty guests with the newest photo first, so g55 comes before g54.
        waitUntil { guests.itemCount == 50 }
        assertEquals(guests.currentList.sortedByDescending { it.lastSubmissionTimestamp?.simpleTime }, guests.currentList)
        assertTrue(guests.currentList.indexOfFirst { it.uid == "g55" } < guests.currentList.indexOfFirst { it.uid == "g54" })

        // The list is given a size and laid out so that scrolling far past its end reaches the
        // last row and asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        list.scrollBy(0, 1_000_000)
        waitUntil { guests.itemCount > 50 }
        assertTrue(guests.currentList.map { it.uid }.containsAll((1..55).map { "g$it" }))
        // After the next page, all fifty-five guests are present and none appears twice.
        assertEquals(guests.currentList.map { it.uid }.distinct(), guests.currentList.map { it.uid })

        // Rotated, the dialog comes back.
        val rotated = screen.recreate().get() as CameraActivity
        idle()
        assertTrue(rotated.supportFragmentManager.findFragmentByTag("RecentActivityTag") is RecentActivityDialog)
    }

    @Test
    fun `a guest in the camera gets its notification and the alarms of its refresh, reveal and gallery, unless turned off`() = runBlocking {
        // Shadows of the notification and alarm services record everything the app posts or
        // schedules.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        joinCamera(newCamera("quiet"))
        // Notifications are turned off for this camera before it is opened, so both records must
        // stay empty; the sleep and idle give background work time to post anything it would.
        get<IsNotificationsEnabledUseCase>().toggle("quiet")
        open<CameraActivity> { navigateToCamera(it, shouldRouteShare = false) }
        Thread.sleep(500)
        idle()
        assertTrue(notifications.allNotifications.isEmpty() && alarms.scheduledAlarms.isEmpty())

        get<CreateEventUseCase>()(newCamera("ev1").copy(revealDelay = 12)).first()
        get<GetEventDataUseCase>()(EventRequestType.ByURL("https://events.example/qr/ev1"))
        open<CameraActivity> { navigateToCamera(it, shouldRouteShare = false) }
        // Polls for up to twenty seconds, idling the main looper between short sleeps, and fails
        // with a message if the notification id never appears.
        val end = System.currentTimeMillis() + 20_000
        while (notifications.getNotification(151515) == null) {
            check(System.currentTimeMillis() < end) { "No camera notification" }
            idle()
            Thread.sleep(20)
        }
        val shown = notifications.getNotification(151515)
        // The notification's first action must open the camera's QR URL with redirectTo=camera.
        assertEquals("https://events.example/qr/ev1?redirectTo=camera", shadowOf(shown.actions[0].actionIntent).savedIntent.dataString)
        val closes = get<GetCurrentEventUseCase>()()!!.endDate.timestamp!!.simpleTime
        // Alarms with a repeat interval are the refresh: there must be exactly one, repeating
        // every fifteen minutes. The one-shot alarms fire at the camera's end and revealDelay 12
        // hours later; with the end at T, the sorted triggers are T and T + 43,200,000 ms.
        val (refresh, once) = alarms.scheduledAlarms.partition { it.interval > 0 }
        assertEquals(15.minutes.inWholeMilliseconds, refresh.single().interval)
        assertEquals(listOf(closes, closes + 12.hours.inWholeMilliseconds), once.map { it.triggerAtTime }.sorted())
    }

    private companion object {
        /**
         * Key of the node under the event's interactive_submissions that the test reads and
         * writes.
         */
        const val NODE = "1915A747-6CCE-43D6-84AF-3BF93DDDB131"
    }
}
