/*
 * Groups feature display models into two lists, included and not included, carried together as one
 * value.
 */
package com.tallaria.pov.features.packages.ui.components.featureslist

import com.tallaria.pov.features.packages.ui.model.FeatureDisplayModel

internal data class FeatureListItems(
    val included: List<FeatureDisplayModel>,
    val notIncluded: List<FeatureDisplayModel>
)
