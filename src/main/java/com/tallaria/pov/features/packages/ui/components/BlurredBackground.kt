package com.tallaria.pov.features.packages.ui.components

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.tallaria.pov.features.packages.R
import com.tallaria.pov.shared_ui.compose.BlackChinese
import com.tallaria.pov.shared_ui.compose.BlackOut
import com.tallaria.pov.shared_ui.compose.POVAppTheme

/**
 * A simplified blurred background composable for paywall screens.
 * 
 * Features:
 * - Blur on Android 12+ (API 31+) by default
 * - Fallback to static image when blur is not supported
 * - Fixed height, or fills the parent when unspecified
 * - Built-in gradient overlay for seamless transitions
 * 
 * @param modifier Additional modifiers to apply to the container
 * @param imageUrl URL of the image to blur. If null, shows the placeholder image
 * @param height Fixed height for the blurred background. If [Dp.Unspecified], fills parent height.
 * @param blurRadius Blur radius in dp (only applied when [canBlur] is true)
 * @param canBlur Whether the image is blurred; otherwise a static fallback image is shown
 * @param backgroundColor Color drawn over the blurred image
 */
@Composable
fun BlurredBackground(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    height: Dp = Dp.Unspecified,
    blurRadius: Dp = 140.dp,
    canBlur: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S,
    backgroundColor: Color = Color.BlackOut.copy(alpha = 0.5f)
) {
    // Determine final modifier
    val finalModifier = modifier
        .run {
            // An unspecified height fills the parent in both directions. An explicit height still
            // spans the full width.
            if (height != Dp.Unspecified) {
                fillMaxWidth().height(height)
            } else {
                fillMaxSize()
            }
        }
        .clipToBounds()

    // Clipping stops the unbounded blur from spreading past this box. Layers stack in declaration
    // order: the image, the tint, then a gradient from transparent at the top to solid
    // BlackChinese at the bottom.
    Box(modifier = finalModifier) {
        // Background container
        if (canBlur) {
            // A null imageUrl shows the fallback painter, and a failed load shows the error
            // painter. Both use the same placeholder, so the blur always has something to draw.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .blur(
                        radius = blurRadius,
                        edgeTreatment = BlurredEdgeTreatment.Unbounded
                    ),
                error = painterResource(R.drawable.placeholder_background_image),
                fallback = painterResource(R.drawable.placeholder_background_image),
                contentScale = ContentScale.Crop
            )
            // This tint is drawn after the image so it sits on top of the blur. It only appears on
            // the blur path.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor)
            )
        } else {
            // Fallback when blur is not supported
            Image(
                painter = painterResource(R.drawable.image_blurred_fallback),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Single gradient overlay to blend into background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.BlackChinese.copy(alpha = 0f),
                            Color.BlackChinese
                        ),
                    )
                )
        )
    }
}

/**
 * With a null imageUrl, this preview shows the blurred placeholder.
 */
@Preview
@Composable
@Suppress("unused", "UndocumentedPublicFunction")
private fun SupportedBlurBackgroundPreview() {
    POVAppTheme {
        BlurredBackground(
            imageUrl = null,
            height = 300.dp,
            canBlur = true
        )
    }
}

/**
 * This preview forces the static fallback image whatever the API level.
 */
@Preview
@Composable
@Suppress("unused", "UndocumentedPublicFunction")
private fun UnsupportedBlurBackgroundPreview() {
    POVAppTheme {
        BlurredBackground(
            imageUrl = null,
            height = 300.dp,
            canBlur = false
        )
    }
}
