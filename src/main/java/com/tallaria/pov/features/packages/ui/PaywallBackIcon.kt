/*
 * Draws the paywall's back arrow tinted SilverPale with a spoken description; the auto-mirrored
 * icon flips direction in right-to-left layouts.
 */
package com.tallaria.pov.features.packages.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.tallaria.pov.shared_ui.compose.SilverPale

@Composable
internal fun PaywallBackIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Navigate back",
        tint = Color.SilverPale,
    )
}
