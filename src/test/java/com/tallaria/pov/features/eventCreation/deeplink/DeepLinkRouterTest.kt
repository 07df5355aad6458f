/*
 * Checks that the deep-link router, opened with an event's link, sends the user to the camera, the
 * camera with its share sheet, or the gallery, depending on the link's redirectTo value. A camera
 * is created and the user is signed in through an email link first. A recording MainNavigation is
 * put in place through Koin so each route taken is appended to a list. open() builds the router
 * activity and keeps pumping the main looper until the activity finishes. The test then compares
 * the recorded order and checks that the current event has become ev1.
 */
package com.tallaria.pov.features.eventCreation.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.tallaria.pov.AppTest
import com.tallaria.pov.business.event.usecase.GetCurrentEventUseCase
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import com.tallaria.pov.business.model.session.SignInMethod
import com.tallaria.pov.business.newCamera
import com.tallaria.pov.business.session.usecase.SendAuthLinkUseCase
import com.tallaria.pov.business.session.usecase.SignInUseCase
import com.tallaria.pov.navigation.navigators.MainNavigation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DeepLinkRouterTest : AppTest() {

    /**
     * The camera and gallery screens come with their own issue: here the navigator records where the
     * router sends the user.
     */
    private val routes = mutableListOf<String>()
    /**
     * Each navigator call appends exactly one label, so the list's order is the order in which the
     * links were routed.
     */
    private val navigation = object : MainNavigation {
        override fun navigateToCamera(context: Context, shouldRouteShare: Boolean) {
            routes += if (shouldRouteShare) "camera with share sheet" else "camera"
        }

        override fun navigateToGallery(context: Context) {
            routes += "gallery"
        }
    }

    /**
     * Builds and sets up the router with a VIEW intent for the URL, then idles the main looper up
     * to 400 times with 20 ms sleeps between tries (8 s of sleeping in all). The sleep lets work
     * on other threads progress; the loop returns as soon as the activity is finishing, and
     * otherwise fails.
     */
    private fun open(url: String) {
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (router.isFinishing) return
            Thread.sleep(20)
        }
        throw AssertionError("The router did not finish for $url")
    }

    @Test
    fun `event links of notifications open the camera, its share sheet or the gallery`() = runBlocking {
        // Must be registered before any router is opened, so the recorder is the MainNavigation
        // that Koin hands out.
        loadKoinModules(module { single<MainNavigation> { navigation } })
        // Each first() waits for a flow's first emission, so the camera exists and the sign-in has
        // completed before any link is opened. The sign-in uses the last link recorded as sent.
        get<CreateEventUseCase>()(newCamera("ev1")).first()
        get<SendAuthLinkUseCase>()("jane@mail.example").first()
        get<SignInUseCase>()(SignInMethod.EmailLink(FirebaseAuth.getSentLinks().last())).first()

        // With redirectTo=camera, redirectTo=cameraShare and no redirectTo, the expected routes
        // are camera, camera with share sheet and gallery, in that order.
        open("https://events.example/qr/ev1?redirectTo=camera")
        open("https://events.example/qr/ev1?redirectTo=cameraShare")
        open("https://events.example/qr/ev1")

        assertEquals(listOf("camera", "camera with share sheet", "gallery"), routes)
        assertEquals("ev1", get<GetCurrentEventUseCase>()()?.key)
    }
}
