/*
 * Drives the cover screens that CoverNavigation starts from a launched landing activity and checks
 * what they show. The minimal cover takes its texts from an EventTheme. The legacy cover gets its
 * elements from a raw theme map through toCoverElements and draws its labels on a canvas. An event
 * opened by link goes to the camera, and each cover's continue button leads there as well.
 */
package com.tallaria.pov.features.cover

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.tallaria.pov.AppTest
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import com.tallaria.pov.business.newCamera
import com.tallaria.pov.business.event.mapper.cover.toCoverElements
import com.tallaria.pov.business.model.event.theme.EventTheme
import com.tallaria.pov.features.cover.screen.legacy.LegacyCoverActivity
import com.tallaria.pov.features.cover.screen.legacy.view.CoverCanvasView
import com.tallaria.pov.features.cover.screen.minimal.MinimalCoverActivity
import com.tallaria.pov.navigation.navigators.CoverNavigation
import com.tallaria.pov.presentation.camera.CameraActivity
import com.tallaria.pov.presentation.landing.eventLink
import com.tallaria.pov.presentation.landing.idleUntil
import com.tallaria.pov.presentation.landing.launchLanding
import com.tallaria.pov.presentation.landing.signInAs
import com.tallaria.pov.presentation.landing.startedScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CoverTest : AppTest() {

    @Test
    fun `the minimal cover shows the event's theme and closes`() {
        val landing = launchLanding().get()
        get<CoverNavigation>().navigateToMinimal(landing, EventTheme("Welcome", "Take your shots", "Start", null))

        val cover = landing.startedScreen<MinimalCoverActivity>()
        assertEquals("Welcome", cover.findViewById<TextView>(R.id.textTitle).text.toString())
        assertEquals("Take your shots", cover.findViewById<TextView>(R.id.textSubtitle).text.toString())
        assertEquals("Start", cover.findViewById<TextView>(R.id.continueButton).text.toString())
        // The close button ends the cover screen itself.
        cover.findViewById<android.view.View>(R.id.closeButton).performClick()
        assertTrue(cover.isFinishing)
    }

    @Test
    fun `the legacy cover draws the labels of the event's cover and shows its button`() {
        // The labels are listed subtitle first but carry zIndex 2 and 1. The drawn order asserted
        // below, title then subtitle, shows they are drawn by zIndex, lowest first, not in list
        // order.
        val theme = mapOf(
            "title" to "Anna & Ben",
            "subtitle" to "June 5th",
            "button" to mapOf("title" to "Open the camera", "titleColor" to "#FFFFFF", "background" to mapOf("color" to "#5D3FD3")),
            "labels" to listOf(
                mapOf("id" to "subtitle", "zIndex" to 2, "color" to "#FFFFFF", "centerPercentage" to mapOf("x" to 0.5, "y" to 0.4)),
                mapOf("id" to "title", "zIndex" to 1, "color" to "#FFFFFF", "textAlignment" to "left"),
            ),
        )
        val landing = launchLanding().get()
        get<CoverNavigation>().navigateToLegacy(landing, theme.toCoverElements(themeId = "default"))

        val cover = landing.startedScreen<LegacyCoverActivity>()
        assertEquals("Open the camera", cover.findViewById<TextView>(R.id.nextButton).text.toString())
        // An off-screen 360×640 bitmap gives the view somewhere to draw, and Robolectric's shadow
        // canvas records each text drawn, in order.
        val canvas = Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))
        cover.findViewById<CoverCanvasView>(R.id.canvasDrawer).draw(canvas)
        val drawn = (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it).text }
        assertEquals(listOf("Anna & Ben", "June 5th"), drawn)
    }

    @Test
    fun `an event without a cover opens the camera, and each cover's continue opens it too`() {
        runBlocking {
            get<CreateEventUseCase>()(newCamera("ev1")).first()
            // The stored event's android field is set to false after creation; with that, opening
            // the link is expected to lead straight to the camera.
            Firebase.firestore.collection("episodes").document("ev1").update("android", false).await()
        }
        signInAs("jane@mail.example")
        val landing = launchLanding(eventLink("ev1")).get()
        // Signing in comes before launching, and idleUntil waits until the landing has started a
        // screen. That screen must be the camera, showing the event name from newCamera.
        idleUntil { shadowOf(landing).peekNextStartedActivity() != null }
        val camera = landing.startedScreen<CameraActivity>()
        assertEquals("Anna & Ben", camera.findViewById<TextView>(com.tallaria.pov.R.id.eventThumbText).text.toString())

        get<CoverNavigation>().navigateToMinimal(landing, EventTheme("Welcome", "Take your shots", "Start", null))
        // After its continue button is clicked, the camera is looked up among the screens the
        // minimal cover started.
        landing.startedScreen<MinimalCoverActivity>().apply { findViewById<android.view.View>(R.id.continueButton).performClick() }
            .startedScreen<CameraActivity>()
        // A theme holding only a title is enough for the legacy cover, whose next button also
        // leads to the camera.
        get<CoverNavigation>().navigateToLegacy(landing, mapOf("title" to "Anna & Ben").toCoverElements(themeId = "default"))
        landing.startedScreen<LegacyCoverActivity>().apply { findViewById<android.view.View>(R.id.nextButton).performClick() }
            .startedScreen<CameraActivity>()
    }
}
