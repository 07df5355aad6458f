/*
 * Lists the actions the paywall screen can send, each as its own sealed subtype so that a `when`
 * over them can be exhaustive.
 */
package com.tallaria.pov.features.packages.ui.state

import androidx.appcompat.app.AppCompatActivity
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.features.packages.ui.model.FeatureDisplayModel
import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel

sealed interface PaywallAction {
    data class BackClicked(
        val event: EventCreationInfo
    ) : PaywallAction

    data class LoadGuestPackages(
        val eventInfo: EventCreationInfo
    ) : PaywallAction

    data class TierSelected(
        val tier: TierDisplayModel
    ) : PaywallAction

    /**
     * isIncluded tells which list the feature came from, since one model type fills both lists.
     */
    data class FeatureClicked(
        val feature: FeatureDisplayModel,
        val isIncluded: Boolean
    ) : PaywallAction

    data class GuestPackageSelected(
        val guestPackage: GuestPackageDisplayModel
    ) : PaywallAction

    /**
     * This is the only action that carries an AppCompatActivity alongside the event info.
     */
    data class PublishClicked(
        val activity: AppCompatActivity,
        val event: EventCreationInfo
    ) : PaywallAction

    /**
     * It has no data, so one object instance serves every dispatch.
     */
    data object DismissBottomSheet : PaywallAction

}
