/*
 * Key strings for POVPreferences values; a constant's name need not match its string, as
 * WAITING_FOR_REVEAL shows.
 */
package com.tallaria.pov.core.local.sharedPrefs

object PreferencesKeys {
    const val HAS_USER_REVIEWED_APP = "HAS_USER_REVIEWED_APP_KEY"
    const val EMAIL = "USER_EMAIL_PREF_KEY"
    const val EVENT_URL = "LAST_ACCESSED_EVENT_PREF"
    const val LAST_PROFILE_UPDATE = "LAST_PROFILE_UPDATE"

    const val DISABLED_NOTIFICATION = "DISABLED_NOTIFICATION"
    const val WAITING_FOR_REVEAL = "PENDING_GALLERY_ACCESS"

}
