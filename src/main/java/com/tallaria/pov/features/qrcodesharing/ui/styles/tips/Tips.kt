/*
 * Supplies the fixed tips in display order, numbered 1 to 4, where only tip 1 has no image.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles.tips

import com.tallaria.pov.features.qrcodesharing.R

object Tips {

    /**
     * Each call builds a new list. Numbers must stay unique because TipsListAdapter matches rows
     * by number.
     */
    fun listAll() = listOf(
        Tip(
            number = 1,
            textRes = R.string.qr_code_tip_1,
            image = null
        ),
        Tip(
            number = 2,
            textRes = R.string.qr_code_tip_2,
            image = R.drawable.image_tip
        ),
        Tip(
            number = 3,
            textRes = R.string.qr_code_tip_3,
            image = R.drawable.image_tip_3
        ),
        Tip(
            number = 4,
            textRes = R.string.qr_code_tip_4,
            image = R.drawable.image_tip_4
        )
    )
}
