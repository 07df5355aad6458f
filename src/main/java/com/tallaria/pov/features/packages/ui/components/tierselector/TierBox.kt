/*
 * Draws one selectable pricing tile: a rounded, bordered surface whose background animates between
 * two dark colors, holding an uppercase title, a price and a subtitle, with a small selection
 * indicator pinned over its top-end corner. The startAligned flag switches between a left-aligned
 * layout and a centered one, changing alignment, spacing, the subtitle's line limit and whether
 * the indicator appears while unselected. The caller owns the selection state and receives taps
 * through onClick, and the previews render both layouts.
 */
package com.tallaria.pov.features.packages.ui.components.tierselector

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tallaria.pov.features.packages.ui.components.AdaptiveText
import com.tallaria.pov.shared_ui.compose.POVAppTheme
import com.tallaria.pov.shared_ui.compose.BlackChinese
import com.tallaria.pov.shared_ui.compose.BlackCharcoal
import com.tallaria.pov.shared_ui.compose.HighwayGothicWide

/**
 * Shared by the clip and the border so the background, the click ripple and the outline all follow
 * the same 24dp corners.
 */
private val TierBoxShape = RoundedCornerShape(24.dp)

@Composable
fun TierBox(
    accentColor: Color,
    selected: Boolean,
    startAligned: Boolean,
    price: String,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    extraBottomPadding: Boolean = false,
    testTag: String? = null,
) {
    // Re-targets whenever selected flips, so the background fades between the two colors instead
    // of jumping; tween() uses its default duration and easing.
    val animatedSolidBg by animateColorAsState(
        targetValue = if (selected) {
            Color.BlackCharcoal
        } else {
            Color.BlackChinese
        },
        animationSpec = tween(),
        label = "tierBoxBackground",
    )

    // fillMaxSize lets the tile take whatever size the caller's modifier gives the outer Box, and
    // the test tag is chained on only when one is passed.
    val rootModifier = Modifier
        .fillMaxSize()
        .clip(TierBoxShape)
        .let { base -> if (testTag != null) base.testTag(testTag) else base }

    // Order matters here: border and background sit inside the clip, clickable comes before
    // padding so the padded area is also tappable, and the selected semantics let accessibility
    // services report the state. With extraBottomPadding the bottom inset grows from 16dp to 32dp.
    val surfaceModifier = rootModifier
        .semantics { this.selected = selected }
        .border(1.dp, Color.White.copy(alpha = 0.1f), TierBoxShape)
        .background(animatedSolidBg)
        .clickable(onClick = onClick)
        .padding(
            start = 14.dp,
            top = 16.dp,
            end = 14.dp,
            bottom = if (extraBottomPadding) 32.dp else 16.dp,
        )

    // The caller's modifier applies only to this outer Box, which is not clipped, so the indicator
    // drawn later in it can overhang the corner without being cut off.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Box(
            modifier = surfaceModifier,
            contentAlignment = if (startAligned) Alignment.TopStart else Alignment.TopCenter,
        ) {
            // Horizontal alignment follows startAligned so the title, price and subtitle line up
            // with the inner Box's content alignment.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = if (startAligned) Alignment.Start else Alignment.CenterHorizontally,
            ) {
                // Dropping the platform font padding keeps the title's top edge flush with the
                // 16dp inset instead of adding extra space above it.
                Text(
                    text = title.uppercase(),
                    color = Color.White.copy(alpha = 0.60f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.HighwayGothicWide,
                    textAlign = if (startAligned) TextAlign.Start else TextAlign.Center,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
                // The price gets a 19sp size with a 14sp floor on a single line; its top gap is
                // 8dp when start-aligned and 12dp when centered.
                AdaptiveText(
                    text = price,
                    modifier = Modifier.padding(top = if (startAligned) 8.dp else 12.dp),
                    fontWeight = FontWeight.Bold,
                    fontSize = 19.sp,
                    minFontSize = 14.sp,
                    maxLines = 1,
                    textAlign = if (startAligned) TextAlign.Start else TextAlign.Center,
                )
                // The subtitle is limited to one line in the start-aligned layout and may use two
                // lines when centered.
                AdaptiveText(
                    text = subtitle,
                    modifier = Modifier.padding(top = if (startAligned) 8.dp else 12.dp),
                    fontSize = 14.sp,
                    minFontSize = 11.sp,
                    maxLines = if (startAligned) 1 else 2,
                    lineHeight = 18.sp,
                    color = Color.White.copy(alpha = 0.60f),
                    textAlign = if (startAligned) TextAlign.Start else TextAlign.Center,
                )
            }
        }
        // Indicator overlaps the top-end corner of the box
        if (startAligned || selected) {
            // Shown in every start-aligned tile, but in centered tiles only while selected. The
            // 20dp indicator is offset 6dp right and 6dp up, so it extends 6dp past the top and
            // end edges of the surface.
            SelectionIndicator(
                selected,
                accentColor,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 6.dp, y = (-6).dp)
                    .size(20.dp),
                unselectedColor = if (startAligned) Color.BlackChinese else Color.Transparent,
            )
        }
    }
}

/**
 * Centered, unselected tile: no indicator is drawn and the subtitle may wrap to a second line.
 */
@Preview(name = "3 tiers / unselected", showBackground = true)
@Composable
private fun TierBoxThreeTierPreview() {
    POVAppTheme {
        TierBox(
            accentColor = Color.White,
            selected = false,
            startAligned = false,
            price = "$45",
            title = "Mid Game",
            subtitle = "Personalized 60-second recap video with AI journal",
            onClick = {},
        )
    }
}

/**
 * Start-aligned, unselected tile: the indicator still appears, using the BlackChinese unselected
 * color.
 */
@Preview(name = "2 cells / unselected", showBackground = true)
@Composable
private fun TierBoxTwoCellUnselectedPreview() {
    POVAppTheme {
        TierBox(
            accentColor = Color.White,
            selected = false,
            startAligned = true,
            price = "$45",
            title = "Mid Game",
            subtitle = "Personalized 60-second recap video with AI journal",
            onClick = {},
        )
    }
}

/**
 * Start-aligned, selected tile: the lighter BlackCharcoal background and the selected indicator.
 */
@Preview(name = "2 cells / selected", showBackground = true)
@Composable
private fun TierBoxTwoCellSelectedPreview() {
    POVAppTheme {
        TierBox(
            accentColor = Color.White,
            selected = true,
            startAligned = true,
            price = "$189",
            title = "Front Row",
            subtitle = "The full arsenal",
            onClick = {},
        )
    }
}

@Preview(name = "2 cells / long price (shrink)", showBackground = true)
@Composable
private fun TierBoxLongPriceShrinkPreview() {
    POVAppTheme {
        TierBox(
            accentColor = Color.White,
            selected = false,
            startAligned = true,
            price = "$189",
            title = "Front Row",
            subtitle = "5 players",
            onClick = {},
        )
    }
}
