/*
 * Pauses the ExoPlayer when the lifecycle pauses or the resume/pause effect leaves composition;
 * the player is only paused here, never released.
 */
package com.tallaria.pov.features.packages.ui.sheets

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.exoplayer.ExoPlayer

private class AudioGuestbookPauseOrDisposeEffect(
  private val scope: LifecycleResumePauseEffectScope,
  private val exoPlayer: ExoPlayer,
) : LifecyclePauseOrDisposeEffectResult {
  override fun runPauseOrOnDisposeEffect() {
    exoPlayer.pause()
  }

}
