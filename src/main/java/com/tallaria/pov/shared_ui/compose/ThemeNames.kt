package com.tallaria.pov.shared_ui.compose

import androidx.compose.ui.graphics.Color

/**
 * The coral of the paywall's add-on indicators.
 */
val Color.Companion.brandCoral get() = Color(0XFFFF7F50)
