/*
 * Robolectric tests of email-link sign-in from two places. The first is the landing, opened with
 * an event link by a guest who is not signed in. The second is SignInActivity, reached through
 * EventCreationNavigation. In both, the address is typed with signInWithEmail, and the link is
 * then taken from the outbox in FirebaseAuth.getSentLinks. It is fed back as an ACTION_VIEW
 * intent, either to the running landing or to a freshly launched one.
 */
package com.tallaria.pov.presentation.landing

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.tallaria.pov.AppTest
import com.tallaria.pov.POVApplication
import com.tallaria.pov.R
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import com.tallaria.pov.business.newCamera
import com.tallaria.pov.business.session.usecase.GetSessionDataUseCase
import com.tallaria.pov.features.cover.screen.legacy.LegacyCoverActivity
import com.tallaria.pov.features.eventCreation.signin.SignInActivity
import com.tallaria.pov.navigation.navigators.EventCreationNavigation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SignInTest : AppTest() {

    private val app get() = ApplicationProvider.getApplicationContext<POVApplication>()

    @Test
    fun `a guest who is not signed in signs in with the emailed link and joins the event`() {
        runBlocking { get<CreateEventUseCase>()(newCamera("ev1")).first() }
        val controller = launchLanding(eventLink("ev1"))
        val landing = controller.get()
        val signIn = landing.findViewById<View>(R.id.signInButton)
        // Waits until the landing shows the sign-in button to this guest, who has no session.
        idleUntil { signIn.isVisible }

        signIn.performClick()
        landing.signInWithEmail("jane@mail.example")
        // latestDialogMessage reads only a dialog that is showing, so this waits for the sent-link
        // dialog to appear.
        idleUntil { latestDialogMessage() == app.getString(R.string.email_code_sent_message) }

        // newIntent hands the link to the landing that is already running, as when the link
        // reopens the app. last() is the link that was just sent.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(FirebaseAuth.getSentLinks().last())))
        idleUntil { shadowOf(landing).peekNextStartedActivity() != null }
        // startedScreen throws if another screen was started, so this call is itself the check.
        landing.startedScreen<LegacyCoverActivity>()
    }

    @Test
    fun `the sign-in screen refuses a bad address, sends the link to a good one and closes once signed in`() {
        val landing = launchLanding().get()
        get<EventCreationNavigation>().navigateToSignIn(landing)
        // Builds the sign-in screen from the intent the navigator started, which also takes that
        // intent off the queue.
        val controller = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(landing).nextStartedActivity).setup()
        val screen = controller.get()
        val otherSignIn = screen.findViewById<View>(com.tallaria.pov.features.eventCreation.R.id.rlOtherSignIn)

        otherSignIn.performClick()
        // jane@mail is expected to be refused with the invalid-email toast.
        screen.signInWithEmail("jane@mail")
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.invalid_email_toast_text) }

        // Opens the sign-in choice again for the second try.
        otherSignIn.performClick()
        screen.signInWithEmail("jane@mail.example")
        idleUntil { latestDialogMessage() == app.getString(com.tallaria.pov.shared_ui.R.string.auth_link_sent_warning_message) }

        // The link opens the landing, which signs in; back on the sign-in screen, it closes.
        launchLanding(FirebaseAuth.getSentLinks().last())
        // Resumes only after the session reads as logged in, so the screen comes back to a
        // signed-in state.
        idleUntil { get<GetSessionDataUseCase>()().isLoggedIn }
        controller.pause().resume()
        idleUntil { screen.isFinishing }
    }
}
