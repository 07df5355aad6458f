/*
 * Renders text that shrinks its font in 0.2sp steps, from a maximum size down to a minimum, so it
 * fits its space. If it still does not fit at the minimum size, it ends with an ellipsis.
 * AdaptiveText wraps BasicText with fixed style defaults, and a preview shows a narrow one-line
 * case.
 */
package com.tallaria.pov.features.packages.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tallaria.pov.shared_ui.compose.POVAppTheme
import com.tallaria.pov.shared_ui.compose.Santoshi

/**
 * The caller's modifier comes first and fillMaxWidth is chained after it, so a width the caller
 * sets, such as 140.dp, bounds the text. With the default Int.MAX_VALUE lines the text may wrap
 * instead of shrinking, while maxLines = 1 makes the width the limit that drives the shrinking. A
 * null textAlign becomes TextAlign.Unspecified, and font padding is turned off.
 */
@Composable
fun AdaptiveText(
    text: String,
    modifier: Modifier = Modifier,
    fontFamily: FontFamily = FontFamily.Santoshi,
    fontWeight: FontWeight = FontWeight.Medium,
    fontSize: TextUnit = 15.sp,
    minFontSize: TextUnit = 12.sp,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
    color: Color = Color.White,
    textAlign: TextAlign? = null,
) {
    // Shrinks the font from fontSize down to minFontSize until the text fits
    BasicText(
        text = text,
        modifier = modifier.fillMaxWidth(),
        autoSize = TextAutoSize.StepBased(
            minFontSize = minFontSize,
            maxFontSize = fontSize,
            stepSize = 0.2.sp
        ),
        style = TextStyle(
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            fontSize = fontSize,
            color = color,
            lineHeight = lineHeight,
            textAlign = textAlign ?: TextAlign.Unspecified,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ),
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Going from 20sp down to 12sp at 0.2sp per step allows up to 40 size reductions before the long
 * sentence is cut with an ellipsis inside the 140dp box.
 */
@Preview(showBackground = true)
@Composable
private fun AdaptiveTextShrinkPreview() {
    POVAppTheme {
        Column(Modifier.padding(16.dp)) {
            AdaptiveText(
                text = "This is a long text that will shrink to fit within a single line using percent scaling",
                modifier = Modifier.width(140.dp),
                fontSize = 20.sp,
                minFontSize = 12.sp,
                maxLines = 1
            )
        }
    }
}
