/*
 * Shows the tier selector row with neither card selected, as a baseline to compare against the
 * selected preview. Both cards carry the same price, so the only differences between them are
 * accent colour, title and subtitle. The function is private and stateless, and it is there only
 * for the preview tooling.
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
 * With weight 1f on both children, each card is half the width that remains after 16dp of padding
 * on each side and the 8dp spacing.
 */
@Preview(showBackground = false)
@Composable
private fun TierBoxRowUnselectedPreview() =
    Row(
        modifier =
            Modifier
                .background(Color.BlackChinese)
                .fillMaxWidth()
                .padding(16.dp).height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Blue-accented, unselected card with the same price as its neighbour.
        TierBox(
            accentColor = Color.BluePortage,
            selected = false,
            startAligned = true,
            price = "$24.99",
            title = "Guests Upgrade",
            subtitle = "Up to 175 guests",
            onClick = { },
            modifier = Modifier.weight(1f),
        )
        // This card's subtitle is longer than the first card's, so if it needs more lines, the
        // Row's intrinsic-max height grows to fit it.
        TierBox(
            accentColor = Color.YellowAGold,
            selected = false,
            startAligned = true,
            price = "$24.99",
            title = "Gold Upgrade",
            subtitle = "Audio Guestbook + More",
            onClick = { },
            modifier = Modifier.weight(1f),
        )
    }
