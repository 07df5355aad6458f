/*
 * Drives the voicemail setup sheet in Robolectric and checks what the host sees against what
 * reaches the functions server stub: toasts, the formatted number, the inbox badge and the started
 * web view. openSheet launches the sheet for one fixed event on the shared host and returns its
 * view once the main thread has settled. enterAndCall types a number and taps the greeting button,
 * settling after each step so toasts and server calls are in place before the asserts. Call counts
 * are read as a baseline before acting, so only the calls a test causes are counted.
 */
package com.tallaria.pov.features.voicemail

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.badge.BadgeDrawable
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.HttpsFunctionsServer
import com.tallaria.pov.AppTest
import com.tallaria.pov.LaunchApp
import com.tallaria.pov.business.model.session.SignInMethod
import com.tallaria.pov.business.session.usecase.SendAuthLinkUseCase
import com.tallaria.pov.business.session.usecase.SignInUseCase
import com.tallaria.pov.features.eventCreation.R
import com.tallaria.pov.features.eventCreation.ui.voicemail.VoicemailSetupSheet
import com.tallaria.pov.features.hostActivity
import com.tallaria.pov.features.settle
import com.tallaria.pov.features.webview.screen.DefaultWebViewActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

class VoicemailSetupTest : AppTest() {

    /**
     * Created lazily, so the host activity is built only when a test first touches it; the
     * rotation test builds its own activity instead.
     */
    private val host by lazy { hostActivity() }

    private fun openSheet(): View {
        with(VoicemailSetupSheet) { host.supportFragmentManager.launchVoicemailSetupSheet("wedding-ana-ben", "Ana & Ben's wedding", null) }
        settle()
        // Looked up by tag only after settle(), because the launcher's fragment transaction has to
        // run first; before that the lookup is null and !! throws.
        return host.supportFragmentManager.findFragmentByTag("VoicemailSetupSheet")!!.requireView()
    }

    private fun View.enterAndCall(phoneNumber: String) {
        findViewById<EditText>(R.id.phoneNumberInput).setText(phoneNumber)
        // Settling between typing and clicking lets work queued by the text change run before the
        // button reads the field, as it would for a real user.
        settle()
        findViewById<View>(R.id.setupGreetingButton).performClick()
        settle()
    }

    @Test
    fun `a host gets the greeting call once a minute and opens the inbox of new voicemails`() {
        // Signs in by email link: the link used is the last one the auth stub recorded for the
        // address, and first() waits for each flow's first value. The badge count of 2 is expected
        // from the loaded sample data for this signed-in host.
        LaunchApp.loadData(File("stubs/data/sample.json"))
        startFunctionsServer()
        runBlocking {
            get<SendAuthLinkUseCase>()("ana@mail.example").first()
            get<SignInUseCase>()(SignInMethod.EmailLink(FirebaseAuth.getSentLinks().last())).first()
        }
        val sheet = openSheet()
        val inbox = sheet.findViewById<View>(R.id.openInboxButtonContainer)
        assertEquals(2, (inbox.foreground as BadgeDrawable).number)

        // Baseline of recorded calls, so the final count check sees only this test's calls:
        // exactly one, since the invalid number and the repeated tap must add none.
        val calls = HttpsFunctionsServer.getRequestedCalls().size
        sheet.enterAndCall("+33 6 12 34 56 78")
        assertEquals("Enter a valid phone number.", ShadowToast.getTextOfLatestToast())
        // A ten-digit number without a country code is expected to be taken as a US number: it is
        // shown as (201) 555-0123 and sent as +12015550123, followed by a further value the server
        // stub records.
        sheet.enterAndCall("2015550123")
        assertEquals("(201) 555-0123", sheet.findViewById<EditText>(R.id.phoneNumberInput).text.toString())
        assertEquals("Calling you now: record your greeting after the beep.", ShadowToast.getTextOfLatestToast())
        assertEquals("+12015550123 482913", HttpsFunctionsServer.getRequestedCalls().last())
        // A second tap within the minute must be refused with the wait toast and add no call.
        sheet.findViewById<View>(R.id.setupGreetingButton).performClick()
        settle()
        assertEquals("Please wait a minute before asking for another call.", ShadowToast.getTextOfLatestToast())
        assertEquals(calls + 1, HttpsFunctionsServer.getRequestedCalls().size)

        sheet.findViewById<View>(R.id.openInboxButton).performClick()
        settle()
        // The inbox opens in the app's web view activity with the event's voicemail URL under
        // url_arg, and opening it clears the badge from the container's foreground.
        val web = shadowOf(host).nextStartedActivity
        assertEquals(DefaultWebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://events.example/voicemail/wedding-ana-ben", web.getStringExtra("url_arg"))
        assertNull(inbox.foreground)
    }

    @Test
    fun `rotated, the sheet keeps its camera`() {
        // Builds a plain AppCompatActivity rather than using the shared host, so recreate() can
        // stand for a rotation.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        with(VoicemailSetupSheet) { host.get().supportFragmentManager.launchVoicemailSetupSheet("wedding-ana-ben", "Ana & Ben's wedding", null) }
        settle()
        // After recreation the sheet is found again by tag; its title and inbox URL must still
        // come from the launch arguments, so these have to survive the fragment being rebuilt.
        val rotated = host.recreate().get()
        settle()
        val sheet = rotated.supportFragmentManager.findFragmentByTag("VoicemailSetupSheet")!!.requireView()
        assertEquals("Ana & Ben's wedding", sheet.findViewById<TextView>(R.id.previewName).text.toString())
        sheet.findViewById<View>(R.id.openInboxButton).performClick()
        settle()
        assertEquals("https://events.example/voicemail/wedding-ana-ben", shadowOf(rotated).nextStartedActivity.getStringExtra("url_arg"))
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun `a number of a country without greeting calls is refused`() {
        val sheet = openSheet()
        val calls = HttpsFunctionsServer.getRequestedCalls().size
        sheet.enterAndCall("06 12 34 56 78")
        assertEquals("Greeting calls are available for US, Canadian and UK numbers only.", ShadowToast.getTextOfLatestToast())
        assertEquals(calls, HttpsFunctionsServer.getRequestedCalls().size)
    }
}
