/*
 * Hides the video thumbnail once the player renders its first frame by setting the shared Compose
 * state to false.
 */
package com.tallaria.pov.features.packages.ui.sheets

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

internal class AudioGuestbookVideoListener(
  private val showThumbnail: MutableState<Boolean>,
) : Player.Listener {
  override fun onRenderedFirstFrame() {
    showThumbnail.value = false
  }

}
