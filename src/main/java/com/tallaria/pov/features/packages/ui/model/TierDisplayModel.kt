/*
 * Models the three package tiers as singletons, each holding a string id, an ordering rank,
 * display string resources and a primary and secondary color, with extension flags that test which
 * tier a value is.
 */
package com.tallaria.pov.features.packages.ui.model

import androidx.compose.ui.graphics.Color
import com.tallaria.pov.features.packages.R
import com.tallaria.pov.shared_ui.compose.BlueIris
import com.tallaria.pov.shared_ui.compose.BluePortage
import com.tallaria.pov.shared_ui.compose.YellowAGold
import com.tallaria.pov.shared_ui.compose.YellowAbstract

/**
 * The private constructor blocks outside subclasses, so Mini, Classic and Gold are the only
 * instances; name, header and label hold R.string resource ids, not text.
 */
sealed class TierDisplayModel private constructor(
    val id: String,
    val rank: Int,
    val name: Int,
    val header: Int,
    val label: Int,
    val primaryColor: Color,
    val secondaryColor: Color,
) {
    /**
     * Mini uses the same 90% alpha white for both colors and shares its label resource with
     * Classic.
     */
    object Mini : TierDisplayModel(
        id = "mini",
        rank = 1,
        name = R.string.packages_tier_mini,
        header = R.string.packages_header_mini,
        label = R.string.packages_tier_subtitle_guests,
        primaryColor = Color.White.copy(alpha = 0.9f),
        secondaryColor = Color.White.copy(alpha = 0.9f)
    )

    object Classic : TierDisplayModel(
        id = "classic",
        rank = 2,
        name = R.string.packages_tier_classic,
        header = R.string.packages_header_classic,
        label = R.string.packages_tier_subtitle_guests,
        primaryColor = Color.BlueIris,
        secondaryColor = Color.BluePortage
    )

    object Gold : TierDisplayModel(
        id = "gold",
        rank = 3,
        name = R.string.packages_tier_gold,
        header = R.string.packages_header_gold,
        label = R.string.packages_tier_subtitle_gold,
        primaryColor = Color.YellowAbstract,
        secondaryColor = Color.YellowAGold
    )
}

/**
 * Each tier is an object, so this type check amounts to comparing with that single instance.
 */
val TierDisplayModel.isMini: Boolean
    get() = this is TierDisplayModel.Mini

val TierDisplayModel.isClassic: Boolean
    get() = this is TierDisplayModel.Classic

val TierDisplayModel.isGold: Boolean
    get() = this is TierDisplayModel.Gold
