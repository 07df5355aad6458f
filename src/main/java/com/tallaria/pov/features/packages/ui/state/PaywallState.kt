/*
 * Every field has a default, so PaywallState() is an empty, not-yet-loaded screen with publishing
 * enabled and no bottom sheet.
 */
package com.tallaria.pov.features.packages.ui.state

import com.tallaria.pov.features.packages.ui.model.BottomSheetDisplayModel
import com.tallaria.pov.features.packages.ui.model.ReviewDisplayModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The package, tier and features states each default to their own no-argument instance.
 */
data class PaywallState(
    val isLoading: Boolean = false,
    val hasLoadedInitialContent: Boolean = false,
    val isPublishEnabled: Boolean = true,
    val packageState: PackagesState = PackagesState(),
    val tierState: TierState = TierState(),
    val featuresState: FeaturesState = FeaturesState(),
    val reviews: ImmutableList<ReviewDisplayModel> = persistentListOf(),
    val showBottomSheet: BottomSheetDisplayModel? = null,
)
