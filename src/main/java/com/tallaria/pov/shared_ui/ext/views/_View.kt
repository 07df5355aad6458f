/*
 * Extension helpers for Android views: window-inset padding, click throttling, showing and hiding
 * the soft keyboard, sizing by screen height, haptic taps, double-tap and pinch handling, and
 * visibility toggles. The inset helpers take the WindowInsetsCompat that a listener set through
 * onApplyWindowInsetsListener receives and turn it into padding. For gestures, a single touch
 * listener forwards every event to each detector that was created.
 */
package com.tallaria.pov.shared_ui.ext.views

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.tallaria.pov.shared.ext.types.orFalse
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

val WindowInsetsCompat.isImeVisible: Boolean
    get() = isVisible(WindowInsetsCompat.Type.ime())
inline fun View.onApplyWindowInsetsListener(
    crossinline block: (view: View, insetsCompat: WindowInsetsCompat) -> WindowInsetsCompat,
) {
    // Whatever the block returns becomes the listener's result, so the block decides which insets
    // are reported back after this view.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view: View, insetsCompat: WindowInsetsCompat ->
        block(view, insetsCompat)
    }
}

fun View.applySystemBarsInsets(windowInsets: WindowInsetsCompat) {
    val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
    // Overwrites all four paddings, so any padding set in the layout is replaced.
    setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom)
}

fun View.applyNavigationBarInsets(windowInsets: WindowInsetsCompat) {
    val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
    // Only the bottom changes and the other sides keep their current values, so repeated calls set
    // the bottom instead of adding to it.
    setPadding(paddingLeft, paddingTop, paddingRight, systemBarsInsets.bottom)
}

fun View.applyImeInsetsAdjustResize(windowInsets: WindowInsetsCompat) {
    val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
    val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
    // Whichever is larger wins: with ime 800 and nav 48 the bottom is 800, and with the keyboard
    // closed (ime 0) it is 48.
    val bottomInset = imeInsets.bottom.coerceAtLeast(systemBarsInsets.bottom)

    setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, bottomInset)
}

// Makes the view unclickable until the delay has passed after a click.
fun View.setOnSafeClickListener(
    disableDelay: Duration = 2.toDuration(DurationUnit.SECONDS),
    onDelayEnded: () -> Unit = {},
    clickAction: (View) -> Unit,
) {
    setOnClickListener { view ->
        CoroutineScope(Dispatchers.Main).launch {
            if (isClickable) {
                isClickable = false
                clickAction.invoke(view)
                delay(disableDelay)
                isClickable = true
                // Runs only after the view is clickable again.
                onDelayEnded()
            }
        }
    }
}

// Ignores clicks that come sooner than the delay after the last handled one.
fun View.onSafeClickListener(
    disableDelay: Duration = 2.toDuration(DurationUnit.SECONDS),
    clickAction: (View) -> Unit,
) {
    // Captured by the listener, so each call keeps its own timer; starting at 0 lets the first
    // click through once the time since boot exceeds the delay.
    var lastClickTime: Long = 0
    setOnClickListener { view ->
        val currentTime = SystemClock.elapsedRealtime()
        // With a 2000 ms delay and the last click at 10000, a click at 11500 is ignored and one at
        // 12000 is handled; elapsedRealtime is not affected by wall-clock changes.
        if (currentTime - lastClickTime >= disableDelay.inWholeMilliseconds) {
            lastClickTime = currentTime
            clickAction(view)
        }
    }
}

private fun View.getInputMethodManager(): InputMethodManager {
    return this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

fun View.hideKeyboard() {
    clearFocus()
    getInputMethodManager().hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    getInputMethodManager().showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.setHeightPercentage(value: Float) {
    // Uses the full display height rather than the parent's, so 0.5 on a 2400 px screen gives
    // 1200; layoutParams must already exist.
    layoutParams.height = (Resources.getSystem().displayMetrics.heightPixels * value).toInt()
    // Reassigning requests a new layout; changing the field alone does not.
    layoutParams = layoutParams
}

val View.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun View.performHapticFeedback() {
    // Requests feedback regardless of the system haptic setting.
    performHapticFeedback(
        HapticFeedbackConstants.VIRTUAL_KEY,
        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    )
}

fun View.setOnGestureListener(callback: (() -> Unit)? = null, scale: ((Float) -> Unit)? = null) {
    // A detector is built only when its callback is given; a null detector is skipped below.
    val gestureDetector = callback?.let {
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    it.invoke()
                    return true
                }
            }
        )
    }
    val scaleGestureDetector = scale?.let {
        ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    scale.invoke(detector.scaleFactor)
                    return true
                }
            }
        )
    }
    // Replaces any existing touch listener; every event reaches both detectors, and the result is
    // true if either one reports handling it.
    setOnTouchListener { _, event ->
        var result = false
        gestureDetector?.let {
            result = result or it.onTouchEvent(event).orFalse()
        }
        scaleGestureDetector?.let {
            result = result or it.onTouchEvent(event).orFalse()
        }
        result
    }
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * GONE also removes the view from layout space, unlike INVISIBLE.
 */
fun View.setGone() {
    visibility = View.GONE
}
