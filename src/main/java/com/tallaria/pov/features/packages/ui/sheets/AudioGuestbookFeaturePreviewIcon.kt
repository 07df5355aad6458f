/*
 * Renders a given vector image as a 22 dp icon tinted SilverPale at 60% alpha, usable wherever a
 * composable lambda slot is expected.
 */
package com.tallaria.pov.features.packages.ui.sheets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.tallaria.pov.shared_ui.compose.SilverPale

private class AudioGuestbookFeaturePreviewIcon(
  private val buttonIcon: ImageVector,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // With a null contentDescription, accessibility services treat the icon as decorative and
    // don't announce it.
    Icon(
      imageVector = buttonIcon,
      contentDescription = null,
      modifier = Modifier.size(22.dp),
      tint = Color.SilverPale.copy(alpha = 0.6f),
    )
  }

}
