package com.tallaria.pov.navigation.navigators

import android.content.Context

/**
 * Opens the paywall for a camera being created or upgraded.
 */
interface PaywallNavigation {

    fun navigateToPaywall(starterContext: Context, eventCreationInfo: Any)
}
