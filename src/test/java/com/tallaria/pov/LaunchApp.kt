package com.tallaria.pov

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app as a user would: the manifest's launcher activity, with -Dlink=<url> as the intent's
 * data when given, then prints what the screen shows. Run it with
 * mvn test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlink=...]
 */
class LaunchApp : AppTest() {

    @Test
    fun launch() {
        startFunctionsServer()
        val context = ApplicationProvider.getApplicationContext<POVApplication>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("link")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        println("=== ${activity.javaClass.simpleName}")
        print(ScreenPrinter.describe(activity.window.decorView.findViewById(android.R.id.content)))
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        shadowOf(activity).nextStartedActivity?.let { println("Started: ${it.component?.className ?: it.action} ${it.data ?: ""}") }
    }
}
