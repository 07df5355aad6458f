/*
 * Shows the paywall for an event being created or updated, where the user picks a tier and a guest
 * package and then publishes. PaywallScreen connects a PaywallViewModel to the UI: it collects the
 * view model's state, asks it to load guest packages for the event, and sends each one-shot event
 * either to a fragment sheet on the host AppCompatActivity or back to the caller.
 * PaywallScreenContent draws a scrolling list (title, features, reviews) over a blurred thumbnail,
 * with a pinned bottom section holding the tier selector and publish button, and turns every tap
 * into a PaywallAction. The bottom section measures its own height, and that height sizes the
 * background, the list padding and the fade gradient.
 */
package com.tallaria.pov.features.packages.ui

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.features.packages.R
import com.tallaria.pov.features.packages.dialog.GuestPackageSelectionDialog
import com.tallaria.pov.features.packages.ui.components.BlurredBackground
import com.tallaria.pov.features.packages.ui.components.featureslist.FeaturesList
import com.tallaria.pov.features.packages.ui.components.featureslist.ReviewsCarousel
import com.tallaria.pov.features.packages.ui.components.tierselector.TierSelectorRow
import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import com.tallaria.pov.features.packages.ui.model.isAudioGuestBook
import com.tallaria.pov.features.packages.ui.model.isClassic
import com.tallaria.pov.features.packages.ui.model.isGold
import com.tallaria.pov.features.packages.ui.sheets.AudioGuestbookSheet
import com.tallaria.pov.features.packages.ui.state.PaywallAction
import com.tallaria.pov.features.packages.ui.state.PaywallEvent
import com.tallaria.pov.features.packages.ui.state.PaywallState
import com.tallaria.pov.features.packages.ui.state.goldUpgradeDiff
import com.tallaria.pov.features.packages.ui.state.isCustomPackageSelected
import com.tallaria.pov.shared_ui.compose.BluePortage
import com.tallaria.pov.shared_ui.compose.BlackChinese
import com.tallaria.pov.shared_ui.compose.Santoshi
import com.tallaria.pov.shared_ui.compose.YellowAGold
import com.tallaria.pov.shared_ui.compose.components.PrimaryButton
import com.tallaria.pov.shared_ui.compose.effects.SingleEventEffect
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point that owns the view model. State flows down into PaywallScreenContent and
 * AudioGuestbookSheet, and user actions flow back through handleInputAction.
 */
