package com.tallaria.pov.core.local.sharedPrefs.ext

import android.content.SharedPreferences
import com.tallaria.pov.core.local.sharedPrefs.POVPreferences
import com.tallaria.pov.core.local.sharedPrefs.PreferencesKeys

/**
 * Stores under [key] the union of the set kept under that key (disabledNotifications or
 * waitingForReveal) and [value].
 */
context(POVPreferences)
/**
 * Plus builds a new set without mutating the current one. Nothing is saved until the editor is
 * applied or committed.
 */
fun SharedPreferences.Editor.addStringSet(key: String, value: Set<String>): SharedPreferences.Editor =
    putStringSet(key, (if (key == PreferencesKeys.DISABLED_NOTIFICATION) disabledNotifications else waitingForReveal) + value)
