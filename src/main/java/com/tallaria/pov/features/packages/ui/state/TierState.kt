/*
 * Holds immutable tier-selection UI state: offered tiers, the current pick defaulting to Mini, and
 * an optional baseline that starts absent.
 */
package com.tallaria.pov.features.packages.ui.state

import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class TierState(
    val available: ImmutableList<TierDisplayModel> = persistentListOf(),
    val selected: TierDisplayModel = TierDisplayModel.Mini,
    val baseline: TierDisplayModel? = null
)