@Composable
internal fun PaywallScreen(
    eventInfo: EventCreationInfo,
    delegateToActivity: (PaywallEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PaywallViewModel = koinViewModel()
) {
    // Null when the host is not an AppCompatActivity. In that case the guest package selection
    // event is silently dropped, and the publish click below does nothing.
    val activity = LocalActivity.current as? AppCompatActivity
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on eventInfo, so the load runs on first composition and runs again only when an
    // unequal eventInfo arrives. Any load still in progress from the previous key is cancelled.
    LaunchedEffect(eventInfo) {
        viewModel.handleInputAction(PaywallAction.LoadGuestPackages(eventInfo))
    }

    // Only the guest package selection event is handled here, because it needs the activity's
    // fragment manager. Every other PaywallEvent goes to delegateToActivity unchanged.
    SingleEventEffect(
        event = viewModel.event,
        handleEvent = { paywallEvent ->
            when (paywallEvent) {
                is PaywallEvent.Show.GuestPackageSelection -> {
                    if (activity != null) {
                        // The package chosen in the sheet comes back as the same
                        // GuestPackageSelected action that the inline TierSelectorRow sends, so
                        // both selection paths end in one view model handler.
                        activity.showGuestPackageSelectionSheet(paywallEvent) { selectedPackage ->
                            viewModel.handleInputAction(PaywallAction.GuestPackageSelected(selectedPackage))
                        }
                    }
                }

                else -> delegateToActivity(paywallEvent)
            }
        },
    )

    PaywallScreenContent(
        state = state,
        eventInfo = eventInfo,
        onInputAction = viewModel::handleInputAction,
        modifier = modifier
    )

    // Declared after the content so it draws above it. It is visible only while
    // state.showBottomSheet is the audio guestbook kind. Its upgrade button reuses the normal
    // TierSelected action with Gold.
    AudioGuestbookSheet(
        isVisible = state.showBottomSheet?.isAudioGuestBook() == true,
        isGoldTierSelected = state.tierState.selected.isGold,
        upgradePrice = state.goldUpgradeDiff,
        onDismiss = { viewModel.handleInputAction(PaywallAction.DismissBottomSheet) },
        onUpgradeClick = { viewModel.handleInputAction(PaywallAction.TierSelected(TierDisplayModel.Gold)) },
    )
}

/**
 * Holds no business state. The only local state is the measured height of the bottom section and
 * the list scroll position, and every change goes out through onInputAction.
 */
@Composable
private fun PaywallScreenContent(
    state: PaywallState,
    eventInfo: EventCreationInfo,
    onInputAction: (PaywallAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val activity = LocalActivity.current as? AppCompatActivity

    // Height of the bottom section in pixels. It is 0 on the first frame, so the list padding
    // starts at 16dp and the background at maxHeight minus 4dp until onSizeChanged reports the
    // real value and triggers recomposition.
    var bottomSectionHeight by remember { mutableIntStateOf(0) }

    // Animates the button colour with a default tween whenever the selected tier changes, instead
    // of jumping straight to the new colour.
    val buttonContainerColor by animateColorAsState(
        targetValue = state.tierState.selected.primaryColor,
        animationSpec = tween(),
        label = "publishButtonColor"
    )

    // Text is white on the Classic tier's button and black on every other tier.
    val buttonContentColor = when {
        state.tierState.selected.isClassic -> Color.White
        else -> Color.Black
    }
    val density = LocalDensity.current
    // Converts pixels to dp. For example, 312 px at density 2.0 becomes 156 dp.
    val bottomSectionHeightDp = with(density) { bottomSectionHeight.toDp() }
    val paywallListState = rememberLazyListState()
    // derivedStateOf makes recomposition happen only when canScrollForward flips between true and
    // false, not on every scroll frame. It is remembered per list state.
    val shouldShowBottomGradient by remember(paywallListState) {
        derivedStateOf { paywallListState.canScrollForward }
    }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color.BlackChinese)
    ) {
        // The background stops 4dp above the bottom section. For example, with maxHeight 800dp and
        // a 156dp section, it is 640dp tall.
        BlurredBackground(
            imageUrl = eventInfo.thumbnail,
            height = maxHeight - (bottomSectionHeightDp + 4.dp)
        )

        // The bottom content padding lets the last item scroll clear of the pinned bottom section,
        // with a 16dp gap. Without it, the reviews would stay hidden behind the button.
        LazyColumn(
            state = paywallListState,
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 4.dp),
            contentPadding = PaddingValues(bottom = bottomSectionHeightDp + 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                // The status bar inset plus 46dp leaves room for the back button overlaid at the
                // top start.
                Spacer(modifier = Modifier
                    .statusBarsPadding()
                    .height(46.dp)
                )
                Text(
                    text = eventInfo.title,
                    color = Color.White,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Santoshi,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )

                // This subtitle comes from the selected tier's header resource, so it changes
                // whenever the tier changes.
                Text(
                    text = stringResource(id = state.tierState.selected.header),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.Santoshi,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                )
            }

            item { Spacer(modifier = Modifier.height(16.dp)) }

            item(key = "FeaturesList") {
                // Change animations stay off until the initial content has loaded, so the first
                // population of the list appears without animating.
                FeaturesList(
                    state = state.featuresState,
                    animateChanges = state.hasLoadedInitialContent,
                    onFeatureClicked = { feature, isVisible ->
                        onInputAction(PaywallAction.FeatureClicked(feature, isVisible))
                    },
                    tintColor = state.tierState.selected.secondaryColor
                )
            }

            item(key = "ReviewsCarousel") {
                ReviewsCarousel(
                    reviews = state.reviews
                )
            }

            item { Spacer(modifier = Modifier.height(8.dp)) }
        }

        // Fades the list out above the bottom section while more content remains below.
        if (shouldShowBottomGradient) {
            // The bottom padding equal to the section height places the gradient directly on top
            // of the bottom section rather than behind it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(bottom = bottomSectionHeightDp)
                    .height(124.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.BlackChinese.copy(alpha = 0f),
                                Color.BlackChinese,
                            )
                        )
                    )
            )
        }

        // Declared after the list so it stays on top and keeps receiving taps. The back action
        // carries eventInfo to the view model.
        IconButton(
            onClick = { onInputAction(PaywallAction.BackClicked(eventInfo)) },
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(start = 12.dp, top = 16.dp),
            enabled = true,
        ) { PaywallBackIcon() }

        // onSizeChanged comes before the background, the navigation bar inset and the paddings, so
        // the measured height includes all of them. That full height is what the list and the
        // gradient must clear. The background also sits outside the inset, so it fills the
        // navigation bar area.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .onSizeChanged { bottomSectionHeight = it.height }
                .background(Color.BlackChinese)
                .navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        ) {
            // Before the initial load, only the button is shown, and it is disabled by the enabled
            // rule below.
            if (state.hasLoadedInitialContent) {
                val hideGuestPackageSelector = state.isCustomPackageSelected
                // Collapses when a custom package is selected. The change in height flows back
                // through onSizeChanged into the list padding and the gradient position.
                AnimatedVisibility(
                    visible = !hideGuestPackageSelector,
                    enter = TierSelectorEnterTransition,
                    exit = TierSelectorExitTransition,
                ) {
                    TierSelectorRow(
                        tierState = state.tierState,
                        packagesState = state.packageState,
                        goldUpgradePrice = state.goldUpgradeDiff,
                        onTierSelected = { tier -> onInputAction(PaywallAction.TierSelected(tier)) },
                        onPackageSelected = {
                            onInputAction(
                                PaywallAction.GuestPackageSelected(
                                    it
                                )
                            )
                        }
                    )
                }
            }

            // Enabled only after loading, and then either when publishing is allowed or when a
            // custom package is selected, so the contact path stays usable even while publishing
            // is not.
            PrimaryButton(
                text = stringResource(
                    id = when {
                        // The order of these cases matters: a custom package shows the contact
                        // label even for an update, and isUpdate is checked only after that.
                        state.isCustomPackageSelected -> R.string.contact_us_button
                        eventInfo.isUpdate -> R.string.packages_upgrade_button
                        else -> R.string.guest_limit_selection_confirm_button
                    }
                ),
                enabled = state.hasLoadedInitialContent &&
                        (state.isPublishEnabled || state.isCustomPackageSelected),
                onClick = {
                    if (activity != null) onInputAction(
                        PaywallAction.PublishClicked(
                            activity,
                            eventInfo
                        )
                    )
                },
                isLoading = state.isLoading,
                height = 52.dp,
                shape = RoundedCornerShape(26.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonContainerColor,
                    contentColor = buttonContentColor,
                    disabledContainerColor = lerp(
                        start = buttonContainerColor,
                        stop = Color.Black,
                        fraction = 0.32f,
                    ),
                    disabledContentColor = buttonContentColor.copy(alpha = 0.65f),
                ),
                stroke = BorderStroke(
                    width = 1.dp,
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color.White.copy(alpha = 0.15f),
                            Color.White.copy(alpha = 0.05f),
                        ),
                    ),
                ),
                modifier = Modifier.padding(top = 16.dp)
            )
        }

    }
}

