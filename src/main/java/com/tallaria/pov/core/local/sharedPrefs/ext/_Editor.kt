package com.tallaria.pov.core.local.sharedPrefs.ext

import android.content.SharedPreferences
import com.tallaria.pov.core.local.sharedPrefs.POVPreferences

/**
 * Stores under [key] the union of the current waitingForReveal set and [value].
 */
context(POVPreferences)
/**
 * Plus builds a new set without mutating waitingForReveal. Nothing is saved until the editor is
 * applied or committed.
 */
fun SharedPreferences.Editor.addStringSet(key: String, value: Set<String>): SharedPreferences.Editor =
    putStringSet(key, waitingForReveal + value)
