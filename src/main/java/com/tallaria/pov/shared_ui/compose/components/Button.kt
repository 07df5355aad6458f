/*
 * Draws a full-width button that shows either a text label or, while loading, a progress spinner
 * in the same slot. PrimaryButton wraps the label in a Text composable and hands every setting to
 * PrimaryButtonImpl. PrimaryButtonImpl picks the content colour from the enabled state and
 * provides a text style in that colour for the button's content. Unset arguments fall back to
 * PrimaryButtonDefaults.
 */
package com.tallaria.pov.shared_ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.tallaria.pov.shared_ui.compose.POVAppTheme

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = PrimaryButtonDefaults.enabled,
    isLoading: Boolean = PrimaryButtonDefaults.isLoading,
    colors: ButtonColors = PrimaryButtonDefaults.colors,
    shape: Shape = PrimaryButtonDefaults.shape,
    height: Dp = PrimaryButtonDefaults.height.dp,
    stroke: BorderStroke? = null,
) {
    // The Text here sets no style of its own, so it takes the font, weight, size and colour that
    // PrimaryButtonImpl provides through LocalTextStyle.
    PrimaryButtonImpl(
        onClick = onClick,
        enabled = enabled,
        isLoading = isLoading,
        colors = colors,
        shape = shape,
        height = height,
        modifier = modifier,
        stroke = stroke,
        content = { Text(text) },
    )
}

@Composable
private fun PrimaryButtonImpl(
    onClick: () -> Unit,
    enabled: Boolean,
    isLoading: Boolean,
    colors: ButtonColors,
    shape: Shape,
    height: Dp,
    modifier: Modifier,
    stroke: BorderStroke? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // The provided text style carries its own colour, so the enabled/disabled choice is made here.
    // The spinner and the label then match the state.
    val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor

    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = stroke,
    ) {
        CompositionLocalProvider(
            LocalTextStyle provides PrimaryButtonDefaults.textStyle(contentColor),
        ) {
            if (isLoading) {
                // aspectRatio(1f) keeps the spinner square inside the button's height. Loading
                // does not change enabled, so onClick still fires while the spinner shows.
                CircularProgressIndicator(
                    modifier = Modifier.aspectRatio(1f),
                    color = contentColor,
                )
            } else {
                content()
            }
        }
    }
}

/**
 * The 80dp square device previews the loading state alone.
 */
@Preview(device = "spec:width=80dp,height=80dp")
@Composable
private fun PrimaryButtonPreview() {
    POVAppTheme {
        PrimaryButton(
            text = "Next",
            onClick = {},
            isLoading = true,
        )
    }
}
