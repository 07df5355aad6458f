/*
 * Shows a horizontal, snapping row of review cards beneath a fixed five-star banner, and draws
 * nothing when the list is empty. ReviewsCarousel works out each card's width from the width it is
 * given and hands each review to ReviewCard, which stacks the title, a StarRating, the body and
 * the author line. A single LazyListState is shared by the row, its snap fling and the trailing
 * fade, so the fade is shown only while the row can still scroll forward. StarRating repeats a
 * star icon once per rating point and recolours each star with a radial gradient.
 */
package com.tallaria.pov.features.packages.ui.components.featureslist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tallaria.pov.features.packages.ui.model.ReviewDisplayModel
import com.tallaria.pov.shared_ui.compose.POVAppTheme
import com.tallaria.pov.shared_ui.compose.BlackCharcoal
import com.tallaria.pov.shared_ui.compose.BlackEerie
import com.tallaria.pov.shared_ui.compose.Santoshi

/**
 * Both the clip and the border use this one shape, so the card's background and its outline share
 * the same rounded corners.
 */
private val ReviewCardShape = RoundedCornerShape(24.dp)
/**
 * An end y of Float.POSITIVE_INFINITY stretches the gradient to the bottom of the drawing area.
 * The border therefore fades from 0.18 alpha at the top to 0.06 at the bottom, whatever the card's
 * height.
 */
private val ReviewCardBorderStroke =
    BorderStroke(
        width = 1.dp,
        brush =
            Brush.linearGradient(
                colors = listOf(Color.White.copy(alpha = 0.18f), Color.White.copy(alpha = 0.06f)),
                start = Offset.Zero,
                end = Offset(0f, Float.POSITIVE_INFINITY),
            ),
    )

/**
 * This height sets the carousel box, each card and the fade overlay, which keeps all three the
 * same height.
 */
internal val ReviewCardHeight = 244.dp

@Composable
fun ReviewsCarousel(
    reviews: List<ReviewDisplayModel>,
    modifier: Modifier = Modifier,
) {
    // Returning here, before any layout, means neither the banner nor the row takes up any space.
    if (reviews.isEmpty()) return

    // This state drives scrolling, snapping and the canScrollForward check below. Because that
    // property is read during composition, the fade recomposes when the scroll position changes.
    val carouselState = rememberLazyListState()

    Column(modifier = modifier.fillMaxWidth()) {
        RatingsBanner()
        BoxWithConstraints(
            modifier =
                Modifier
                    .height(ReviewCardHeight)
                    .fillMaxWidth(),
        ) {
            // Cards take 78% of the available width, so part of the next card stays visible. For
            // example, at 360dp wide a card is 280.8dp, and after the 16dp leading padding and
            // 12dp gap, 51.2dp of the next card shows.
            val cardWidth = maxWidth * 0.78f

            Box(modifier = Modifier.fillMaxWidth()) {
                LazyRow(
                    state = carouselState,
                    flingBehavior = rememberSnapFlingBehavior(carouselState),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Keys must be unique within the row, so they are the positions: two reviews
                    // may share a title.
                    itemsIndexed(
                        items = reviews,
                        key = { index, _ -> index },
                    ) { _, review ->
                        ReviewCard(
                            model = review,
                            modifier =
                                Modifier
                                    .fillParentMaxHeight()
                                    .size(cardWidth, ReviewCardHeight),
                        )
                    }
                }
                // Fades out the trailing edge while more cards can be scrolled in
                if (carouselState.canScrollForward) {
                    // This Box comes after the LazyRow in the same parent, so it draws over the
                    // trailing cards. It goes away once the row is scrolled to its end, when
                    // canScrollForward turns false.
                    Box(
                        modifier =
                            Modifier
                                .align(Alignment.CenterEnd)
                                .width(105.dp)
                                .height(ReviewCardHeight)
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(
                                            Color.BlackEerie.copy(alpha = 0f),
                                            Color.BlackEerie.copy(alpha = 0.7f),
                                        ),
                                    ),
                                ),
                    )
                }
            }
        }
    }
}

