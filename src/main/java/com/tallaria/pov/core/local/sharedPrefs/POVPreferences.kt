/*
 * User preference properties, plus removing one id from waitingForReveal and a clearData call.
 */
package com.tallaria.pov.core.local.sharedPrefs

interface POVPreferences {
    var hasUserReviewedApp: Boolean
    var email: String?
    var eventURL: String?

    var disabledNotifications: Set<String>
    var waitingForReveal: Set<String>
    fun removeFromWaitingForReveal(id: String)

    fun clearData()
    var lastProfileUpdate: Long?
}
