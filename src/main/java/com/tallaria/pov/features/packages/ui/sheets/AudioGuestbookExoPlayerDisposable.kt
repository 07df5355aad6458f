/*
 * Tears down an ExoPlayer when a Compose DisposableEffect leaves composition, first detaching the
 * video listener and then releasing the player.
 */
package com.tallaria.pov.features.packages.ui.sheets

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

private class AudioGuestbookExoPlayerDisposable(
  private val exoPlayer: ExoPlayer,
  private val listener: AudioGuestbookVideoListener,
) : DisposableEffectResult {
  override fun dispose() {
    exoPlayer.removeListener(listener)
    exoPlayer.release()
  }

}
