package com.tallaria.pov

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.tallaria.pov.features.settle
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Starts the app as a user would: the manifest's launcher activity, with -Dlink=<url> as the intent's
 * data when given, then prints what the screen shows. -Ddata=<file> first loads a JSON file's trees
 * into the stand-ins ("database": the Realtime Database root, "firestore": collection -> id ->
 * document, "auth": uid -> email of the accounts). -Dsteps="step; step; ..." then runs each step on the screen, dialog or sheet that shows,
 * following the activities it starts, and prints the screen after each:
 *   tap:<id name or text>   type:<id name>=<text>   back   link:<url>   grant:<permission, e.g. CAMERA>
 *   inbox (opens the link last sent by email)   pick:<file> (the system picker the screen opened answers it)
 *   notify:<action title> (taps that action of the latest notification)
 * Run it with
 * mvn test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlink=...] [-Ddata=...] [-Dsteps=...]
 */
class LaunchApp : AppTest() {

    private val app = ApplicationProvider.getApplicationContext<POVApplication>()
    private val controllers = mutableListOf<ActivityController<Activity>>()
    private val activity get() = controllers.last().get()

    @Test
    fun launch() {
        startFunctionsServer()
        System.getProperty("data")?.takeIf { it.isNotBlank() }?.let { loadData(File(it)) }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("link")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        start(intent)
        printScreen()
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            println("\n>>> $step")
            runStep(step.substringBefore(':'), step.substringAfter(':', ""))
            settle()
            printScreen()
        }
    }

    private fun runStep(action: String, argument: String) {
        when (action) {
            "tap" -> requireNotNull(findView(argument)) { "No view $argument" }.let { it.clickableSelfOrParent().performClick() }
            "type" -> (findView(argument.substringBefore('=')) as EditText).setText(argument.substringAfter('='))
            "back" -> @Suppress("DEPRECATION") (topDialog()?.onBackPressed() ?: activity.onBackPressed())
            "link" -> start(ownActivity(Intent(Intent.ACTION_VIEW, Uri.parse(argument)))
                ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(Uri.parse(argument)))
            "notify" -> shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
                .actions.first { it.title.toString() == argument }.actionIntent.send()
            "inbox" -> runStep("link", FirebaseAuth.getSentLinks().last())
            "grant" -> grant(if ('.' in argument) argument else "android.permission.$argument")
            "pick" -> shadowOf(activity).nextStartedActivityForResult.let { picker ->
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(argument).absoluteFile)))
            }
            else -> error("Unknown step $action")
        }
    }

    /**
     * A single-top activity already on top takes the intent as a new one, as on a device.
     */
    private fun start(intent: Intent) {
        val top = controllers.lastOrNull()
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        if (top != null && top.get().javaClass.name == info.name && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            top.newIntent(intent)
        } else {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            controllers += Robolectric.buildActivity(type, intent).setup()
        }
        settle()
    }

    private fun grant(permission: String) {
        shadowOf(app).grantPermissions(permission)
        shadowOf(activity).lastRequestedPermission?.let { request ->
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { app.checkSelfPermission(request.requestedPermissions[it]) })
        }
    }

    /**
     * Follows the activities of the app that were started, then prints the screen on top.
     */
    private fun printScreen() {
        val elsewhere = mutableListOf<String>()
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { started ->
            @Suppress("DEPRECATION")
            ownActivity(started)?.let(::start)
                ?: elsewhere.add("Started: ${started.action} ${started.data ?: ""} ${started.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: ""}")
        }
        controllers.removeAll { it.get().isFinishing && it != controllers.first() }
        println("=== ${activity.javaClass.simpleName}${if (activity.isFinishing) " [finished]" else ""}")
        print(ScreenPrinter.describe(activity.findViewById(android.R.id.content)))
        topDialog()?.let { println("--- ${it.javaClass.simpleName}"); print(ScreenPrinter.describe(it.window!!.decorView)) }
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        ShadowToast.reset()
        elsewhere.forEach(::println)
    }

    /**
     * The intent aimed at the app's activity that answers it, or null when none does.
     */
    private fun ownActivity(intent: Intent): Intent? =
        app.packageManager.resolveActivity(Intent(intent).setPackage(app.packageName), PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.let { Intent(intent).setClassName(app, it.name) }

    private fun topDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun findView(name: String): View? {
        val roots = listOfNotNull(topDialog()?.window?.decorView, activity.window.decorView)
        return roots.firstNotNullOfOrNull { root -> root.find { view ->
            view.isShown && (view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name ||
                (view is TextView && view.text.toString() == name))
        } }
    }

    private fun View.find(matches: (View) -> Boolean): View? =
        if (matches(this)) this else (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(matches) }
        }

    private fun View.clickableSelfOrParent(): View =
        if (hasOnClickListeners() || parent !is View) this else (parent as View).clickableSelfOrParent()

    companion object {
        /**
         * Loads a JSON file's trees into the Realtime Database and Firestore stand-ins, and its
         * accounts (uid -> email) into the Auth stand-in.
         */
        fun loadData(file: File) {
            val json = JSONObject(file.readText())
            json.optJSONObject("auth")?.let { accounts ->
                accounts.keys().forEach { uid -> FirebaseAuth.getInstance().addAccount(uid, accounts.getString(uid)) }
            }
            json.optJSONObject("database")?.let { FirebaseDatabase.getInstance().reference.setValue(plain(it)) }
            json.optJSONObject("firestore")?.let { collections ->
                collections.keys().forEach { collection ->
                    val documents = collections.getJSONObject(collection)
                    documents.keys().forEach { id ->
                        FirebaseFirestore.getInstance().collection(collection).document(id).set(plain(documents.getJSONObject(id)))
                    }
                }
            }
        }

        private fun plain(value: Any?): Any? = when (value) {
            is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
            is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
            is Int -> value.toLong()
            JSONObject.NULL -> null
            else -> value
        }
    }
}
