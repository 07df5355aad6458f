/*
 * Builds test tags under one shared prefix: one tag per tier cell and one per package cell, each
 * taken from the model's id, plus a fixed tag for the gold upgrade pill.
 */
package com.tallaria.pov.features.packages.ui.components.tierselector

import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel

object TierSelectorTestTags {
    private const val Prefix = "tier_selector"

    fun tierCell(tier: TierDisplayModel): String = "${Prefix}_tier_${tier.id}"
    fun packageCell(guestPackage: GuestPackageDisplayModel): String =
        "${Prefix}_package_${guestPackage.id}"
    const val GoldUpgradePill = "${Prefix}_gold_upgrade_pill"
}
