/*
 * Shows a modal bottom sheet that previews an audio guestbook feature inside a phone frame and
 * offers a gold package upgrade row. AudioGuestbookSheet keeps the sheet's detent in step with the
 * caller's isVisible flag in both directions and passes the state to AudioGuestbookSheetContent,
 * which stacks a close button, FeaturePreview and PackageUpgradeRow. FeaturePreview owns the sound
 * toggle and passes it down to VideoPlayer. VideoPlayer builds one ExoPlayer that loops through
 * six remote clips, shows a thumbnail until the first frame renders, follows the lifecycle's pause
 * and resume, and releases the player when it leaves composition. Close and upgrade taps go back
 * through callbacks, and the caller decides visibility and selection.
 */
package com.tallaria.pov.features.packages.ui.sheets

import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.VolumeOff
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.composables.core.ModalBottomSheet
import com.composables.core.ModalBottomSheetState
import com.composables.core.Scrim
import com.composables.core.Sheet
import com.composables.core.SheetDetent
import com.composables.core.rememberModalBottomSheetState
import com.tallaria.pov.features.packages.R
import com.tallaria.pov.shared_ui.compose.POVAppTheme
import com.tallaria.pov.shared_ui.compose.BlackBrushed
import com.tallaria.pov.shared_ui.compose.BlackCharcoal
import com.tallaria.pov.shared_ui.compose.BlackEerie
import com.tallaria.pov.shared_ui.compose.Santoshi
import com.tallaria.pov.shared_ui.compose.SilverPale
import com.tallaria.pov.shared_ui.compose.YellowAbstract

/**
 * Width-to-height ratio of the mockup box, as Modifier.aspectRatio reads it: a 300dp wide box
 * comes out about 537dp tall (300 / 0.5585586).
 */
private val PhoneMockupAspectRatio = 0.5585586f
/**
 * Corner radius of the clipped video as a fraction of the mockup width: 300dp wide gives about
 * 21.3dp (300 * 44 / 620).
 */
private val PhoneScreenCornerRadiusRatio = 44f / 620f
/**
 * Left and right inset of the video as a fraction of the mockup width: 300dp wide gives about 31dp
 * on each side (300 * 64 / 620).
 */
private val PhoneScreenHorizontalInsetRatio = 64f / 620f
/**
 * Top and bottom inset as a fraction of the mockup height, not its width: at about 537dp tall this
 * is about 16.5dp on each side.
 */
private val PhoneScreenVerticalInsetRatio = 0.030630631f
/**
 * Clips played in list order by VideoPlayer; because it sets REPEAT_MODE_ALL, the last clip is
 * followed by the first again.
 */
private val AudioGuestbookPreviewMedia = listOf(
    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/" +
        "audioGuestbook%2Fen%2Faudio-guestbook-example_1.mov?alt=media&token=YOUR_DOWNLOAD_TOKEN_1",
    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/" +
        "audioGuestbook%2Fen%2Faudio-guestbook-example_2.mov?alt=media&token=YOUR_DOWNLOAD_TOKEN_2",
    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/" +
        "audioGuestbook%2Fen%2Faudio-guestbook-example_3.mov?alt=media&token=YOUR_DOWNLOAD_TOKEN_3",
    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/" +
        "audioGuestbook%2Fen%2Faudio-guestbook-example_4.mov?alt=media&token=YOUR_DOWNLOAD_TOKEN_4",
    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/" +
        "audioGuestbook%2Fen%2Faudio-guestbook-example_5.mov?alt=media&token=YOUR_DOWNLOAD_TOKEN_5",
    "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/" +
        "audioGuestbook%2Fen%2Faudio-guestbook-example_6.mov?alt=media&token=YOUR_DOWNLOAD_TOKEN_6"
)

/**
 * isVisible is the source of truth for the sheet, and a hide the caller did not ask for is
 * reported through onDismiss so the caller can clear its flag.
 */
