package com.tallaria.pov

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import com.tallaria.pov.business.newCamera
import com.tallaria.pov.presentation.landing.latestDialogMessage
import com.tallaria.pov.presentation.landing.signInWithEmail
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app as a user would: the manifest's launcher activity, with -Dlink=<url> as the intent's
 * data when given, then prints what the screen shows. -Dsample=true first puts a sample camera in the
 * stand-ins (link https://events.example/qr/sample); -Demail=<address> signs in where the screen offers
 * it: types the address, then opens the link sent to it. Run it with
 * mvn test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlink=...] [-Dsample=true] [-Demail=...]
 */
class LaunchApp : AppTest() {

    @Test
    fun launch() {
        startFunctionsServer()
        if (System.getProperty("sample") == "true") {
            runBlocking { get<CreateEventUseCase>()(newCamera("sample")).first() }
            println("Sample camera: https://events.example/qr/sample")
        }
        val context = ApplicationProvider.getApplicationContext<POVApplication>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("link")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        val activity = controller.get()
        printScreen(activity)

        val signInButton = activity.findViewById<View>(R.id.signInButton)
        System.getProperty("email")?.takeIf { it.isNotBlank() && signInButton?.isVisible == true }?.let { email ->
            signInButton.performClick()
            (activity as AppCompatActivity).signInWithEmail(email)
            settle()
            println("=== Sign-in: $email")
            latestDialogMessage()?.let { println("Dialog: $it") }
            ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
            FirebaseAuth.getSentLinks().lastOrNull()?.let { link ->
                println("Opening the sent link: $link")
                controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                settle()
            }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        shadowOf(activity).nextStartedActivity?.let { next ->
            println("Started: ${next.component?.className ?: next.action} ${next.data ?: ""}")
            if (next.component?.packageName == context.packageName) {
                @Suppress("UNCHECKED_CAST")
                printScreen(Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get())
            }
        }
    }

    private fun printScreen(activity: Activity) {
        settle()
        println("=== ${activity.javaClass.simpleName}")
        print(ScreenPrinter.describe(activity.window.decorView.findViewById(android.R.id.content)))
    }

    /**
     * Lets the screen take in what the stand-ins answer.
     */
    private fun settle() = repeat(SETTLE_STEPS) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private companion object {
        const val SETTLE_STEPS = 30
    }
}
