/*
 * Exposes user and session values as typed properties over the shared SharedPreferences file.
 * Getters supply defaults, and set-valued keys read as empty when absent. Setters write through
 * edit, which applies asynchronously by default.
 */
package com.tallaria.pov.core.local.sharedPrefs

import android.content.SharedPreferences
import androidx.core.content.edit

internal class POVPreferencesImpl(private val preferences: SharedPreferences) : POVPreferences {

    override var hasUserReviewedApp: Boolean
        get() = preferences.getBoolean(PreferencesKeys.HAS_USER_REVIEWED_APP, false)
        set(value) = preferences.edit { putBoolean(PreferencesKeys.HAS_USER_REVIEWED_APP, value) }

    override var email: String?
        get() = preferences.getString(PreferencesKeys.EMAIL, null)
        set(value) = preferences.edit { putString(PreferencesKeys.EMAIL, value) }

    override var eventURL: String?
        get() = preferences.getString(PreferencesKeys.EVENT_URL, null)
        set(value) = preferences.edit { putString(PreferencesKeys.EVENT_URL, value) }

    override var disabledNotifications: Set<String>
        get() = preferences.getStringSet(PreferencesKeys.DISABLED_NOTIFICATION, null).orEmpty()
        set(value) = preferences.edit { putStringSet(PreferencesKeys.DISABLED_NOTIFICATION, value) }

    override var waitingForReveal: Set<String>
        get() = preferences.getStringSet(PreferencesKeys.WAITING_FOR_REVEAL, null).orEmpty()
        set(value) = preferences.edit { putStringSet(PreferencesKeys.WAITING_FOR_REVEAL, value) }

    override fun removeFromWaitingForReveal(id: String) {
        // Reads the whole set, removes id and writes the set back. An id that is not present still
        // rewrites the same set.
        waitingForReveal = waitingForReveal - id
    }

    /**
     * clear empties the whole file, and LocalModule gives AppPreferencesImpl the same file, so its
     * keys are removed as well.
     */
    override fun clearData() = preferences.edit { clear() }

    /**
     * A stored 0, or a missing key, reads as null. Setting null removes the key, so it reads back
     * as null.
     */
    override var lastProfileUpdate: Long?
        get() = preferences.getLong(PreferencesKeys.LAST_PROFILE_UPDATE, 0L).takeIf { it > 0L }
        set(value) = preferences.edit {
            if (value == null) remove(PreferencesKeys.LAST_PROFILE_UPDATE) else putLong(PreferencesKeys.LAST_PROFILE_UPDATE, value)
        }
}