@Composable
fun AudioGuestbookSheet(
    isVisible: Boolean,
    isGoldTierSelected: Boolean,
    upgradePrice: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onUpgradeClick: () -> Unit
) {
    // The sheet starts where the caller's flag puts it, so a sheet first composed visible opens.
    val sheetState = rememberModalBottomSheetState(if (isVisible) SheetDetent.FullyExpanded else SheetDetent.Hidden)
    // Runs on every detent change. Reaching Hidden while the caller still says visible, as after a
    // swipe down, becomes onDismiss. When the caller itself sets isVisible to false, the check
    // fails, so onDismiss is not called a second time.
    LaunchedEffect(sheetState.currentDetent) {
        if (sheetState.currentDetent == SheetDetent.Hidden && isVisible) {
            onDismiss()
        }
    }
    // Pushes the caller's flag into the sheet by setting the target detent. On first composition
    // this target equals the initial detent, so nothing moves.
    LaunchedEffect(isVisible) {
        sheetState.targetDetent = if (isVisible) SheetDetent.FullyExpanded else SheetDetent.Hidden
    }

    AudioGuestbookSheetContent(
        sheetState = sheetState,
        isGoldTierSelected = isGoldTierSelected,
        upgradePrice = upgradePrice,
        onDismiss = onDismiss,
        onUpgradeClick = onUpgradeClick,
        modifier = modifier
    )
}

/**
 * Reads sheetState but never changes it, so the close button hides the sheet only by way of
 * onDismiss and the caller's flag.
 */
