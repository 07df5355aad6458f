/*
 * Holds one-off paywall actions for the UI, split into NavigateTo destinations and Show requests;
 * because both levels are sealed, a when over them can be exhaustive.
 */
package com.tallaria.pov.features.packages.ui.state

import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import kotlinx.collections.immutable.ImmutableList

sealed interface PaywallEvent {
    sealed interface NavigateTo : PaywallEvent {
        data object Back : NavigateTo
        data class EmailApp(val subject: String) : NavigateTo
        /**
         * Carries the chosen tier id and guest limit into the home destination.
         */
        data class Home(val tierId: String, val maxGuests: Int) : NavigateTo
    }

    sealed interface Show : PaywallEvent {
        data class GuestPackageSelection(
            val minTier: GuestPackageDisplayModel,
            val currentTier: GuestPackageDisplayModel?,
            val availableTiers: ImmutableList<GuestPackageDisplayModel>,
            val selectedTier: TierDisplayModel,
        ) : Show

        data class PrintableTemplates(val isGold: Boolean) : Show

        data class Toast(val textRes: Int) : Show
    }
}
