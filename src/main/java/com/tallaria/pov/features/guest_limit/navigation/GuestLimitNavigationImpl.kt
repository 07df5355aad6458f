/*
 * Turns a GuestLimitNavigation call into a start of GuestLimitActivity through safeStart. Host
 * name and event URL travel as the extras that the activity reads back in onCreate.
 */
package com.tallaria.pov.features.guest_limit.navigation

import android.content.Context
import com.tallaria.pov.features.guest_limit.screen.GuestLimitActivity
import com.tallaria.pov.navigation.navigators.GuestLimitNavigation
import com.tallaria.pov.shared_ui.ext.screen.safeStart

/**
 * Maps the GuestLimitNavigation contract onto this feature's screen.
 */
class GuestLimitNavigationImpl : GuestLimitNavigation {

    override fun navigate(context: Context, hostName: String, eventURL: String) {
        context.safeStart(intent = GuestLimitActivity.newIntent(context, hostName, eventURL))
    }
}
