/*
 * Previews the tier selector row with the first card selected and the second not, so both TierBox
 * states appear side by side under the same layout. The two equal-width cards sit on a dark
 * backdrop. Because the click handlers are no-ops, the arguments alone fix the selection, not user
 * input.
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
 * The Row's height comes from its children's maximum intrinsic height, which gives the cards one
 * bounded height. The Row draws its own backdrop, so the tooling background stays off.
 */
@Preview(showBackground = false)
@Composable
private fun TierBoxRowSelectedPreview() =
    Row(
        modifier =
            Modifier
                .background(Color.BlackChinese)
                .fillMaxWidth()
                .padding(16.dp).height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Only this card passes selected = true, so changing this argument changes which card
        // shows the selected look.
        TierBox(
            accentColor = Color.BluePortage,
            selected = true,
            startAligned = true,
            price = "$24.99",
            title = "Guests Upgrade",
            subtitle = "Up to 175 guests",
            onClick = { },
            modifier = Modifier.weight(1f),
        )
        // This unselected card has a higher price, so it can be compared directly with the
        // selected one.
        TierBox(
            accentColor = Color.YellowAGold,
            selected = false,
            startAligned = true,
            price = "$54.99",
            title = "Gold Upgrade",
            subtitle = "Audio Guestbook + More",
            onClick = { },
            modifier = Modifier.weight(1f),
        )
    }
