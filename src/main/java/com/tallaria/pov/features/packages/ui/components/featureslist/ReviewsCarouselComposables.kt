/*
 * Supplies composable lambdas for a ReviewsCarousel with no reviews, shown bare or on a
 * BlackChinese Surface, plus the ratings banner image.
 */
package com.tallaria.pov.features.packages.ui.components.featureslist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.tallaria.pov.features.packages.R
import com.tallaria.pov.shared_ui.compose.BlackChinese

object ReviewsCarouselComposables {
    /**
     * An empty list shows how ReviewsCarousel renders when there are no reviews.
     */
    internal val emptyReviewsCarousel: @Composable () -> Unit = {
        ReviewsCarousel(emptyList())
    }

    /**
     * Same image and modifiers as ratingsBanner in DashedSeparatorComposables: 196 by 78 dp, with
     * the 14dp horizontal padding applied inside that box.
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
     * Wraps emptyReviewsCarousel in a BlackChinese Surface so the empty carousel is seen on a dark
     * background.
     */
    internal val emptyReviewsCarouselOnSurface: @Composable () -> Unit = {
        Surface(
            color = Color.BlackChinese,
            content = emptyReviewsCarousel,
        )
    }
}
