/*
 * Gives screen tests a signed-in guest joined to a camera, and a way to open a screen the way the
 * app routes to it. joinCamera creates the camera, signs in by email link and joins the fetched
 * event. open runs a MainNavigation route, turns the started intent into a live activity, and
 * keeps its controller in screen for recreation. idle and waitUntil let queued work run before
 * asserts.
 */
package com.tallaria.pov.presentation

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.tallaria.pov.AppTest
import com.tallaria.pov.business.event.model.EventRequestType
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import com.tallaria.pov.business.event.usecase.v2.GetEventDataUseCase
import com.tallaria.pov.business.event.usecase.v2.MakeUserJoinEventUseCase
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.model.session.SignInMethod
import com.tallaria.pov.business.newCamera
import com.tallaria.pov.business.session.usecase.SendAuthLinkUseCase
import com.tallaria.pov.business.session.usecase.SignInUseCase
import com.tallaria.pov.navigation.navigators.MainNavigation
import com.tallaria.pov.presentation.landing.idleUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.os.Looper

/**
 * A guest signed in and joined to a camera, which is the current event; screens open by their route.
 */
abstract class ScreenTest : AppTest() {

    /**
     * Read from the application on each access rather than stored, so it always follows the
     * current test's application.
     */
    protected val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * The steps must run in this order, because the event has to exist before it can be fetched by
     * URL. The sign-in uses the last link the auth stub recorded, never an earlier one.
     * runBlocking holds the caller until the join finishes.
     */
    protected fun joinCamera(info: EventCreationInfo = newCamera("ev1"), email: String = "guest@mail.example"): POVUser = runBlocking {
        get<CreateEventUseCase>()(info).first()
        get<SendAuthLinkUseCase>()(email).first()
        val user = get<SignInUseCase>()(SignInMethod.EmailLink(FirebaseAuth.getSentLinks().last())).first()!!
        val event = get<GetEventDataUseCase>()(EventRequestType.ByURL("https://events.example/qr/${info.id}"))
        get<MakeUserJoinEventUseCase>()(user, event)
        user
    }

    /**
     * The screen that open started last, to rotate it.
     */
    protected lateinit var screen: ActivityController<out Activity>

    /**
     * Runs the route, then starts the screen it asked for.
     */
    protected inline fun <reified T : Activity> open(route: MainNavigation.(Context) -> Unit): T {
        get<MainNavigation>().route(context)
        // A route only starts an intent; the intent is read from the application shadow and
        // checked against T, so a wrong route fails naming the component it opened.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        check(intent.component?.className == T::class.java.name) { "The route opened ${intent.component}" }
        // setup() takes the activity through create, start and resume; the controller is kept in
        // screen so tests can call recreate() to rotate, and idle() then runs posted main-thread
        // work.
        return Robolectric.buildActivity(T::class.java, intent).setup().also { screen = it }.get().also { idle() }
    }

    /**
     * Runs the tasks queued on the main looper that are due now.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lets the main thread and the app's background work run until the condition holds.
     */
    protected fun waitUntil(condition: () -> Boolean) = idleUntil(condition)
}