/**
 * The fade from alpha 0 and the vertical expand use the same default tween duration with
 * EaseInOut, so they run in step.
 */
private val TierSelectorEnterTransition = fadeIn(
    animationSpec = tween(easing = EaseInOut),
    initialAlpha = 0.0f
) + expandVertically(
    animationSpec = tween(easing = EaseInOut)
)

/**
 * Mirrors the enter transition: it fades to alpha 0 while shrinking vertically over the same
 * duration.
 */
private val TierSelectorExitTransition = fadeOut(
    animationSpec = tween(easing = EaseInOut),
    targetAlpha = 0.0f,
) + shrinkVertically(
    animationSpec = tween(easing = EaseInOut),
)

/**
 * Builds the package selection dialog from the event's tier data. Edit mode is on whenever the
 * minimum tier is not free. The accent colour is YellowAGold when Gold is selected and BluePortage
 * otherwise.
 */
private fun AppCompatActivity.showGuestPackageSelectionSheet(
    params: PaywallEvent.Show.GuestPackageSelection,
    onPackageSelected: (GuestPackageDisplayModel) -> Unit
) {
    val fragment = GuestPackageSelectionDialog.newInstance(
        minTier = params.minTier,
        currentTier = params.currentTier,
        availableTiers = params.availableTiers,
        isEdit = !params.minTier.isFree,
        isSimplified = true,
        color = if (params.selectedTier.isGold) Color.YellowAGold.toArgb() else Color.BluePortage.toArgb(),
        onDone = onPackageSelected
    )
    // The dialog is added through the activity's support fragment manager under a fixed tag. The
    // selection callback is handed straight to newInstance.
    fragment.show(supportFragmentManager, "GuestPackageSelectionSheet")
}
