/*
 * Implements CoverNavigation by starting one of the two cover activities through safeStart. Each
 * intent comes from that activity's newIntent, so the extras match what the screen reads.
 */
package com.tallaria.pov.features.cover.navigation

import android.content.Context
import com.tallaria.pov.business.model.event.cover.CoverTheme
import com.tallaria.pov.business.model.event.theme.EventTheme
import com.tallaria.pov.features.cover.screen.legacy.LegacyCoverActivity
import com.tallaria.pov.features.cover.screen.minimal.MinimalCoverActivity
import com.tallaria.pov.navigation.navigators.CoverNavigation
import com.tallaria.pov.shared_ui.ext.screen.safeStart

/**
 * Maps the CoverNavigation contract onto this feature's two cover screens.
 */
class CoverNavigationImpl : CoverNavigation {

    /**
     * theme may be null and is passed on unchanged.
     */
    override fun navigateToMinimal(context: Context, theme: EventTheme?) {
        context.safeStart(intent = MinimalCoverActivity.newIntent(context, theme))
    }

    /**
     * The cover travels as an intent extra, and LegacyCoverActivity throws if it is missing.
     */
    override fun navigateToLegacy(context: Context, cover: CoverTheme) {
        context.safeStart(intent = LegacyCoverActivity.newIntent(context, cover))
    }
}
