package com.tallaria.pov.business.session.history

import com.tallaria.pov.core.local.preferences.AppPreferences

/**
 * What the app remembers of the user's past actions on this device.
 */
class AppHistory(private val preferences: AppPreferences) {

    var hasSeenQRCodeTips: Boolean
        get() = preferences.hasSeenQRCodeTips
        set(value) {
            preferences.hasSeenQRCodeTips = value
        }

    /**
     * When the host last asked for a greeting call; 0 when never.
     */
    var lastHostCall: Long
        get() = preferences.lastHostCall
        set(value) {
            preferences.lastHostCall = value
        }

    var userPhoneNumber: String
        get() = preferences.userPhoneNumber.orEmpty()
        set(value) {
            preferences.userPhoneNumber = value
        }

    /**
     * Stored as "eventId:count" entries, one an event.
     */
    fun setLastSeenVoicemailCount(eventId: String, count: Int) {
        preferences.lastSeenVoicemailCounts =
            preferences.lastSeenVoicemailCounts.filterNot { it.substringBeforeLast(':') == eventId }.toSet() + "$eventId:$count"
    }

    fun getLastSeenVoicemailCount(eventId: String): Int =
        preferences.lastSeenVoicemailCounts.firstOrNull { it.substringBeforeLast(':') == eventId }
            ?.substringAfterLast(':')?.toIntOrNull() ?: 0
}
