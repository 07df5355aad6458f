/*
 * Renders a package's feature list: included features at full white, then a dashed divider, then
 * not-included features at half opacity, each row reporting clicks together with which section it
 * came from. FeaturesList builds a FeatureListItems from the state and either draws it directly or
 * crossfades between old and new item sets. FeaturesListContent decides per row whether it is
 * expanded or dimmed by comparing it with the state's single expanded feature. FeatureRow turns
 * those two flags into animated text colour, icon rotation and scale, row opacity and an extra
 * explanation line, all on one 200 ms tween.
 */
package com.tallaria.pov.features.packages.ui.components.featureslist

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tallaria.pov.features.packages.ui.model.FeatureDisplayModel
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import com.tallaria.pov.features.packages.ui.state.FeaturesState
import com.tallaria.pov.shared_ui.compose.POVAppTheme
import com.tallaria.pov.shared_ui.compose.Santoshi
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun FeaturesList(
    state: FeaturesState,
    animateChanges: Boolean,
    modifier: Modifier = Modifier,
    onFeatureClicked: (FeatureDisplayModel, isIncluded: Boolean) -> Unit,
    tintColor: Color = Color.White,
) {
    // The crossfade below keys on this value, so it only runs when the included or not-included
    // lists change; a change to the expanded feature alone animates inside the rows instead.
    val items = FeatureListItems(state.included, state.notIncluded)
    if (!animateChanges) {
        FeaturesListContent(
            items = items,
            expandable = state.expanded,
            onFeatureClicked = onFeatureClicked,
            tintColor = tintColor,
            modifier = modifier,
        )
    } else {
        // Each side of the crossfade reads state.expanded from the outer scope rather than from
        // currentItems, so during a transition the outgoing and incoming content both show the
        // current expansion.
        AnimatedContent(
            targetState = items,
            transitionSpec = { fadeIn(animationSpec = defaultAnimationSpec()) togetherWith fadeOut(animationSpec = defaultAnimationSpec()) },
            label = "featuresListCrossfade",
        ) { currentItems ->
            FeaturesListContent(
                items = currentItems,
                expandable = state.expanded,
                onFeatureClicked = onFeatureClicked,
                tintColor = tintColor,
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun FeaturesListContent(
    items: FeatureListItems,
    expandable: FeatureDisplayModel.Expandable?,
    onFeatureClicked: (FeatureDisplayModel, isIncluded: Boolean) -> Unit,
    tintColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Only included rows can expand. A row is expanded when it equals the state's expanded
        // feature, and every other included row is dimmed while any feature is expanded. For
        // example, with four rows and the first expanded, the other three fade to 0.3 alpha.
        items.included.forEach { feature ->
            val isExpanded = feature == expandable
            FeatureRow(
                feature = feature,
                color = Color.White,
                accentColor = tintColor,
                onClick = remember(onFeatureClicked, feature) { { onFeatureClicked.invoke(feature, true) } },
                expanded = isExpanded,
                dimmed = expandable != null && !isExpanded,
            )
        }

        // The divider is drawn only when there is a second section to separate, so a package that
        // includes everything shows no trailing divider.
        if (items.notIncluded.isNotEmpty()) {
            DashedSeparator(modifier = Modifier.padding(horizontal = 22.dp)) {}
        }

        // Not-included rows keep the defaults, so they are never expanded or dimmed and report
        // false to the caller.
        items.notIncluded.forEach { feature ->
            FeatureRow(
                feature = feature,
                color = Color.White.copy(alpha = 0.5f),
                accentColor = tintColor,
                onClick = remember(onFeatureClicked, feature) { { onFeatureClicked.invoke(feature, false) } },
            )
        }
    }
}

@Composable
internal fun FeatureRow(
    feature: FeatureDisplayModel,
    color: Color,
    accentColor: Color,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    dimmed: Boolean = false,
    onClick: () -> Unit = {},
) {
    // A feature with a text argument formats it into its string resource, and any other feature
    // uses the plain resource.
    val text =
        feature.textArg?.let { stringResource(feature.text, it) }
            ?: stringResource(feature.text)

    val textColor by animateColorAsState(
        targetValue = if (expanded) accentColor else color,
        animationSpec = defaultAnimationSpec(),
        label = "textColor",
    )

    // Expanding turns the trailing icon by 45 degrees and enlarges it by a fifth; collapsing
    // animates both back to zero rotation and normal size.
    val iconRotation by animateFloatAsState(
        targetValue = if (expanded) 45f else 0f,
        animationSpec = defaultAnimationSpec(),
        label = "iconRotation",
    )

    val iconScale by animateFloatAsState(
        targetValue = if (expanded) 1.2f else 1.0f,
        animationSpec = defaultAnimationSpec(),
        label = "iconScale",
    )

    val contentAlpha by animateFloatAsState(
        targetValue = if (dimmed) 0.3f else 1.0f,
        animationSpec = defaultAnimationSpec(),
        label = "contentAlpha",
    )

    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition of this row.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .graphicsLayer {
                    alpha = contentAlpha
                },
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag(FeaturesListTestTags.row(feature))
                    .clickable(
                        interactionSource = interactionSource,
                        indication =
                            ripple(
                                color = accentColor,
                            ),
                        onClick = onClick,
                    ),
        ) {
            // An expanded row is framed by a dashed line above and below, set apart from its
            // neighbours.
            if (expanded) {
                DashedSeparator(verticalPadding = 0.dp)
            }

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Icon(
                    painter = painterResource(feature.leadingIcon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = accentColor,
                )

                // Weight 1 gives the label all the width left between the two icons. Auto-size
                // tries sizes from 17 sp down to 13 sp in 0.5 sp steps to fit one line, and only
                // text still too long at 13 sp is ellipsised.
                BasicText(
                    text = text,
                    modifier = Modifier.weight(1f),
                    style =
                        TextStyle(
                            color = textColor,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.Santoshi,
                        ),
                    autoSize =
                        TextAutoSize.StepBased(
                            minFontSize = 13.sp,
                            maxFontSize = 17.sp,
                            stepSize = 0.5.sp,
                        ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Icon(
                    painter = painterResource(feature.trailingIcon),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(24.dp)
                            .graphicsLayer {
                                rotationZ = iconRotation
                                scaleX = iconScale
                                scaleY = iconScale
                            },
                    tint = Color.White,
                )
            }

            // Fading and growing run together on the shared tween, so the row height changes in
            // step with the colour, rotation and alpha animations above.
            AnimatedVisibility(
                visible = expanded,
                enter = fadeIn(animationSpec = defaultAnimationSpec()) + expandVertically(animationSpec = defaultAnimationSpec()),
                exit = fadeOut(animationSpec = defaultAnimationSpec()) + shrinkVertically(animationSpec = defaultAnimationSpec()),
            ) {
                // The extra text exists only for Expandable features; for any other feature the
                // animated block has nothing to show.
                if (feature is FeatureDisplayModel.Expandable) {
                    Text(
                        text = stringResource(feature.expandedText),
                        modifier = Modifier.padding(start = 64.dp, end = 16.dp, bottom = 16.dp),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Santoshi,
                        letterSpacing = (-0.2).sp,
                    )
                }
            }

            if (expanded) {
                DashedSeparator(verticalPadding = 0.dp)
            }
        }
    }
}

/**
 * Every animation in this file uses this one 200 ms tween, so colour, rotation, scale, alpha,
 * visibility and crossfade start and finish together.
 */
private fun <T> defaultAnimationSpec(): TweenSpec<T> = tween<T>(durationMillis = 200)

// Rows shown by the previews.
private val SampleQrCode = FeatureDisplayModel.QRCode
private val SampleParticipantsNumber = FeatureDisplayModel.ParticipantsNumber(50)
private val SamplePrintableTemplates = FeatureDisplayModel.PrintableTemplates(TierDisplayModel.Classic)
private val SampleCustomerSupport = FeatureDisplayModel.CustomerSupport(TierDisplayModel.Classic)
private val SampleClassicAudioGuestbook = FeatureDisplayModel.AudioGuestbook(TierDisplayModel.Classic)
/**
 * Same feature type as the line above with a different tier, giving the previews two separate
 * rows.
 */
private val SampleMiniAudioGuestbook = FeatureDisplayModel.AudioGuestbook(TierDisplayModel.Mini)
private val SampleNoDownload = FeatureDisplayModel.NoDownload

@PreviewLightDark
@Composable
private fun FeatureRowPreview() {
    POVAppTheme {
        FeatureRow(
            feature = SampleQrCode,
            color = Color.White,
            accentColor = Color.Cyan,
            onClick = {},
        )
    }
}

/**
 * Shows a single row in its expanded look, with accent text, rotated icon and framing separators,
 * without needing a list.
 */
@PreviewLightDark
@Composable
private fun FeatureRowExpandedPreview() {
    POVAppTheme {
        FeatureRow(
            feature = SampleQrCode,
            color = Color.White,
            accentColor = Color.Cyan,
            expanded = true,
            onClick = {},
        )
    }
}

/**
 * Passes no onClick, so the row falls back to the default no-op handler.
 */
@PreviewLightDark
@Composable
private fun FeatureRowNotIncludedPreview() {
    POVAppTheme {
        FeatureRow(
            feature = SampleClassicAudioGuestbook,
            color = Color.White,
            accentColor = Color.Cyan,
        )
    }
}

/**
 * The expanded feature here is in neither list, so no row expands, yet all four included rows are
 * dimmed because an expanded feature is set.
 */
@PreviewLightDark
@Composable
private fun FeaturesListPreview() {
    POVAppTheme {
        FeaturesList(
            state =
                FeaturesState(
                    included =
                        persistentListOf(
                            SampleQrCode,
                            SampleParticipantsNumber,
                            SamplePrintableTemplates,
                            SampleCustomerSupport,
                        ),
                    notIncluded =
                        persistentListOf(
                            SampleClassicAudioGuestbook,
                            SampleMiniAudioGuestbook,
                        ),
                    expanded = SampleNoDownload,
                ),
            onFeatureClicked = { _, _ -> },
            tintColor = Color.Red,
            animateChanges = false,
        )
    }
}

/**
 * The QR code row is expanded and the other three included rows are dimmed, while both
 * not-included rows stay at their normal half opacity.
 */
@PreviewLightDark
@Composable
private fun FeaturesListExpandedPreview() {
    POVAppTheme {
        FeaturesList(
            state =
                FeaturesState(
                    included =
                        persistentListOf(
                            SampleQrCode,
                            SampleParticipantsNumber,
                            SamplePrintableTemplates,
                            SampleCustomerSupport,
                        ),
                    notIncluded =
                        persistentListOf(
                            SampleClassicAudioGuestbook,
                            SampleMiniAudioGuestbook,
                        ),
                    expanded = SampleQrCode,
                ),
            onFeatureClicked = { _, _ -> },
            tintColor = Color.Red,
            animateChanges = false,
        )
    }
}
