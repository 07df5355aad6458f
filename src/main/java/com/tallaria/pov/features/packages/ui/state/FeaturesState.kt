/*
 * Holds the feature lists a screen shows, split into included and not included, plus at most one
 * expanded item.
 */
package com.tallaria.pov.features.packages.ui.state

import com.tallaria.pov.features.packages.ui.model.FeatureDisplayModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class FeaturesState(
    val included: ImmutableList<FeatureDisplayModel> = persistentListOf(),
    val notIncluded: ImmutableList<FeatureDisplayModel> = persistentListOf(),
    val expanded: FeatureDisplayModel.Expandable? = null
)