@Composable
private fun RatingsBanner(modifier: Modifier = Modifier) {
    // The banner always shows five stars, whatever the reviews' ratings. The stars are passed to
    // DashedSeparator as its content.
    DashedSeparator(
        modifier = modifier.padding(horizontal = 22.dp),
    ) {
        StarRating(rating = 5)
    }
}

@Composable
internal fun ReviewCard(
    model: ReviewDisplayModel,
    modifier: Modifier = Modifier,
) {
    val shape = ReviewCardShape

    // The modifier order matters here. Clipping first keeps the translucent background inside the
    // rounded shape, the border is drawn over that background with the same shape, and the padding
    // applies inside the border, so text never overlaps the outline.
    Column(
        modifier =
            modifier
                .clip(shape)
                .background(Color.BlackCharcoal.copy(alpha = 0.84f))
                .border(ReviewCardBorderStroke, shape)
                .padding(horizontal = 18.dp, vertical = 16.dp),
    ) {
        Text(
            text = model.title,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Santoshi,
        )
        StarRating(
            rating = model.rating,
            modifier = Modifier.padding(top = 12.dp),
        )

        Text(
            text = model.body,
            color = Color.White,
            fontSize = 16.sp,
            lineHeight = 21.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Santoshi,
            modifier = Modifier.padding(top = 16.dp),
        )

        // The author is shown with a "by " prefix and at a lower alpha than the title and body.
        Text(
            text = "by ${model.author}",
            color = Color.White.copy(alpha = 0.58f),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Santoshi,
            modifier = Modifier.padding(top = 12.dp),
        )
    }
}

@Composable
private fun StarRating(
    rating: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One icon is drawn per rating point, with no clamp. A rating of zero or less draws an
        // empty Row, and a rating above five draws that many stars.
        repeat(rating) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(22.dp)
                        .graphicsLayer {
                            // The offscreen layer gives each star its own buffer. The SrcIn
                            // rectangle below therefore blends only with the icon's pixels and not
                            // with the card behind it.
                            compositingStrategy = CompositingStrategy.Offscreen
                        }.drawWithCache {
                            // drawWithCache rebuilds this brush only when the icon's size changes.
                            // For the 22dp icon, the centre lands at about 7.7dp across and 6.2dp
                            // down, and the radius is 0.82 × 22 = 18.04dp, so it reaches past the
                            // far corner.
                            val shimmer =
                                Brush.radialGradient(
                                    colors =
                                        listOf(
                                            Color(0xFFEBB151),
                                            Color(0xFFB0834B),
                                        ),
                                    center =
                                        Offset(
                                            x = size.width * 0.35f,
                                            y = size.height * 0.28f,
                                        ),
                                    radius = size.maxDimension * 0.82f,
                                )

                            // The icon is drawn first, tinted opaque white, to act as a mask. The
                            // gradient rectangle drawn with SrcIn then keeps colour only where the
                            // star's pixels are, so the star takes the gradient and the area
                            // around it stays transparent.
                            onDrawWithContent {
                                drawContent()
                                drawRect(
                                    brush = shimmer,
                                    blendMode = BlendMode.SrcIn,
                                )
                            }
                        },
                tint = Color.White,
            )
        }
    }
}

@Preview
@Composable
private fun ReviewsCarouselPreview() {
    // The preview wraps the carousel in the app theme and passes a single review, so it renders
    // the banner and one card.
    POVAppTheme {
        ReviewsCarousel(
            reviews =
                listOf(
                    ReviewDisplayModel(
                        title = "One of the best reads this year",
                        body = "POV stopped me spoiling the ending. In-depth summaries helped me keep track of who's who. Absolutely loved it!",
                        author = "Sam Reader",
                        rating = 5,
                    ),
                ),
        )
    }
}
