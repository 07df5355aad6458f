package com.tallaria.pov.navigation.navigators

import android.content.Context

/**
 * Opens the screen shown when an event has no room for another guest.
 */
interface GuestLimitNavigation {

    fun navigate(context: Context, hostName: String, eventURL: String)
}
