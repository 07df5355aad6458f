/*
 * Draws a circular selection marker. When selected, it fills and outlines the circle with the
 * given colour and centres a black check icon. When not selected, it fills with the unselected
 * colour, which is transparent by default, and draws a faint white ring. Three previews show the
 * unselected state and two selected colours.
 */
package com.tallaria.pov.features.packages.ui.components.tierselector

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.tallaria.pov.features.packages.R
import com.tallaria.pov.shared_ui.compose.POVAppTheme

@Composable
fun SelectionIndicator(
    selected: Boolean,
    selectedColor: Color,
    modifier: Modifier = Modifier,
    unselectedColor: Color = Color.Transparent
) {
    // When unselected, the ring is white at 40% alpha, so the outline still shows when the default
    // transparent fill draws nothing.
    val borderColor = if (selected) selectedColor else Color.White.copy(alpha = 0.4f)
    // Clip, fill and border all use CircleShape. The Box sets no size of its own, so when
    // unselected and empty it measures to zero unless the modifier gives it a size.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(if (selected) selectedColor else unselectedColor, CircleShape)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The icon is tinted black whatever selectedColor is. Its null contentDescription marks it
        // as decorative.
        if (selected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_tier_selector_check),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Black
            )
        }
    }
}

@Preview
@Composable
private fun SelectionIndicatorUnselectedPreview() {
    POVAppTheme {
        SelectionIndicator(
            selected = false,
            selectedColor = Color.Blue,
            unselectedColor = Color.Transparent
        )
    }
}

@Preview
@Composable
private fun SelectionIndicatorClassicSelectedPreview() {
    POVAppTheme {
        SelectionIndicator(
            selected = true,
            selectedColor = Color.Blue
        )
    }
}

@Preview
@Composable
private fun SelectionIndicatorGoldSelectedPreview() {
    POVAppTheme {
        SelectionIndicator(
            selected = true,
            selectedColor = Color(0xFFFFD700)
        )
    }
}
