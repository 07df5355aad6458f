/*
 * Activity helpers for window insets, status bar styling, screen state, the store page and
 * launching results. The inset functions attach one listener to a view, by default the decor
 * view's root. That listener pads the view through the View-level helpers and then consumes the
 * insets. Because the insets are consumed, children of that view receive none. The status bar
 * helpers write straight to the activity window.
 */
package com.tallaria.pov.shared_ui.ext.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.PowerManager
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat

import com.tallaria.pov.shared_ui.ext.resources.getColorCompat
import com.tallaria.pov.shared_ui.ext.views.applyNavigationBarInsets
import com.tallaria.pov.shared_ui.ext.views.applySystemBarsInsets
import com.tallaria.pov.shared_ui.ext.views.onApplyWindowInsetsListener

/**
 * Wraps the View-level listener helper so that callers can leave out the view and still get the
 * window root.
 */
fun AppCompatActivity.onApplyWindowInsetsListener(
        view: View = window.decorView.rootView,
        block: (view: View, windowInsets: WindowInsetsCompat) -> WindowInsetsCompat
) = view.onApplyWindowInsetsListener { v, windowInsets -> block(v, windowInsets) }

fun AppCompatActivity.applySystemBarsInsets(rootView: View = window.decorView.rootView) =
        onApplyWindowInsetsListener(rootView) { view, insets ->
            view.applySystemBarsInsets(insets)
            // Returning CONSUMED stops these insets from reaching child views, so children must
            // not rely on them for their own padding.
            WindowInsetsCompat.CONSUMED
        }

fun AppCompatActivity.applyNavigationBarInsets(rootView: View = window.decorView.rootView) =
        onApplyWindowInsetsListener(rootView) { view, insets ->
            view.applyNavigationBarInsets(insets)
            WindowInsetsCompat.CONSUMED
        }

fun AppCompatActivity.isScreenOn(): Boolean =
        (getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

fun AppCompatActivity.setStatusBarColor(@ColorRes colorRes: Int) {
    // If getColorCompat returns null, the status bar keeps its current color.
    getColorCompat(colorRes)?.let { window.statusBarColor = it }
}

@Suppress("DEPRECATION")
fun AppCompatActivity.setStatusBarTransparent() {
    window.statusBarColor = Color.TRANSPARENT
    // Together with the transparent color, these flags lay content out behind the status bar while
    // the layout stays stable.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun Activity.redirectToStorePage() =
        startActivity(
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.tallaria.pov")
                )
        )

/**
 * Gives success(true) after a launch and success(false) when the launcher is null. If launch
 * throws, it gives a failure that holds the exception.
 */
fun <I> ActivityResultLauncher<I>?.tryLaunch(input: I) =
        kotlin.runCatching { this?.let { it.launch(input); true } == true }
