/*
 * Draws a translucent dashed horizontal rule, which can be split around a centered composable such
 * as a label or an icon. DashedSeparator chooses between one full-width line and a row of two
 * weighted lines on either side of the content. DashedLine does the drawing on a Canvas. Three
 * previews on a black background show the plain, text and image variants.
 */
package com.tallaria.pov.features.packages.ui.components.featureslist

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.tallaria.pov.shared_ui.compose.POVAppTheme

/**
 * The caller's modifier gets fillMaxWidth and the vertical padding in both branches, so outer
 * spacing works the same whether or not content is given.
 */
@Composable
fun DashedSeparator(
    modifier: Modifier = Modifier,
    verticalPadding: Dp = 8.dp,
    content: @Composable (() -> Unit)? = null
) {
    if(content == null) {
        DashedLine(
            modifier.fillMaxWidth().padding(vertical = verticalPadding),
        )
    } else {
        Row(
            modifier = modifier.fillMaxWidth().padding(vertical = verticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both lines have weight 1f, so the width left after measuring the content is split
            // equally between them, which keeps the content centered.
            DashedLine(modifier = Modifier.weight(1f))
            content()
            DashedLine(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun DashedLine(modifier: Modifier = Modifier) {
    Canvas(modifier = modifier) {
        // Dash and gap are raw pixels, not dp, so one 52px dash-and-gap period covers less
        // physical length on denser screens.
        val dash = 22f
        val gap = 30f
        // The line is drawn at half the canvas height. The phase of 18f starts the pattern 18px
        // into the first 22px dash, so the line opens with a 4px dash before the first 30px gap.
        drawLine(
            color = Color.White.copy(alpha = 0.3f),
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = 1.dp.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, gap), 18f)
        )
    }
}

/**
 * A black background is used because the line is white at 30% alpha and would barely show on a
 * light background.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun DashedSeparatorPreview() {
    POVAppTheme {
        DashedSeparator(Modifier.padding(16.dp))
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun DashedSeparatorTextPreview() {
    POVAppTheme {
        DashedSeparator(Modifier.padding(16.dp)) {
            androidx.compose.material3.Text(
                text = "or",
                color = Color.LightGray
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun DashedSeparatorImagePreview() {
    POVAppTheme {
        DashedSeparator(Modifier.padding(16.dp)) {
            Canvas(modifier = Modifier.padding(vertical = 8.dp)) {
                drawCircle(color = Color(0xFF2196F3), radius = 4.dp.toPx())
            }
        }
    }
}
