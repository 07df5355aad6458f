/*
 * Robolectric tests of the landing screen, driven through the steps in GuestSteps. Each test first
 * sets up events or a session by calling use cases taken from the dependency graph with get. It
 * then launches LandingActivity, either plainly or with an event link as the intent data. Because
 * the work finishes asynchronously, each test waits with idleUntil for a started screen or a toast
 * and then checks what it shows. The cases are: scanning a code, a full event, an unknown or
 * removed event, and the help and terms buttons.
 */
package com.tallaria.pov.presentation.landing

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.budiyev.android.codescanner.CodeScannerView
import com.tallaria.pov.AppTest
import com.tallaria.pov.POVApplication
import com.tallaria.pov.R
import com.tallaria.pov.business.event.model.EventRequestType
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import com.tallaria.pov.business.event.usecase.deletion.DeleteEventUseCase
import com.tallaria.pov.business.event.usecase.v2.GetEventDataUseCase
import com.tallaria.pov.business.event.usecase.v2.MakeUserJoinEventUseCase
import com.tallaria.pov.business.guest
import com.tallaria.pov.business.newCamera
import com.tallaria.pov.features.cover.screen.legacy.LegacyCoverActivity
import com.tallaria.pov.features.guest_limit.screen.GuestLimitActivity
import com.tallaria.pov.shared_ui.components.bottomsheet.QRCodeScanBottomSheet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LandingTest : AppTest() {

    private val app get() = ApplicationProvider.getApplicationContext<POVApplication>()

    /**
     * Reads the expected toast text from the string resource, so the checks follow the resource
     * and do not depend on a literal.
     */
    private fun toast(resId: Int) = app.getString(resId)

    @Test
    fun `a scanned code joins a signed-in guest to the event and opens its cover`() {
        // The event must exist before the scan, and the scanned link below carries the same id,
        // ev1.
        runBlocking { get<CreateEventUseCase>()(newCamera("ev1")).first() }
        // Signs in before launching, so the landing starts for a signed-in guest.
        signInAs("jane@mail.example")
        val landing = launchLanding().get()

        landing.findViewById<android.view.View>(R.id.scanCodeButton).performClick()
        // requireView throws until the sheet's view is created, so the test waits for a sheet that
        // has a view.
        idleUntil { landing.supportFragmentManager.fragments.any { it is QRCodeScanBottomSheet && it.view != null } }
        val sheet = landing.supportFragmentManager.fragments.first { it is QRCodeScanBottomSheet }
        // Hands the event link to the scanner as if the camera had read it.
        sheet.requireView().findViewById<CodeScannerView>(com.tallaria.pov.shared_ui.R.id.scannerView).decode(eventLink("ev1"))

        // peekNextStartedActivity leaves the intent in place, so startedScreen can still take it
        // with nextStartedActivity.
        idleUntil { shadowOf(landing).peekNextStartedActivity() != null }
        val cover = landing.startedScreen<LegacyCoverActivity>()
        assertEquals("Start", cover.findViewById<android.widget.TextView>(com.tallaria.pov.features.cover.R.id.nextButton).text)
    }

    @Test
    fun `a full event opens the guest limit screen, whose try again tells it is still full`() {
        runBlocking {
            // A limit of one participant, filled by guest a below, leaves no place for jane.
            get<CreateEventUseCase>()(newCamera("ev2").copy(participantsNumber = 1)).first()
            val event = get<GetEventDataUseCase>()(EventRequestType.ByURL(eventLink("ev2")))
            get<MakeUserJoinEventUseCase>()(guest("a"), event)
        }
        signInAs("jane@mail.example")
        // The link goes in as intent data, the way opening a link from outside would deliver it.
        val landing = launchLanding(eventLink("ev2")).get()
        idleUntil { shadowOf(landing).peekNextStartedActivity() != null }

        val guestLimit = landing.startedScreen<GuestLimitActivity>()
        val message = guestLimit.findViewById<android.widget.TextView>(com.tallaria.pov.features.guest_limit.R.id.textMessage).text
        // Passes the message as the failure text, so a failed check shows what the screen said.
        assertTrue(message.toString(), "hosty" in message)
        guestLimit.findViewById<android.view.View>(com.tallaria.pov.features.guest_limit.R.id.tryAgainButton).performClick()
        // Trying again while the event is still full ends on the could-not-join toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == toast(com.tallaria.pov.features.guest_limit.R.string.guest_limit_could_not_join_event) }
    }

    @Test
    fun `an unknown or removed event shows its toast`() {
        // No event nope was created, so the request fails with failed_to_request_event.
        launchLanding(eventLink("nope"))
        idleUntil { ShadowToast.getTextOfLatestToast() == toast(R.string.failed_to_request_event) }

        runBlocking {
            get<CreateEventUseCase>()(newCamera("ev3")).first()
            // Creating and then deleting ev3 leaves a removed event. The test expects a different
            // toast for it than for the unknown id above.
            get<DeleteEventUseCase>()("host-uid", "ev3").first()
        }
        launchLanding(eventLink("ev3"))
        // Only the latest toast is read. Since the earlier toast has other text, this wait ends
        // only once the new one shows.
        idleUntil { ShadowToast.getTextOfLatestToast() == toast(R.string.event_unavailable_text) }
    }

    @Test
    fun `help opens the chat with support for the signed-in user, terms the terms page`() {
        val user = signInAs("jane@mail.example")
        val landing = launchLanding().get()

        landing.findViewById<android.view.View>(R.id.helpButton).performClick()
        idleUntil { shadowOf(landing).peekNextStartedActivity() != null }
        // nextStartedActivity takes the chat intent off the queue, so the check after the terms
        // click reads the terms intent and not this one.
        val chat = shadowOf(landing).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        // The chat link names the signed-in user through its userId query parameter.
        assertEquals(user.uid, chat.data!!.getQueryParameter("userId"))

        landing.findViewById<android.view.View>(R.id.termsAndConditionsButton).performClick()
        // There is no wait here: the terms intent is expected to be started during the click
        // itself.
        assertEquals(Uri.parse("https://events.example/terms"), shadowOf(landing).nextStartedActivity.data)
    }
}
