/*
 * Holds ready-made composable lambdas that call DashedSeparator with fixed padding and one of
 * three contents: the faded not-included label, the ratings banner image, or nothing. The two
 * separators with content point at lambdas declared further down the object. That works only
 * because each reference is read when the lambda runs during composition, after the whole object
 * has been initialized. None of the lambdas takes parameters, so every size, color and padding is
 * a constant.
 */
package com.tallaria.pov.features.packages.ui.components.featureslist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tallaria.pov.features.packages.R
import com.tallaria.pov.shared_ui.compose.HighwayGothicWide

/**
 * Kotlin initializes an object's properties once, top to bottom, on first access. The deferred
 * reads in the separators above depend on that order.
 */
object DashedSeparatorComposables {
    /**
     * ratingsBanner is declared further down but is read only when this lambda runs, after the
     * object is initialized. Read outside a lambda body, it would still be null.
     */
    internal val ratingsBannerSeparator: @Composable () -> Unit = {
        DashedSeparator(
            modifier = Modifier.padding(
                horizontal = 22.dp
            ),
            content = ratingsBanner,
        )
    }

    /**
     * Same deferred read as above: notIncludedLabel is declared below, so keep the reference
     * inside the lambda body.
     */
    internal val notIncludedSeparator: @Composable () -> Unit = {
        DashedSeparator(
            modifier = Modifier.padding(
                horizontal = 22.dp
            ),
            content = notIncludedLabel,
        )
    }

    /**
     * Half-opacity white, 13sp and normal weight. Unlike the same-named lambda in
     * FeatureRowComposables, it sets no padding or letter spacing of its own.
     */
    internal val notIncludedLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.packages_not_included_label),
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.HighwayGothicWide,
        )
    }


    /**
     * The size is fixed at 196 by 78 dp before the 14dp horizontal padding, so the padding falls
     * inside that box and the image gets 168dp of width. A null contentDescription marks the image
     * as decorative for accessibility services.
     */
    internal val ratingsBanner: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.image_ratings_banner),
            contentDescription = null,
            modifier = Modifier.size(
                196.dp,
                78.dp
            ).padding(
                horizontal = 14.dp
            ),
        )
    }

    /**
     * Passes no content, so it relies on DashedSeparator's default for that parameter. It is the
     * only one of the three separators that adds vertical padding, 16dp.
     */
    internal val emptySeparator: @Composable () -> Unit = {
        DashedSeparator(
            modifier = Modifier.padding(
                horizontal = 22.dp,
                vertical = 16.dp
            ),
        )
    }
}
