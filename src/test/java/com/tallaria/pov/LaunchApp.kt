package com.tallaria.pov

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import com.budiyev.android.codescanner.CodeScannerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.tallaria.pov.features.settle
import com.tallaria.pov.presentation.landing.idleUntil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Starts the app as a user would: the manifest's launcher activity, with -Dlink=<url> as the intent's
 * data when given, then prints what the screen shows. -Ddata=<file> first loads a JSON file's trees
 * into the stand-ins ("database": the Realtime Database root, "firestore": collection -> id ->
 * document, "auth": uid -> email of the accounts). -Dsteps="step; step; ..." then runs each step on the screen, dialog or sheet that shows,
 * following the activities it starts, and prints the screen after each:
 *   tap:<id name or text>   type:<id name>=<text>   back   link:<url>   grant:<permission, e.g. CAMERA>
 *   inbox (opens the link last sent by email)   pick:<file> (the system picker the screen opened answers it)
 *   notify:<action title> (taps that action of the latest notification)   scan:<text> (the scanner sheet reads it)
 *   wait:<minutes> (time passes with the network up: due alarms fire, due background work runs)
 * A tap reaches Compose content by a node's text, content description or test tag when no view matches.
 * Notifications posted or changed since the last print are printed with the screen.
 * Run it with
 * mvn test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlink=...] [-Ddata=...] [-Dsteps=...]
 */
class LaunchApp : AppTest() {

    private val app = ApplicationProvider.getApplicationContext<POVApplication>()
    private val controllers = mutableListOf<ActivityController<Activity>>()
    private val activity get() = controllers.last().get()
    private val printedNotifications = Collections.newSetFromMap(IdentityHashMap<Notification, Boolean>())
    private var waited = 0L
    /** The request each activity started for a result was started with. */
    private val requests = mutableMapOf<ActivityController<Activity>, Intent>()
    /** The last activity started outside the app, such as a system picker. */
    private var startedOutside: ShadowActivity.IntentForResult? = null

