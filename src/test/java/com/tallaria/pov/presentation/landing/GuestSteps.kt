package com.tallaria.pov.presentation.landing

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.tallaria.pov.POVApplication
import com.tallaria.pov.business.model.session.SignInMethod
import com.tallaria.pov.business.session.usecase.SendAuthLinkUseCase
import com.tallaria.pov.business.session.usecase.SignInUseCase
import com.tallaria.pov.shared_ui.components.bottomsheet.SignInBottomSheet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Steps of a guest's way through the app, as a user takes them, for the tests of the landing and the
 * screens it leads to.
 */
fun eventLink(id: String) = "https://events.example/qr/$id"

/**
 * Runs the main looper until the condition holds: the stand-ins may answer from other threads.
 */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    } while (System.currentTimeMillis() < deadline)
    error("Timed out; last toast: ${ShadowToast.getTextOfLatestToast()}")
}

fun signInAs(email: String) = runBlocking {
    GlobalContext.get().get<SendAuthLinkUseCase>()(email).first()
    GlobalContext.get().get<SignInUseCase>()(SignInMethod.EmailLink(FirebaseAuth.getSentLinks().last())).first()!!
}

/**
 * The launcher, started as the system starts it: with the link as its data when given.
 */
fun launchLanding(link: String? = null): ActivityController<LandingActivity> {
    val app = ApplicationProvider.getApplicationContext<POVApplication>()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    link?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
    return Robolectric.buildActivity(LandingActivity::class.java, intent).setup()
}

/**
 * The screen the activity started last, set up from the intent it was started with.
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.startedScreen(): T {
    val intent = shadowOf(this).nextStartedActivity
    check(intent?.component?.className == T::class.java.name) { "Started ${intent?.component ?: intent}" }
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/**
 * Chooses email in the sign-in sheet and types the address in the dialog that follows.
 */
fun AppCompatActivity.signInWithEmail(address: String) {
    idleUntil { supportFragmentManager.findFragmentByTag(SignInBottomSheet.TAG) != null }
    val sheet = supportFragmentManager.findFragmentByTag(SignInBottomSheet.TAG) as DialogFragment
    findButton(sheet.requireView(), sheet.getString(com.tallaria.pov.shared_ui.R.string.email_dialog_title)).performClick()
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.findViewById<EditText>(com.tallaria.pov.shared_ui.R.id.emailEditText)!!.setText(address)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}

fun latestDialogMessage(): String? =
    (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

private fun findButton(view: View, text: String): View =
    if (view is TextView && view.text == text) view
    else (view as ViewGroup).children.firstNotNullOf { child -> runCatching { findButton(child, text) }.getOrNull() }