@Composable
private fun AudioGuestbookSheetContent(
    sheetState: ModalBottomSheetState,
    isGoldTierSelected: Boolean,
    upgradePrice: String,
    onDismiss: () -> Unit,
    onUpgradeClick: () -> Unit,
    modifier: Modifier
) {
    ModalBottomSheet(
        state = sheetState
    ) {
        // Composed before Sheet, so it sits behind the sheet.
        Scrim()
        // Status bar padding comes before the 12dp gap and the background, so the rounded top
        // stays below the status bar and the padded area is left unpainted.
        Sheet(
            modifier = modifier
                .semantics { testTag = AudioGuestbookSheetTestTags.Root }
                .statusBarsPadding()
                .padding(top = 12.dp)
                .background(
                    Color.BlackCharcoal,
                    RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
                )
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Only calls onDismiss; the sheet hides once the caller turns isVisible false.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.End)
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = null,
                        tint = Color.White
                    )
                }

                FeaturePreview(modifier = Modifier.fillMaxWidth())

                // Selection comes from the caller; once it is selected, PackageUpgradeRow stops
                // reacting to taps.
                PackageUpgradeRow(
                    isSelected = isGoldTierSelected,
                    price = upgradePrice,
                    onClick = onUpgradeClick,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * The sound flag lives here so the toggle button, drawn above the video and frame, and the player
 * below share it. It starts true, so the preview first plays with sound.
 */
@Composable
internal fun FeaturePreview(modifier: Modifier = Modifier) {
    var isSoundOn by remember { mutableStateOf(true) }
    val soundIcon = if (isSoundOn) {
        Icons.AutoMirrored.Outlined.VolumeUp
    } else {
        Icons.AutoMirrored.Outlined.VolumeOff
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The mockup takes 72% of the available width and gets its height from the aspect ratio;
        // BoxWithConstraints exposes that size so the insets below scale with it.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth(0.72f)
                .aspectRatio(PhoneMockupAspectRatio),
            contentAlignment = Alignment.BottomEnd
        ) {
            // Recomputed from the measured box at each layout, with the horizontal inset and
            // corner radius from the width and the vertical inset from the height.
            val screenHorizontalInset = maxWidth * PhoneScreenHorizontalInsetRatio
            val screenVerticalInset = maxHeight * PhoneScreenVerticalInsetRatio
            val screenCornerRadius = maxWidth * PhoneScreenCornerRadiusRatio

            // Children are drawn in order: video, then the frame image over it, then the sound
            // button on top.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomEnd
            ) {
                // Padding comes before clip, so the rounded corners apply to the inset screen area
                // rather than the whole mockup.
                VideoPlayer(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(
                            start = screenHorizontalInset,
                            top = screenVerticalInset,
                            end = screenHorizontalInset,
                            bottom = screenVerticalInset
                        )
                        .clip(RoundedCornerShape(screenCornerRadius)),
                    isSoundOn = isSoundOn
                )

                // FillBounds stretches the frame to exactly the box size, which is the same size
                // the inset ratios are taken from.
                Image(
                    painter = painterResource(R.drawable.phone_mockup_preview),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.fillMaxSize()
                )

                // The Box places the button bottom-end, and the offset pulls it 12dp left; size
                // comes last in the chain, so the background and border are drawn at 40dp.
                IconButton(
                    onClick = { isSoundOn = !isSoundOn },
                    modifier = Modifier
                        .semantics {
                            testTag = AudioGuestbookSheetTestTags.SoundToggle
                            // Exposes the on or off state to tests and accessibility, since the
                            // icon has no content description.
                            stateDescription = if (isSoundOn) "sound_on" else "sound_off"
                        }
                        .offset(x = (-12).dp)
                        .background(Color.BlackBrushed, CircleShape)
                        .border(
                            width = 0.7.dp,
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color.White.copy(alpha = 0.5f),
                                    Color.White.copy(alpha = 0.15f)
                                )
                            ),
                            shape = CircleShape
                        )
                        .size(40.dp)
                ) {
                    Icon(
                        imageVector = soundIcon,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Plays the preview media at full or zero volume according to isSoundOn, with a still image laid
 * over it until video appears.
 */
@Composable
private fun VideoPlayer(
    isSoundOn: Boolean,
    modifier: Modifier = Modifier
) {
    // The player is built from the application context and remembered against it, so recomposition
    // reuses one player instead of building a new one.
    val context = LocalContext.current.applicationContext
    // Loads the playlist, loops it, and sets playWhenReady before prepare, so playback starts as
    // soon as enough media has loaded.
    val exoPlayer = remember(context) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItems(AudioGuestbookPreviewMedia.map { MediaItem.fromUri(it) })
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            prepare()
        }
    }
    // Cleared by the first rendered frame. Nothing sets it back to true, so the thumbnail shows at
    // most once per VideoPlayer.
    var isThumbnailVisible by remember { mutableStateOf(true) }

    // Volume 0 mutes without pausing, so the clip keeps running while silent and toggling back
    // resumes sound at the current position.
    LaunchedEffect(isSoundOn) {
        exoPlayer.volume = if (isSoundOn) 1f else 0f
    }

    // Listener and release share one effect keyed on the same player. Leaving composition removes
    // the listener and releases the player, which cannot play again, and a later VideoPlayer
    // builds a fresh one through remember.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            // Hides the overlay only once real video is on screen, so there is no blank frame
            // while the stream loads.
            override fun onRenderedFirstFrame() {
                isThumbnailVisible = false
            }
        }
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
            exoPlayer.release()
        }
    }

    // Plays on each resume and pauses when the lifecycle pauses or the effect leaves, so the
    // preview does not play in the background.
    LifecycleResumeEffect(exoPlayer) {
        exoPlayer.play()
        onPauseOrDispose {
            exoPlayer.pause()
        }
    }

    Box(modifier = modifier) {
        // The factory runs once to create the view; update reattaches the same player on each
        // recomposition. RESIZE_MODE_FILL stretches the video to the clipped screen area, and
        // useController false hides the playback controls.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    player = exoPlayer
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
            },
            modifier = Modifier.matchParentSize(),
            update = { view ->
                view.player = exoPlayer
            }
        )

        // Composed after AndroidView, so the thumbnail covers the video until onRenderedFirstFrame
        // clears the flag.
        if (isThumbnailVisible) {
            Image(
                painter = painterResource(R.drawable.audio_guestbook_example_thumbnail),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * Shows the gold package name and price. When selected it shows a dark check on a yellow badge and
 * ignores taps; otherwise it shows a faint plus and calls onClick.
 */
@Composable
internal fun PackageUpgradeRow(
    isSelected: Boolean,
    price: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val trailingIcon = if (isSelected) Icons.Rounded.Check else Icons.Rounded.Add
    val trailingTint = if (isSelected) Color.BlackEerie else Color.White.copy(alpha = 0.6f)
    val badgeColor = if (isSelected) Color.YellowAbstract else Color.SilverPale.copy(alpha = 0.15f)
    Row(
        modifier = modifier
            .semantics { testTag = AudioGuestbookSheetTestTags.UpgradeRow }
            .background(Color.BlackEerie, RoundedCornerShape(16.dp))
            .clickable(enabled = !isSelected, onClick = { onClick() })
            .heightIn(min = 64.dp)
            .padding(horizontal = 16.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.packages_voicemail_gold_package),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Santoshi
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Joins the caller's price and the localized suffix with one space, for example
            // "$4.99" followed by the suffix text.
            Text(
                text = "$price ${stringResource(id = R.string.packages_voicemail_upgrade_suffix)}",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Santoshi
            )

            // 22dp circle behind a 16dp icon, giving 3dp of badge around the icon on each side.
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .background(badgeColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = trailingTint
                )
            }
        }
    }
}

/**
 * Renders the sheet opened at once, since isVisible true sets the initial detent to FullyExpanded,
 * with the upgrade row unselected and a sample price.
 */
@Preview
@Composable
private fun AudioGuestbookSheetPreview() {
    POVAppTheme {
        AudioGuestbookSheet(
            isVisible = true,
            isGoldTierSelected = false,
            upgradePrice = "\$4.99",
            onDismiss = {},
            onUpgradeClick = {}
        )
    }
}
