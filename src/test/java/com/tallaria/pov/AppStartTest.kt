/*
 * Checks a cold start under Robolectric. The Application has started Koin, the launcher intent
 * resolves to LandingActivity, and the landing screen, once the main looper is idle, prints both
 * entry buttons.
 */
package com.tallaria.pov

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.tallaria.pov.features.settle
import com.tallaria.pov.presentation.landing.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AppStartTest : AppTest() {

    @Test
    fun `the app starts Koin and the launcher shows the landing screen`() {
        val app = ApplicationProvider.getApplicationContext<POVApplication>()
        assertNotNull(GlobalContext.getOrNull())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LandingActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(LandingActivity::class.java, launch).setup().get()
        // Idling runs the work posted during setup, so the screen is read after it has been drawn.
        shadowOf(Looper.getMainLooper()).idle()

        val screen = ScreenPrinter.describe(activity.findViewById<View>(android.R.id.content))
        // The printed screen is the assertion message, so a failure shows what was on screen.
        assertTrue(screen, "scanCodeButton \"Scan QR code\"" in screen)
        assertTrue(screen, "createEventButton \"Create a camera\"" in screen)
        // Started without a link, it asks for no event.
        settle()
        // A toast would mean the activity tried to open an event.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