    @Test
    fun launch() {
        startFunctionsServer()
        System.getProperty("data")?.takeIf { it.isNotBlank() }?.let { loadData(File(it)) }
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration,
            WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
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
            "tap" -> tap(argument)
            "type" -> (findView(argument.substringBefore('=')) as EditText).setText(argument.substringAfter('='))
            "back" -> @Suppress("DEPRECATION") (topDialog()?.onBackPressed() ?: activity.onBackPressed())
            "link" -> start(ownActivity(Intent(Intent.ACTION_VIEW, Uri.parse(argument)))
                ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(Uri.parse(argument)))
            "notify" -> shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
                .actions.first { it.title.toString() == argument }.actionIntent.send()
            "inbox" -> runStep("link", FirebaseAuth.getSentLinks().last())
            "grant" -> grant(if ('.' in argument) argument else "android.permission.$argument")
            "pick" -> shadowOf(activity).receiveResult(requireNotNull(startedOutside) { "No picker open" }.intent,
                Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(argument).absoluteFile)))
            "scan" -> requireNotNull(shownViews().filterIsInstance<CodeScannerView>().firstOrNull()) { "No scanner on screen" }.decode(argument)
            "wait" -> wait(Duration.ofMinutes(argument.toLong()))
            else -> error("Unknown step $action")
        }
    }

    /**
     * Clicks the view of that id name or text, or the view around it that takes clicks; where none
     * does, touches its centre, for views that follow touches. Else clicks the Compose node of that
     * text, content description or test tag. A disabled target, or one that takes neither, fails.
     */
    private fun tap(name: String) {
        val view = findView(name)
        if (view != null) {
            val target = view.clickableSelfOrParent() ?: return check(view.touch()) { "$name takes no click or touch" }
            check(target.isEnabled) { "$name is disabled" }
            target.performClick()
            return
        }
        val nodes = composeNodes().filter { it.isNamed(name) }.toList()
        val node = requireNotNull(nodes.firstOrNull { SemanticsActions.OnClick in it.config } ?: nodes.firstOrNull()) { "No view $name" }
        check(SemanticsProperties.Disabled !in node.config) { "$name is disabled" }
        requireNotNull(node.config.getOrNull(SemanticsActions.OnClick)?.action) { "$name takes no click" }()
    }

    /**
     * Lets the time pass with the network up: the main looper runs what falls due, then the alarms
     * (the app's are wall-clock ones) and the enqueued work due by then fire and run, earliest first.
     */
    private fun wait(time: Duration) {
        waited += time.toMillis()
        shadowOf(Looper.getMainLooper()).idleFor(time)
        val end = System.currentTimeMillis() + waited
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val workManager = WorkManager.getInstance(app)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        repeat(100) {
            val alarm = alarms.scheduledAlarms.filter { it.triggerAtTime <= end }.minByOrNull { it.triggerAtTime }
            val work = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
                .filter { it.nextScheduleTimeMillis <= end }.minByOrNull { it.nextScheduleTimeMillis }
            if (work != null && (alarm == null || work.nextScheduleTimeMillis <= alarm.triggerAtTime)) {
                driver.setAllConstraintsMet(work.id)
                if (work.periodicityInfo != null) driver.setPeriodDelayMet(work.id)
                driver.setInitialDelayMet(work.id)
                idleUntil { workManager.getWorkInfoById(work.id).get()!!.let {
                    it.state.isFinished || it.state != WorkInfo.State.RUNNING && it.runAttemptCount > work.runAttemptCount
                } }
            } else {
                alarms.fireAlarm(alarm ?: return)
                settle()
            }
        }
    }

    /**
     * A single-top activity already on top takes the intent as a new one, as on a device; else the
     * new activity goes on top and the one below stops.
     */
    private fun start(intent: Intent, requestCode: Int = -1) {
        val top = controllers.lastOrNull()
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        if (top != null && top.get().javaClass.name == info.name && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            top.newIntent(intent)
        } else {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            top?.pause()
            controllers += Robolectric.buildActivity(type, intent).setup()
            if (requestCode >= 0) requests[controllers.last()] = intent
            top?.stop()
        }
        settle()
    }

    /**
     * Follows the activities of the app that were started; a finished one leaves, and the one it
     * uncovers starts again with the result it was waiting for. Lists what was started elsewhere.
     */
    private fun followActivities(elsewhere: MutableList<String>) {
        while (true) {
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.forEach { started ->
                @Suppress("DEPRECATION")
                ownActivity(started.intent)?.let { start(it, started.requestCode) } ?: started.intent.let {
                    startedOutside = started
                    elsewhere.add("Started: ${it.action} ${it.data ?: ""} ${it.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: ""}")
                }
            }
            val finished = controllers.drop(1).lastOrNull { it.get().isFinishing } ?: return
            val wasOnTop = finished == controllers.last()
            controllers.remove(finished)
            val request = requests.remove(finished)
            if (!wasOnTop) continue
            controllers.last().restart()
            request?.let { shadowOf(activity).receiveResult(it, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent) }
            controllers.last().resume()
            settle()
        }
    }

    private fun grant(permission: String) {
        shadowOf(app).grantPermissions(permission)
        shadowOf(activity).lastRequestedPermission?.let { request ->
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { app.checkSelfPermission(request.requestedPermissions[it]) })
        }
    }

    /**
     * Follows the activities of the app that were started, then prints the screen on top and the
     * notifications posted or changed since the last print.
     */
    private fun printScreen() {
        val elsewhere = mutableListOf<String>()
        followActivities(elsewhere)
        println("=== ${activity.javaClass.simpleName}${if (activity.isFinishing) " [finished]" else ""}")
        print(ScreenPrinter.describe(activity.findViewById(android.R.id.content)))
        topDialog()?.let { println("--- ${it.javaClass.simpleName}"); print(ScreenPrinter.describe(it.window!!.decorView)) }
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        ShadowToast.reset()
        elsewhere.forEach(::println)
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { printedNotifications.add(it) }.forEach { println("Notification: ${describe(it)}") }
    }

    /**
     * The texts of a notification (of its custom view when it has one) and its action titles.
     */
    private fun describe(notification: Notification): String {
        val texts = notification.contentView?.apply(app, FrameLayout(app))?.all()?.filterIsInstance<TextView>()?.map { it.text }?.toList()
            ?: listOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE), notification.extras.getCharSequence(Notification.EXTRA_TEXT))
        return texts.filter { !it.isNullOrEmpty() }.joinToString(" ") { "\"$it\"" } +
            notification.actions.orEmpty().joinToString("") { " [${it.title}]" }
    }

    /**
     * The intent aimed at the app's activity that answers it, or null when none does.
     */
    private fun ownActivity(intent: Intent): Intent? =
        app.packageManager.resolveActivity(Intent(intent).setPackage(app.packageName), PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.let { Intent(intent).setClassName(app, it.name) }

    private fun topDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun findView(name: String): View? = shownViews().firstOrNull { view ->
        view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name ||
            (view is TextView && view.text.toString() == name)
    }

    private fun shownViews(): Sequence<View> =
        listOfNotNull(topDialog()?.window?.decorView, activity.window.decorView).asSequence().flatMap { it.all() }.filter { it.isShown }

    private fun View.all(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).all() } } ?: emptySequence())

    private fun View.clickableSelfOrParent(): View? =
        if (isClickable || hasOnClickListeners()) this else (parent as? View)?.clickableSelfOrParent()

    /**
     * A touch at the view's centre, down and up, as its window gets it; true when a view took it.
     */
    private fun View.touch(): Boolean {
        val at = IntArray(2).also(::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        return listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).map { action ->
            rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + width / 2f, at[1] + height / 2f, 0))
        }.first()
    }

    private fun composeNodes(): Sequence<SemanticsNode> =
        shownViews().filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.rootSemanticsNode.withDescendants() }

    private fun SemanticsNode.withDescendants(): Sequence<SemanticsNode> =
        sequenceOf(this) + children.asSequence().flatMap { it.withDescendants() }

    private fun SemanticsNode.isNamed(name: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } ||
            name in config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() ||
            config.getOrNull(SemanticsProperties.TestTag) == name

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
