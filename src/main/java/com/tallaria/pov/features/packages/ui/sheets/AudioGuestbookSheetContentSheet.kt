/*
 * Builds the body of the audio guestbook bottom sheet as a composable that receives the sheet
 * scope. One full-width column, centred horizontally and padded above the navigation bar, stacks a
 * drag handle, a header row, a divider, the feature preview, a centred description and an upgrade
 * row. The four constructor values are only read during composition. The back button calls
 * onDismiss, and the upgrade row gets the tier flag, the price and the click callback.
 */
package com.tallaria.pov.features.packages.ui.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.composables.core.BottomSheetScope
import com.composables.core.DragIndication
import com.tallaria.pov.features.packages.R
import com.tallaria.pov.shared_ui.compose.BlackMalt
import com.tallaria.pov.shared_ui.compose.Santoshi
import com.tallaria.pov.shared_ui.compose.SilverPale

/**
 * Being auto-mirrored, the chevron flips in right-to-left layouts so it still points back.
 */
private val ChevronLeftIcon = Icons.AutoMirrored.Rounded.KeyboardArrowLeft

/**
 * Sheet content: drag handle, back button, title, feature preview, description and upgrade row.
 */
private class AudioGuestbookSheetContentSheet(
  private val isGoldTierSelected: Boolean,
  private val upgradePrice: String,
  private val onUpgradeClick: () -> Unit,
  private val onDismiss: () -> Unit,
) : @Composable (BottomSheetScope) -> Unit {
  @Composable
  override fun invoke(sheet: BottomSheetScope) {
    // navigationBarsPadding keeps the last element, the upgrade row, above the system navigation
    // bar.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .navigationBarsPadding(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Drag indication
      with(sheet) {
        // DragIndication is a member of BottomSheetScope, so it is only reachable inside
        // with(sheet); here it is drawn as a 24 by 4 dp rounded bar, 16 dp below the sheet's top
        // edge.
        DragIndication(
          modifier = Modifier
            .padding(top = 16.dp)
            .size(width = 24.dp, height = 4.dp)
            .background(Color.BlackMalt, RoundedCornerShape(4.dp)),
        )
      }

      // Header: back button + title
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 4.dp, top = 24.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
      ) {
        // Tapping back goes straight to onDismiss; the sheet does nothing else on dismissal.
        IconButton(
          onClick = onDismiss,
          modifier = Modifier.semantics {
            // UI tests find the back button by this tag, which is set through semantics so it
            // appears in the semantics tree.
            testTag = AudioGuestbookSheetTestTags.BackButton
          },
        ) {
          // The chevron uses the same SilverPale tint as the title, so the header reads as one
          // unit.
          Icon(
            imageVector = ChevronLeftIcon,
            contentDescription = "Back",
            tint = Color.SilverPale,
          )
        }
        // The title is read from string resources, so it follows the device locale.
        Text(
          text = stringResource(R.string.packages_voicemail_title),
          fontFamily = FontFamily.Santoshi,
          fontSize = 21.sp,
          fontWeight = FontWeight.Bold,
          color = Color.SilverPale,
        )
      }

      // Divider
      HorizontalDivider(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp),
        thickness = 1.dp,
        color = Color.BlackMalt.copy(alpha = 0.5f),
      )

      // Vertical gaps grow down the sheet: 8 dp before the preview, 16 dp before the description
      // and 20 dp before the upgrade row.
      Spacer(modifier = Modifier.height(8.dp))

      // Feature preview
      FeaturePreview(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 20.dp),
      )

      Spacer(modifier = Modifier.height(16.dp))

      // Description text (centered)
      Text(
        text = stringResource(R.string.packages_voicemail_description),
        fontFamily = FontFamily.Santoshi,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        color = Color.SilverPale,
        textAlign = TextAlign.Center,
        modifier = Modifier
          .padding(horizontal = 32.dp),
      )

      // The upgrade row chains two padding calls, 20 dp on each side and then 16 dp at the bottom,
      // which adds up to the sheet's final bottom inset before the navigation-bar padding.
      Spacer(modifier = Modifier.height(20.dp))

      // Upgrade row
      PackageUpgradeRow(
        isSelected = isGoldTierSelected,
        price = upgradePrice,
        onClick = onUpgradeClick,
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 20.dp)
          .padding(bottom = 16.dp),
      )
    }
  }

}
