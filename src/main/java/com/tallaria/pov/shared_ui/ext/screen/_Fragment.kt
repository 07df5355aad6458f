/*
 * Fragment helpers that reach the host activity and read arguments, returning null when the
 * fragment is detached or the value is missing.
 */
package com.tallaria.pov.shared_ui.ext.screen

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

val Fragment.supportFragmentManager: FragmentManager? get() = activity?.supportFragmentManager

/**
 * This is also null when the host exists but is not an AppCompatActivity.
 */
val Fragment.compatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

/**
 * defaultValue applies when arguments is null or lacks the key.
 */
fun Fragment.booleanArg(key: String, defaultValue: Boolean) = arguments?.getBoolean(key, defaultValue) ?: defaultValue

fun Fragment.stringArg(key: String) = arguments?.getString(key)
