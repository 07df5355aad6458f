/*
 * Starts activities only while a lifecycle owner is at least RESUMED, and sends any exception to
 * an error callback that records it by default. Both the Context version and the shareTextContent
 * helper resolve their owner through getLifecycleOwner. The file also builds share, parcelable and
 * mailto intents.
 */
package com.tallaria.pov.shared_ui.ext.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.tallaria.pov.shared.logs.recordToCrashlytics

private val defaultSafeStartFailureHandler: (Throwable) -> Unit =
    { throwable -> throwable.recordToCrashlytics(reason = "Failed to start activity") }

context(AppCompatActivity)
/**
 * When the activity is not resumed, the intent is dropped and onError is not called.
 */
fun Intent.safeStart(onError: (Throwable) -> Unit = defaultSafeStartFailureHandler) {
    this@AppCompatActivity.ifAtLeastInResumedState {
        try {
            this@AppCompatActivity.startActivity(this@safeStart)
        } catch (exception: Throwable) {
            onError(exception)
        }
    }
}

context(Fragment)
fun Intent.safeStart(onError: (Throwable) -> Unit = defaultSafeStartFailureHandler) {
    this@Fragment.ifAtLeastInResumedState {
        try {
            this@Fragment.startActivity(this@safeStart)
        } catch (exception: Throwable) {
            onError(exception)
        }
    }
}

context(Context)
fun Intent.safeStart(onError: (Throwable) -> Unit = defaultSafeStartFailureHandler) {
    // If no AppCompatActivity is found under this context, nothing starts and nothing is reported.
    this@Context.getLifecycleOwner()?.ifAtLeastInResumedState {
        try {
            this@Context.startActivity(this@safeStart)
        } catch (exception: Throwable) {
            onError(exception)
        }
    }
}

// The same starts with the intent as an argument, as callers write them.
@JvmName("safeStartIntent")
fun Context.safeStart(intent: Intent, onError: (Throwable) -> Unit = defaultSafeStartFailureHandler) =
    with(this) { intent.safeStart(onError) }

/**
 * The JVM name avoids a clash with the context-receiver overloads, which compile to safeStart with
 * the same parameter types.
 */
@JvmName("safeStartIntent")
fun Fragment.safeStart(intent: Intent, onError: (Throwable) -> Unit = defaultSafeStartFailureHandler) =
    with(this) { intent.safeStart(onError) }

fun Context.shareTextContent(title: String, data: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, data)
        type = "text/plain"
    }
    // This goes through the Context overload, so the chooser appears only when this context
    // unwraps to a resumed AppCompatActivity.
    Intent.createChooser(intent, title).safeStart()
}

/**
 * API 33 and above use the typed lookup. Older versions use the untyped call, and the result is
 * cast to T.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent.getParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(key, T::class.java) else getParcelableExtra(key)

/**
 * Only subject and body are percent-encoded. For example, the subject "Bug report" becomes
 * "mailto:<to>?subject=Bug%20report", and "&body=" is added only when body is non-null.
 */
fun composeEmailIntent(subject: String, body: String? = null, to: String = "support@app.example"): Intent =
    StringBuilder().apply {
        append("mailto:$to")
        append("?subject=${Uri.encode(subject)}")
        body?.let { append("&body=${Uri.encode(it)}") }
    }.toString()
        .let { Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(it) } }
