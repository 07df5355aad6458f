/*
 * Provides fixed composable lambdas that render FeatureRow and FeaturesList with the QRCode
 * feature and a BluePortage accent in several states: plain, expanded, dimmed, and a whole list
 * for the Classic tier. The list variants call FeatureDisplayModel.getEntriesBy and destructure
 * its pair into included and not-included features. They convert both to persistent lists for
 * FeaturesState, turn off change animation and pass a click handler that does nothing. A padded,
 * letter-spaced not-included label completes the set.
 */
package com.tallaria.pov.features.packages.ui.components.featureslist

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tallaria.pov.features.packages.R
import com.tallaria.pov.features.packages.ui.model.FeatureDisplayModel
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import com.tallaria.pov.features.packages.ui.state.FeaturesState
import com.tallaria.pov.shared_ui.compose.BluePortage
import com.tallaria.pov.shared_ui.compose.HighwayGothicWide

import kotlinx.collections.immutable.toPersistentList

object FeatureRowComposables {
    /**
     * Same inputs as featureRow except expanded = true, giving the open state of the QRCode row.
     */
    internal val expandedFeatureRow: @Composable () -> Unit = {
        FeatureRow(
            feature = FeatureDisplayModel.QRCode,
            color = Color.White,
            accentColor = Color.BluePortage,
            expanded = true,
        )
    }


    /**
     * Differs from featureRow only in its text color, white at alpha 0.5. The accent stays full
     * BluePortage, and expanded keeps FeatureRow's default.
     */
    internal val dimmedFeatureRow: @Composable () -> Unit = {
        FeatureRow(
            feature = FeatureDisplayModel.QRCode,
            color = Color.White.copy(alpha = 0.5f),
            accentColor = Color.BluePortage,
        )
    }

    /**
     * The pair from getEntriesBy(Classic, 50) is destructured in order: the first part becomes
     * included and the second not included. Swapping the names would put locked features in the
     * included list. No expanded value is given, so FeaturesState uses its default.
     */
    internal val featuresList: @Composable () -> Unit = {
        val (features, lockedFeatures) = FeatureDisplayModel.getEntriesBy(TierDisplayModel.Classic, 50)
        val featuresListState: FeaturesState = FeaturesState(
            included = features.toPersistentList(),
            notIncluded = lockedFeatures.toPersistentList(),
        )

        val modifier: Modifier = Modifier.padding(16.dp)

        // No-op click handler, remembered so it stays the same instance across recompositions
        val onFeatureClick = remember { { _: FeatureDisplayModel, _: Boolean -> } }

        FeaturesList(
            state = featuresListState,
            animateChanges = false,
            modifier = modifier,
            onFeatureClicked = onFeatureClick,
            tintColor = Color.BluePortage,
        )
    }

    /**
     * Identical to featuresList except that the state names QRCode as the expanded feature, so
     * that row is drawn open within the full list.
     */
    internal val expandedFeaturesList: @Composable () -> Unit = {
        val (features, lockedFeatures) = FeatureDisplayModel.getEntriesBy(TierDisplayModel.Classic, 50)
        val featuresListState = FeaturesState(
            included = features.toPersistentList(),
            notIncluded = lockedFeatures.toPersistentList(),
            expanded = FeatureDisplayModel.QRCode,
        )

        val modifier = Modifier.padding(16.dp)

        // No-op click handler, remembered so it stays the same instance across recompositions
        val onFeatureClick = remember { { _: FeatureDisplayModel, _: Boolean -> } }

        FeaturesList(
            state = featuresListState,
            animateChanges = false,
            modifier = modifier,
            onFeatureClicked = onFeatureClick,
            tintColor = Color.BluePortage,
        )
    }

    /**
     * Baseline row with full white text, the BluePortage accent and expanded left at FeatureRow's
     * default, so the expanded and dimmed variants can be compared against it.
     */
    internal val featureRow: @Composable () -> Unit = {
        FeatureRow(
            feature = FeatureDisplayModel.QRCode,
            color = Color.White,
            accentColor = Color.BluePortage,
        )
    }

    /**
     * Differs from the same-named lambda in DashedSeparatorComposables by adding 16dp padding on
     * every side and 2sp letter spacing.
     */
    internal val notIncludedLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.packages_not_included_label),
            modifier = Modifier.padding(
                16.dp
            ),
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.HighwayGothicWide,
            letterSpacing = 2.sp,
        )
    }
}
