/*
 * Builds one test tag per feature row by joining a fixed prefix to the feature's id.
 */
package com.tallaria.pov.features.packages.ui.components.featureslist

import com.tallaria.pov.features.packages.ui.model.FeatureDisplayModel

object FeaturesListTestTags {
    private const val Prefix = "features_list"

    /**
     * A feature with id 7 gets features_list_row_7, so two features with the same id share a tag.
     */
    fun row(feature: FeatureDisplayModel): String = "${Prefix}_row_${feature.id}"
}
