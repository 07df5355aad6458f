/*
 * One numbered tip: a text string resource and an optional drawable resource.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles.tips

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Tip(
    val number: Int,
    @StringRes val textRes: Int,
    @DrawableRes val image: Int? = null
)
