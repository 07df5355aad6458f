/*
 * Opens the paywall screen carrying event creation info as an intent extra; activity callers start
 * it for a result, other contexts start it through safeStart.
 */
package com.tallaria.pov.features.packages.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.features.packages.PaywallActivity
import com.tallaria.pov.navigation.navigators.PaywallNavigation
import com.tallaria.pov.shared_ui.ext.screen.safeStart

class PaywallNavigationImpl : PaywallNavigation {

    override fun navigateToPaywall(
        starterContext: Context,
        eventCreationInfo: Any,
    ) {
        // Anything that is not EventCreationInfo, including null, ends here without navigating.
        val info = eventCreationInfo as? EventCreationInfo ?: return

        val intent =
            Intent(starterContext, PaywallActivity::class.java)
                .putExtra(PaywallActivity.EVENT_DATA_KEY, info)
        if (starterContext is Activity) {
            // Results return to this activity under request code 1400.
            starterContext.startActivityForResult(intent, 1400)
        } else {
            starterContext.safeStart(intent)
        }
    }
}
