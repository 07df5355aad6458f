/*
 * Draws one tappable add-on row: a rounded dark card with a title, an optional dimmer subtitle, a
 * price and a selection circle at the right edge. The caller owns the selection state. The row
 * only reads selected and reports taps through onClick, so a toggle must change the caller's state
 * and flow back in as a new selected value. The selected flag is exposed to accessibility services
 * through a semantics block, and an optional test tag is attached for UI tests.
 */
package com.tallaria.pov.features.packages.ui.components.tierselector

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tallaria.pov.shared_ui.compose.POVAppTheme
import com.tallaria.pov.shared_ui.compose.BlackChinese
import com.tallaria.pov.shared_ui.compose.brandCoral
import com.tallaria.pov.shared_ui.compose.Santoshi

/**
 * Both clip and border use this shape, so the ripple, fill and outline all follow the same 16dp
 * corners; if one changed alone, the outline would no longer match the fill.
 */
private val UpgradePillShape = RoundedCornerShape(16.dp)

/**
 * Add-on row on a uniform `BlackChinese` card, with an optional [subtitle]
 * slotted under the title.
 *
 * The [indicatorColor] drives the [SelectionIndicator] circle.
 */
@Composable
fun UpgradePillRow(
    title: String,
    subtitle: String?,
    price: String,
    indicatorColor: Color,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null
) {
    // Keyed on selected, so the same lambda instance is kept across recompositions until the
    // selection flips, and then a new one reports the new value.
    val rowDescription = remember(selected) {
        { semantics: SemanticsPropertyReceiver ->
            semantics.selected = selected
        }
    }
    // Clip comes before background and clickable, so the fill and ripple stay inside the rounded
    // shape. Padding comes last, so the padded margin is still part of the tap target.
    // mergeDescendants is false, so the texts keep their own semantics nodes. The 76dp minimum
    // keeps a row without a subtitle from shrinking below that height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 76.dp)
            .clip(UpgradePillShape)
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
            .semantics(mergeDescendants = false, properties = rowDescription)
            .border(1.dp, Color.White.copy(alpha = 0.10f), UpgradePillShape)
            .background(Color.BlackChinese)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 15.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes this column take whatever width is left after the price and
            // indicator are measured, so a long title wraps in place instead of pushing them out
            // of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontFamily = FontFamily.Santoshi,
                    fontWeight = FontWeight.Medium
                )
                // With a null subtitle, neither the second text nor its 4dp top gap is laid out,
                // and the title alone is centred vertically in the card.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 13.sp,
                        fontFamily = FontFamily.Santoshi,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
            }
            // The 12dp end padding is the only space between the price and the 20dp indicator.
            Text(
                text = price,
                color = Color.White,
                fontSize = 15.sp,
                fontFamily = FontFamily.Santoshi,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(end = 12.dp)
            )
            // Only selected and indicatorColor are passed on; SelectionIndicator decides how the
            // circle looks in each state.
            SelectionIndicator(
                selected = selected,
                selectedColor = indicatorColor,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * The four previews cover each pairing of subtitle present or absent with selected or not. Each
 * passes an empty onClick, so tapping never changes the selection, and PreviewLightDark renders
 * each one in both light and dark mode.
 */
@PreviewLightDark
@Composable
private fun UpgradePillSingleLineUnselectedPreview() {
    POVAppTheme {
        UpgradePillRow(
            title = "Cuadruple + Invisible Armor",
            subtitle = null,
            price = "$3,500",
            indicatorColor = Color.brandCoral,
            selected = false,
            onClick = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun UpgradePillSingleLineSelectedPreview() {
    POVAppTheme {
        UpgradePillRow(
            title = "Cuadruple + Invisible Armor",
            subtitle = null,
            price = "$3,500",
            indicatorColor = Color.brandCoral,
            selected = true,
            onClick = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun UpgradePillWithSubtitleUnselectedPreview() {
    POVAppTheme {
        UpgradePillRow(
            title = "Duple + Kit Kid",
            subtitle = "Auto-applied to kids in this tier",
            price = "$2,900",
            indicatorColor = Color.brandCoral,
            selected = false,
            onClick = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun UpgradePillWithSubtitleSelectedPreview() {
    POVAppTheme {
        UpgradePillRow(
            title = "Duple + Kit Kid",
            subtitle = "Auto-applied to kids in this tier",
            price = "$2,900",
            indicatorColor = Color.brandCoral,
            selected = true,
            onClick = {}
        )
    }
}
