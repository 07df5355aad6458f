/*
 * Renders a design-time preview of two TierBox cards side by side on a dark backdrop, both
 * unselected and start-aligned, with four-digit prices so that long price text can be checked in
 * half-width cards. Nothing here holds state: the click handlers do nothing, and only the preview
 * tooling calls this private function.
 */
package com.tallaria.pov.features.packages.ui.components.tierselector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.tallaria.pov.shared_ui.compose.BlackChinese
import com.tallaria.pov.shared_ui.compose.BluePortage
import com.tallaria.pov.shared_ui.compose.YellowAGold

/**
 * The tooling background is turned off because the Row paints its own backdrop colour, and
 * IntrinsicSize.Max gives the Row the height of its tallest child's intrinsic height.
 */
@Preview(showBackground = false)
@Composable
private fun TierBoxRowLongPricesPreview() =
    Row(
        modifier =
            Modifier
                .background(Color.BlackChinese)
                .fillMaxWidth()
                .padding(16.dp).height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f on both cards splits the width left after padding and the 8dp gap equally
        // between them.
        TierBox(
            accentColor = Color.BluePortage,
            selected = false,
            startAligned = true,
            price = "$1,299.99",
            title = "Guests Upgrade",
            subtitle = "Up to 250 guests",
            onClick = { },
            modifier = Modifier.weight(1f),
        )
        // The gold accent and a longer subtitle let the two cards differ in text length while both
        // prices stay long.
        TierBox(
            accentColor = Color.YellowAGold,
            selected = false,
            startAligned = true,
            price = "$2,499.99",
            title = "Gold Upgrade",
            subtitle = "Audio Guestbook + More",
            onClick = { },
            modifier = Modifier.weight(1f),
        )
    }
