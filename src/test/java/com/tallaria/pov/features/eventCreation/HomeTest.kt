/*
 * Exercises the host home screen end to end on a phone-sized configuration. It covers the cameras
 * tab's hosted and joined lists, joining by a scanned code, each row's actions, and creating a
 * camera from the landing through sign-in, image choice and the paywall. It also covers an edit
 * paid as an upgrade and the settings tab. Most data is seeded through the use cases rather than
 * the screens. Every wait goes through settle, which pumps the main looper with fake time and lets
 * background threads run between rounds. nextScreen consumes the intent it returns, so each call
 * sees the next screen.
 */
package com.tallaria.pov.features.eventCreation

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.features.packages.PaywallActivity
import com.tallaria.pov.features.packages.PaywallTest
import com.tallaria.pov.features.packages.ui.components.tierselector.TierSelectorTestTags
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import org.junit.Rule
import org.robolectric.annotation.Config
import java.io.File
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.budiyev.android.codescanner.CodeScannerView
import com.google.firebase.database.FirebaseDatabase
import com.tallaria.pov.AppTest
import com.tallaria.pov.ScreenPrinter
import com.tallaria.pov.business.event.model.EventRequestType
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import com.tallaria.pov.business.event.usecase.v2.GetEventDataUseCase
import com.tallaria.pov.business.event.usecase.v2.MakeUserJoinEventUseCase
import com.tallaria.pov.business.guest
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.newCamera
import com.tallaria.pov.business.session.usecase.GetSessionDataUseCase
import com.tallaria.pov.features.eventCreation.creation.SelectImageActivity
import com.tallaria.pov.features.eventCreation.creation.model.EventDetails
import com.tallaria.pov.features.eventCreation.home.HomeActivity
import com.tallaria.pov.features.guest_limit.screen.GuestLimitActivity
import com.tallaria.pov.features.eventCreation.ui.voicemail.VoicemailSetupSheet
import com.tallaria.pov.features.qrcodesharing.ui.styles.QRCodeStylesActivity
import com.tallaria.pov.presentation.camera.CameraActivity
import com.tallaria.pov.presentation.gallery.GalleryActivity
import com.tallaria.pov.presentation.landing.LandingActivity
import com.tallaria.pov.presentation.landing.eventLink
import com.tallaria.pov.presentation.landing.launchLanding
import com.tallaria.pov.presentation.landing.signInAs
import com.tallaria.pov.features.eventCreation.signin.SignInActivity
import com.tallaria.pov.shared_ui.components.bottomsheet.QRCodeScanBottomSheet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Date

/**
 * On a phone-sized screen, where the paywall shows its tiers and its publish button.
 */
@Config(qualifiers = "w412dp-h915dp")
class HomeTest : AppTest() {

    /**
     * An empty compose rule starts no activity of its own; the paywall is launched later with
     * ActivityScenario, and the rule's finders reach its compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Blocks until the creation flow emits once, so the event exists before a screen reads it.
     */
    private fun publish(info: EventCreationInfo) = runBlocking { get<CreateEventUseCase>()(info).first() }

    private fun join(user: POVUser, id: String) = runBlocking {
        // The event is read from its link, as for a guest opening it, and then the user joins it.
        val event = get<GetEventDataUseCase>()(EventRequestType.ByURL(eventLink(id)))
        get<MakeUserJoinEventUseCase>()(user, event)
    }

