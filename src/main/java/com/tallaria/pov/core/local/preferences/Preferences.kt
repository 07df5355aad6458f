/*
 * Five constant key strings, named after the five AppPreferences properties one for one.
 */
package com.tallaria.pov.core.local.preferences

object Preferences {
    const val HAS_SEEN_QR_CODE_TIPS = "HasSeenQRCodeTips"
    const val SKIP_INSTAGRAM_SHARE = "SkipInstagramShare"
    const val LAST_SEEN_VOICEMAIL_COUNTS = "LastSeenVoicemailCounts"
    const val LAST_HOST_CALL = "LastHostCall"
    const val USER_PHONE_NUMBER = "UserPhoneNumber"
}
