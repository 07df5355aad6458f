/*
 * Exposes app settings as typed properties over SharedPreferences. Each getter reads one key with
 * a default, and each setter writes through the core-ktx edit, which applies asynchronously by
 * default.
 */
package com.tallaria.pov.core.local.preferences

import android.content.SharedPreferences
import androidx.core.content.edit

internal class AppPreferencesImpl(private val preferences: SharedPreferences) : AppPreferences {

    override var hasSeenQRCodeTips: Boolean
        get() = preferences.getBoolean(Preferences.HAS_SEEN_QR_CODE_TIPS, false)
        set(value) = preferences.edit { putBoolean(Preferences.HAS_SEEN_QR_CODE_TIPS, value) }

    /**
     * The null default becomes an empty set, so a key that was never written reads as empty.
     */
    override var skipInstagramShare: Set<String>
        get() = preferences.getStringSet(Preferences.SKIP_INSTAGRAM_SHARE, null).orEmpty()
        set(value) = preferences.edit { putStringSet(Preferences.SKIP_INSTAGRAM_SHARE, value) }

    override var lastSeenVoicemailCounts: Set<String>
        get() = preferences.getStringSet(Preferences.LAST_SEEN_VOICEMAIL_COUNTS, null).orEmpty()
        set(value) = preferences.edit { putStringSet(Preferences.LAST_SEEN_VOICEMAIL_COUNTS, value) }

    /**
     * Reads 0 when nothing has been stored.
     */
    override var lastHostCall: Long
        get() = preferences.getLong(Preferences.LAST_HOST_CALL, 0L)
        set(value) = preferences.edit { putLong(Preferences.LAST_HOST_CALL, value) }

    /**
     * Putting null removes the key, so a later read gives null.
     */
    override var userPhoneNumber: String?
        get() = preferences.getString(Preferences.USER_PHONE_NUMBER, null)
        set(value) = preferences.edit { putString(Preferences.USER_PHONE_NUMBER, value) }
}