    /**
     * setup takes the activity to resumed, and settle then lets its first loads reach the views.
     */
    private fun startHome(): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java).setup().also { settle() }

    /**
     * Runs the main thread, with time passing, until the stand-ins' answers have reached the screen.
     */
    private fun settle(until: () -> Boolean = { true }) {
        // Runs at most 50 rounds. Each round advances the looper by 100 ms and then sleeps 20 ms
        // of real time, so a condition that never holds gives up after about 5 s of looper time
        // and 1 s of sleep. The default condition returns after the first round.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * A text dump of the content view, used in assertions and as a failure message.
     */
    private fun Activity.screen() = ScreenPrinter.describe(findViewById(android.R.id.content))

    private fun Activity.row(list: Int, position: Int = 0): View {
        // Rows are bound asynchronously, so this waits for the holder; if it never appears, the !!
        // below fails the test.
        settle { findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position) != null }
        return findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun Activity.nextScreen(): Intent {
        // Peeking waits without consuming the intent; nextStartedActivity then removes it, so the
        // following call sees only later screens.
        settle { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Acts on the newest dialog, which must be an AlertDialog; which is one of the
     * DialogInterface.BUTTON_ values.
     */
    private fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        settle()
    }

    @Test
    fun `the cameras tab lists the user's hosted and joined cameras, refreshed on each start`() {
        val host = signInAs("host@mail.example")
        val home = startHome()
        // Before any camera exists the empty state is shown, and the screen dump serves as the
        // failure message.
        assertTrue(home.get().screen(), home.get().findViewById<View>(R.id.llNoCamera).isShown)

        publish(newCamera("ev1").copy(creatorId = host.uid))
        // ev1 is hosted by the signed-in user, while ev2 belongs to another host and is joined, so
        // one camera lands in each list.
        publish(newCamera("ev2").copy(creatorId = "other-host", name = "Beach party"))
        join(host, "ev2")
        // A full stop and restart makes the home load its lists again.
        home.pause().stop().restart().start().resume()
        val hosted = home.get().row(R.id.rvHosting)
        val joined = home.get().row(R.id.rvParticipating)

        assertTrue(ScreenPrinter.describe(hosted).contains("\"Anna & Ben\""))
        assertTrue(ScreenPrinter.describe(joined).contains("\"Beach party\""))
        assertFalse(home.get().findViewById<View>(R.id.llNoCamera).isShown)
        // The voicemail action stays hidden until the flags/voicemails flag is true; after the
        // flag is set, another restart must show it.
        assertFalse(hosted.findViewById<View>(R.id.rlVoicemailHosting).isShown)

        runBlocking { FirebaseDatabase.getInstance().getReference("flags/voicemails").setValue(true).await() }
        home.pause().stop().restart().start().resume()
        settle { home.get().row(R.id.rvHosting).findViewById<View>(R.id.rlVoicemailHosting).isShown }
        assertTrue(home.get().row(R.id.rvHosting).findViewById<View>(R.id.rlVoicemailHosting).isShown)
    }

    @Test
    fun `a scanned code of a full camera leads to the guest limit, one of no camera to its toast`() {
        signInAs("host@mail.example")
        // "full" is published by another host with participantsNumber 1 and then joined by guest
        // a, which the test expects to leave it full.
        publish(newCamera("full").copy(creatorId = "other-host", participantsNumber = 1))
        join(guest("a"), "full")
        val home = startHome().get()

        // Text that is no event link ends in the failed-to-get-event toast, while a link to the
        // full camera opens the guest limit screen.
        home.scan("hello")
        assertEquals(home.getString(R.string.failed_to_get_event_data_toast), ShadowToast.getTextOfLatestToast())
        home.scan(eventLink("full"))
        assertEquals(GuestLimitActivity::class.java.name, home.nextScreen().component!!.className)
    }

    /**
     * Joins by QR code: the camera permission of the manifest is granted here, so the scanner opens
     * at once and reads the code.
     */
    private fun HomeActivity.scan(code: String) {
        // The join button opens the scanner bottom sheet, found here by its tag, and decode feeds
        // the text in as a scanned code.
        findViewById<View>(R.id.llJoin).performClick()
        settle()
        val sheet = supportFragmentManager.findFragmentByTag("scannerSheet") as QRCodeScanBottomSheet
        sheet.requireView().findViewById<CodeScannerView>(com.tallaria.pov.shared_ui.R.id.scannerView).decode(code)
        // Waits for either outcome, a toast or a started screen.
        settle { ShadowToast.getTextOfLatestToast() != null || shadowOf(this).peekNextStartedActivity() != null }
    }

    @Test
    fun `rows open the camera, the gallery or the developing toast, and share, show the QR styles of, set up voicemail for and edit a camera`() {
        val host = signInAs("host@mail.example")
        // ev1 ends in a day and is running. ev0 ended an hour ago with a 12-hour reveal delay, so
        // it is still developing for 11 more hours. ev2 ended an hour ago with no delay, so its
        // gallery is open.
        val anHourAgo = Date(System.currentTimeMillis() - 3_600_000)
        publish(newCamera("ev1").copy(creatorId = host.uid))
        publish(newCamera("ev0").copy(creatorId = host.uid, name = "Yesterday", endDate = anHourAgo, revealDelay = 12))
        publish(newCamera("ev2").copy(creatorId = "other-host", name = "Last week", endDate = anHourAgo, revealDelay = 0))
        join(host, "ev2")
        // The voicemail flag is on from the start, so hosted rows show the voicemail action.
        runBlocking { FirebaseDatabase.getInstance().getReference("flags/voicemails").setValue(true).await() }
        val home = startHome().get()
        // Both hosted rows are fetched because their order is not assumed, and the running one is
        // picked by its name.
        val rows = listOf(home.row(R.id.rvHosting, 0), home.row(R.id.rvHosting, 1))
        val running = rows.first { ScreenPrinter.describe(it).contains("Anna & Ben") }

        running.performClick()
        assertEquals(CameraActivity::class.java.name, home.nextScreen().component!!.className)
        home.row(R.id.rvParticipating).performClick()
        assertEquals(GalleryActivity::class.java.name, home.nextScreen().component!!.className)
        // The other hosted row is ev0, which is still developing, so clicking it only shows a
        // toast.
        rows.first { it !== running }.performClick()
        settle()
        assertEquals(home.getString(R.string.camera_tab_event_developing_toast), ShadowToast.getTextOfLatestToast())

        running.findViewById<View>(R.id.rlShareHosting).performClick()
        // Sharing goes through a chooser that wraps the event's /qr/ link as plain text.
        val chooser = home.nextScreen()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(
            "https://app.example/qr/ev1",
            chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        )

        running.findViewById<View>(R.id.rlQrHosting).performClick()
        assertEquals(QRCodeStylesActivity::class.java.name, home.nextScreen().component!!.className)
        running.findViewById<View>(R.id.rlVoicemailHosting).performClick()
        settle { home.supportFragmentManager.findFragmentByTag("VoicemailSetupSheet") != null }
        assertTrue(home.supportFragmentManager.findFragmentByTag("VoicemailSetupSheet") is VoicemailSetupSheet)

        running.findViewById<View>(R.id.rlEditHosting).performClick()
        val edit = home.nextScreen()
        assertEquals(SelectImageActivity::class.java.name, edit.component!!.className)
        // The edit screen gets the event's details under the select_image key, with the id set and
        // edit mode on.
        val details = edit.getParcelableExtra("select_image", EventDetails::class.java)!!
        assertEquals("ev1" to true, details.id to details.isEditMode)
    }

    /**
     * Picks the image through the system picker, continues to the paywall and publishes there with
     * the given choice; the paywall's result ends the image screen.
     */
    private fun SelectImageActivity.publish(choose: () -> Unit) {
        // The photo row asks for content with ACTION_GET_CONTENT, and the test answers RESULT_OK
        // with the image Uri, as a picker would.
        findViewById<View>(R.id.rlPhoto).performClick()
        val picker = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        shadowOf(this).receiveResult(picker, Activity.RESULT_OK, Intent().setData(image))
        findViewById<View>(R.id.rlContinue).performClick()
        val paywallIntent = shadowOf(this).nextStartedActivityForResult.intent
        // The paywall is launched for real so its compose nodes exist, and its result is fed back
        // to the image screen, which must then finish.
        ActivityScenario.launchActivityForResult<PaywallActivity>(paywallIntent).use { paywall ->
            compose.waitForIdle()
            choose()
            compose.waitForIdle()
            shadowOf(this).receiveResult(paywallIntent, paywall.result.resultCode, paywall.result.resultData)
        }
        assertTrue(isFinishing)
    }

    private val image: Uri
        get() = Uri.fromFile(File(ApplicationProvider.getApplicationContext<Context>().filesDir, "cover.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        })

    @Test
    fun `the landing's create leads through sign-in to the host home, where a camera is created and listed`() {
        val landing = launchLanding()
        // While signed out, the landing's create button starts the sign-in screen.
        landing.get().findViewById<View>(com.tallaria.pov.R.id.createEventButton).performClick()
        assertEquals(SignInActivity::class.java.name, landing.get().nextScreen().component!!.className)
        signInAs("host@mail.example")
        // After signing in, pausing and resuming the landing makes it start the host home.
        landing.pause().resume()
        val homeIntent = landing.get().nextScreen()
        assertEquals(HomeActivity::class.java.name, homeIntent.component!!.className)

        // The home is built from the same intent the landing started, so any extras reach it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().also { settle() }
        home.get().moveToTab(R.id.itemCreate)
        home.get().findViewById<EditText>(R.id.edtInput).setText("Garden party")
        home.get().findViewById<View>(R.id.rlContinue).performClick()
        // Continue starts the image screen for a result, and the home is paused and stopped as it
        // would be beneath that screen.
        val selectIntent = shadowOf(home.get()).nextStartedActivityForResult.intent
        home.pause().stop()
        Robolectric.buildActivity(SelectImageActivity::class.java, selectIntent).setup().get().publish {
            // Choosing the Mini tier and publishing creates the camera.
            compose.onNodeWithTag(TierSelectorTestTags.tierCell(TierDisplayModel.Mini)).performClick()
            compose.onNodeWithText("Publish").performClick()
        }
        // The image screen's OK is handed back to the home. After a restart the home lists the new
        // camera and shows the first page of its pager.
        shadowOf(home.get()).receiveResult(selectIntent, Activity.RESULT_OK, null)
        home.restart().start().resume()

        assertTrue(ScreenPrinter.describe(home.get().row(R.id.rvHosting)).contains("\"Garden party\""))
        assertEquals(0, home.get().findViewById<ViewPager>(R.id.vpContainer).currentItem)
    }

    /**
     * PaidStore from PaywallTest replaces the store, and the payments package is instrumented so
     * Robolectric can apply that shadow to classes in it.
     */
    @Test
    @Config(shadows = [PaywallTest.PaidStore::class], instrumentedPackages = ["com.tallaria.pov.core.payments"])
    fun `a hosted camera's edit goes through the paywall's upgrade and updates the camera`() {
        val host = signInAs("host@mail.example")
        // ev3 starts as a CLASSIC camera for 50 guests.
        publish(newCamera("ev3", guests = 50, tier = EventTier.CLASSIC).copy(creatorId = host.uid))
        val home = startHome().get()
        home.row(R.id.rvHosting).findViewById<View>(R.id.rlEditHosting).performClick()

        Robolectric.buildActivity(SelectImageActivity::class.java, home.nextScreen()).setup().get().publish {
            // The guests upgrade is bought through the paywall. Afterwards the stored camera has
            // 100 guests and the chosen image as its thumbnail.
            compose.onNodeWithText("GUESTS UPGRADE").performClick()
            compose.onNodeWithText("Upgrade").performClick()
        }

        val updated = runBlocking { get<GetEventDataUseCase>()(EventRequestType.ByIdAndType("ev3", EventType.SCHEDULED)) }
        assertEquals(100 to image.toString(), updated.maxGuests to updated.thumbnailUrl)
    }

    @Test
    fun `settings show and rename the user, write to support, sign out, and delete the account`() {
        signInAs("host@mail.example")
        val home = startHome()
        home.get().moveToTab(R.id.itemSettings)
        // Until a name is set, the user name field shows the email.
        settle { home.get().findViewById<android.widget.TextView>(R.id.userNameText).text.isNotEmpty() }
        assertTrue(home.get().screen().contains("userNameText \"host@mail.example\""))

        home.get().findViewById<View>(R.id.editProfileButton).performClick()
        // The rename dialog's input is filled in and confirmed, and the new name must then reach
        // the settings screen.
        settle { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<EditText>(R.id.edtInput)!!.setText("Jane Host")
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        settle { home.get().screen().contains("userNameText \"Jane Host\"") }
        assertTrue(home.get().screen().contains("userNameText \"Jane Host\""))

        home.get().findViewById<View>(R.id.rlTextSupport).performClick()
        // Support by text and by mail each start an intent whose data scheme is smsto and mailto
        // respectively.
        assertEquals("smsto", shadowOf(home.get()).nextStartedActivity.data!!.scheme)
        home.get().findViewById<View>(R.id.rlMailSupport).performClick()
        assertEquals("mailto", shadowOf(home.get()).nextStartedActivity.data!!.scheme)

        home.get().findViewById<View>(R.id.rlLogOut).performClick()
        // Confirming sign-out ends the session and starts the landing.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(get<GetSessionDataUseCase>()().isLoggedIn)
        assertEquals(LandingActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component!!.className)

        val user = signInAs("host@mail.example")
        home.get().findViewById<View>(R.id.rlDeleteAccount).performClick()
        // Deleting the account also ends the session, and signing in again with the same email
        // yields a different uid, so the old account is gone.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(get<GetSessionDataUseCase>()().isLoggedIn)
        assertNotEquals(user.uid, signInAs("host@mail.example").uid)
    }
}
