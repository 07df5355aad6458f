/*
 * Settings as mutable properties: a flag, two string sets, a Long and an optional phone number.
 */
package com.tallaria.pov.core.local.preferences

interface AppPreferences {
    var hasSeenQRCodeTips: Boolean

    var skipInstagramShare: Set<String>

    var lastSeenVoicemailCounts: Set<String>

    var lastHostCall: Long

    var userPhoneNumber: String?
}
