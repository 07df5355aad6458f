/*
 * Extension functions show a toast from a Context or a Fragment, taking either a string resource
 * id or literal text, with the long duration as the default.
 */
package com.tallaria.pov.shared_ui.components.toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.showToast(text: Int, duration: Int = Toast.LENGTH_LONG) = Toast.makeText(this, text, duration).show()
fun Context.showToast(text: String, duration: Int = Toast.LENGTH_LONG) = Toast.makeText(this, text, duration).show()
/**
 * requireContext throws IllegalStateException when the fragment is not attached, so call the
 * Fragment overloads only while it is attached.
 */
fun Fragment.showToast(text: Int, duration: Int = Toast.LENGTH_LONG) = Toast.makeText(requireContext(), text, duration).show()
fun Fragment.showToast(text: String, duration: Int = Toast.LENGTH_LONG) = Toast.makeText(requireContext(), text, duration).show()
