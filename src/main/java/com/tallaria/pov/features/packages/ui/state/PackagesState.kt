/*
 * Tracks which guest package is selected, starting at Free, plus optional baseline, current
 * Classic and current Gold packages.
 */
package com.tallaria.pov.features.packages.ui.state

import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel

data class PackagesState(
    val selected: GuestPackageDisplayModel = GuestPackageDisplayModel.Free,
    val baseline: GuestPackageDisplayModel? = null,
    val currentClassic: GuestPackageDisplayModel? = null,
    val currentGold: GuestPackageDisplayModel? = null,
)
