/*
 * Lists the two actions offered for sharing blocks, each pairing a numeric id with a drawable icon
 * and a string resource for display.
 */
package com.tallaria.pov.features.eventCreation.ui.sharingblocks.actions.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.tallaria.pov.features.eventCreation.R

enum class BlockAction(
    val id: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int
) {
    SETUP_BLOCKS(
        id = 1,
        iconRes = R.drawable.ic_setup_blocks,
        textRes = R.string.sharing_blocks_action_setup
    ),
    PURCHASE_BLOCKS(
        id = 2,
        iconRes = R.drawable.ic_purchase_blocks,
        textRes = R.string.sharing_blocks_action_purchase
    )
}
