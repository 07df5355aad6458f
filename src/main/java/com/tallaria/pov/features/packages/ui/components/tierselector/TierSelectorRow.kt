/*
 * Draws the packages screen's tier selector, picking one of three layouts from the tier baseline
 * in TierState and filling it from PackagesState. TierSelectorRow dispatches the work: a Gold
 * baseline gets one pill for the current gold package. A Classic baseline gets a guest-upgrade
 * cell beside a gold cell, or only a gold pill when there is no current classic package. Any other
 * baseline, including none, gets one TierBox per available tier. Nothing here changes state: taps
 * go out through onTierSelected or onPackageSelected, and the caller must pass the new selection
 * back in through both state objects.
 */
package com.tallaria.pov.features.packages.ui.components.tierselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.tallaria.pov.business.event.model.EventUpgrade
import com.tallaria.pov.features.packages.R
import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import com.tallaria.pov.features.packages.ui.model.isClassic
import com.tallaria.pov.features.packages.ui.model.isGold
import com.tallaria.pov.features.packages.ui.model.isMini
import com.tallaria.pov.features.packages.ui.state.PackagesState
import com.tallaria.pov.features.packages.ui.state.TierState
import com.tallaria.pov.shared_ui.compose.POVAppTheme
import kotlinx.collections.immutable.persistentListOf

/**
 * Passed as PackagesState.selected in three previews below.
 */
private val MockClassicPackage = GuestPackageDisplayModel.Upgrade(
    EventUpgrade("classic", 100, 64990000L, "$64.99", false),
    100,
    true,
)

/**
 * Passed as PackagesState.selected in the classic-at-top preview.
 */
private val MockClassicUpgrade = GuestPackageDisplayModel.Upgrade(
    EventUpgrade("classic_upgrade", 175, 74990000L, "$74.99", false),
    175,
    true,
)

/**
 * Passed as PackagesState.selected in the two gold-selected previews.
 */
private val MockGoldPackage = GuestPackageDisplayModel.Upgrade(
    EventUpgrade("gold", 100, 89990000L, "$89.99", true),
    100,
    true,
)

private val MockGoldUpgrade = GuestPackageDisplayModel.Upgrade(
    EventUpgrade("gold_upgrade", 175, 99990000L, "$99.99", true),
    175,
    true,
)

/**
 * Tier / package selector. Layout depends on the tier baseline:
 * - **Gold baseline:** a single [UpgradePillRow] offering the gold guest upgrade.
 * - **Classic baseline:** [ClassicBaselineCells] — a guest-upgrade cell and a gold upgrade cell.
 * - **Otherwise:** one [TierBox] per available tier.
 */
@Composable
public fun TierSelectorRow(
    tierState: TierState,
    packagesState: PackagesState,
    goldUpgradePrice: String,
    modifier: Modifier = Modifier,
    onTierSelected: (TierDisplayModel) -> Unit,
    onPackageSelected: (GuestPackageDisplayModel) -> Unit,
) {
    // The branch is chosen from tierState.baseline, but the Gold and Classic layouts then read
    // packagesState.baseline and return early when it is null, so both states must agree or the
    // row renders nothing.
    val baseline = tierState.baseline
    when {
        // The gold layout ignores tierState, goldUpgradePrice and onTierSelected entirely.
        baseline == TierDisplayModel.Gold -> {
            GoldBaselineCell(
                packagesState = packagesState,
                onPackageSelected = onPackageSelected,
                modifier = modifier,
            )
        }
        baseline == TierDisplayModel.Classic -> {
            ClassicBaselineCells(
                tierState = tierState,
                packagesState = packagesState,
                goldUpgradePrice = goldUpgradePrice,
                onTierSelected = onTierSelected,
                onPackageSelected = onPackageSelected,
                modifier = modifier,
            )
        }
        else -> {
            // Reached for a Mini baseline and for a null baseline; goldUpgradePrice and
            // onPackageSelected are not used on this path.
            TierBoxRow(
                tierState = tierState,
                packagesState = packagesState,
                onTierSelected = onTierSelected,
                modifier = modifier,
            )
        }
    }
}

/** One box per available tier, side by side. */
@Composable
private fun TierBoxRow(
    tierState: TierState,
    packagesState: PackagesState,
    onTierSelected: (TierDisplayModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    val baseline = tierState.baseline
    // Only a Mini baseline switches boxes to start-aligned content and upgrade titles; a null
    // baseline yields false here.
    val mini = baseline?.isMini == true
    Row(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Boxes follow the order of tierState.available and each takes weight 1f, so they split
        // the width evenly; Mini always shows 10 guests, Gold 0, and Classic falls back to 175
        // when there is no current classic package.
        tierState.available.forEach { model ->
            val guests = when (model) {
                is TierDisplayModel.Mini -> 10
                is TierDisplayModel.Classic -> packagesState.currentClassic?.maxGuests ?: 175
                is TierDisplayModel.Gold -> 0
            }
            // Example: with a Mini baseline and a current classic package of 175 guests, the
            // Classic box is start-aligned, titled from packages_upgrade_classic, subtitled with
            // model.label formatted with 175, and priced from that package; extraBottomPadding is
            // set only when exactly three tiers are available.
            TierBox(
                accentColor = model.secondaryColor,
                selected = model == tierState.selected,
                startAligned = mini,
                price = getPriceFor(packagesState, model),
                title = miniBaselineTitle(mini, model),
                subtitle = stringResource(model.label, guests),
                onClick = { onTierSelected(model) },
                modifier = Modifier.weight(1f),
                extraBottomPadding = tierState.available.size == 3,
                testTag = TierSelectorTestTags.tierCell(model),
            )
        }
    }
}

/**
 * Classic baseline. Without a current classic package, a single gold upgrade [UpgradePillRow];
 * otherwise a guest-upgrade [TierBox] and a gold upgrade [TierBox] side by side.
 */
@Composable
private fun ClassicBaselineCells(
    tierState: TierState,
    packagesState: PackagesState,
    goldUpgradePrice: String,
    onTierSelected: (TierDisplayModel) -> Unit,
    onPackageSelected: (GuestPackageDisplayModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returns before either layout, so even the gold-only pill needs a package baseline.
    val baseline = packagesState.baseline ?: return
    val currentClassic = packagesState.currentClassic
    if (currentClassic == null) {
        // The pill adds "+" to goldUpgradePrice, while the gold TierBox further down shows it
        // unchanged; "$89.99" becomes "+$89.99" here.
        UpgradePillRow(
            title = stringResource(R.string.packages_upgrade_gold),
            subtitle = stringResource(R.string.packages_tier_subtitle_gold),
            price = goldUpgradePrice.asUpgradeLabel(),
            indicatorColor = TierDisplayModel.Gold.secondaryColor,
            selected = tierState.selected.isGold,
            onClick = { onTierSelected(TierDisplayModel.Gold) },
            modifier = modifier,
            testTag = TierSelectorTestTags.GoldUpgradePill,
        )
        // This return keeps the two-cell Row from being drawn under the pill.
        return
    }

    Row(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Selected by guest count rather than id: with a baseline of 100 guests and a selected
        // package of 175 matching this cell's 175, it is highlighted. Selecting the baseline
        // itself fails because 100 > 100 is false. A tap reports the package, not a tier.
        TierBox(
            accentColor = TierDisplayModel.Classic.secondaryColor,
            selected = packagesState.isGuestUpgradeCellSelected(
                cellPackage = currentClassic,
                baseline = baseline,
            ),
            startAligned = true,
            price = currentClassic.priceLabel.asString(),
            title = stringResource(R.string.packages_upgrade_guests),
            subtitle = stringResource(
                R.string.packages_tier_subtitle_guests,
                currentClassic.maxGuestsOrDefault(),
            ),
            onClick = { onPackageSelected(currentClassic) },
            modifier = Modifier.weight(1f),
            testTag = TierSelectorTestTags.packageCell(currentClassic),
        )
        // Highlight follows tierState.selected rather than packagesState, so this cell and the
        // guest cell are evaluated independently of each other.
        TierBox(
            accentColor = TierDisplayModel.Gold.secondaryColor,
            selected = tierState.selected.isGold,
            startAligned = true,
            price = goldUpgradePrice,
            title = stringResource(R.string.packages_upgrade_gold),
            subtitle = stringResource(R.string.packages_tier_subtitle_gold),
            onClick = { onTierSelected(TierDisplayModel.Gold) },
            modifier = Modifier.weight(1f),
            testTag = TierSelectorTestTags.tierCell(TierDisplayModel.Gold),
        )
    }
}

/** Gold baseline: a single [UpgradePillRow] for the current gold package, with no tier cells. */
@Composable
private fun GoldBaselineCell(
    packagesState: PackagesState,
    onPackageSelected: (GuestPackageDisplayModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both the package baseline and the current gold package must exist, or the composable draws
    // nothing.
    val baseline = packagesState.baseline ?: return
    val currentGold = packagesState.currentGold ?: return
    // The title carries the gold package's guest count and the subtitle is null. The pill is
    // selected only when the selection has currentGold's id and that id differs from the
    // baseline's, so a selected baseline leaves it unhighlighted.
    UpgradePillRow(
        title = stringResource(R.string.packages_upgrade_to_n_guests, currentGold.maxGuestsOrDefault()),
        subtitle = null,
        price = currentGold.priceLabel.asString().asUpgradeLabel(),
        indicatorColor = TierDisplayModel.Gold.secondaryColor,
        selected = packagesState.isCellSelected(currentGold, baseline),
        onClick = { onPackageSelected(currentGold) },
        modifier = modifier,
        testTag = TierSelectorTestTags.packageCell(currentGold),
    )
}

/** True when [cellPackage] is the row's currently-selected card AND not the baseline. */
private fun PackagesState.isCellSelected(
    cellPackage: GuestPackageDisplayModel,
    baseline: GuestPackageDisplayModel,
): Boolean = selected.id == cellPackage.id && selected.id != baseline.id

/**
 * Selection state for a cell that represents a same-tier guest upgrade. Selected only when the
 * chosen package raises the guest limit above the baseline and has the cell's guest count.
 */
private fun PackagesState.isGuestUpgradeCellSelected(
    cellPackage: GuestPackageDisplayModel,
    baseline: GuestPackageDisplayModel,
): Boolean =
    selected.maxGuestsOrDefault() > baseline.maxGuestsOrDefault() &&
        selected.maxGuests == cellPackage.maxGuests

/**
 * Upgrade titles apply only under a Mini baseline. Example: with mini false, a Gold tier falls
 * through to stringResource(model.name), so model.name has to be a string resource id.
 */
@Composable
private fun miniBaselineTitle(mini: Boolean, model: TierDisplayModel): String =
    if (mini && model.isClassic) stringResource(R.string.packages_upgrade_classic)
    else if (mini && model.isGold) stringResource(R.string.packages_upgrade_gold)
    else stringResource(model.name)

/**
 * Mini is always priced with the free-selection string. Classic and Gold use the current package's
 * label, falling back to the fixed labels "$64.99" and "$89.99" when that package is null.
 */
@Composable
private fun getPriceFor(packagesState: PackagesState, model: TierDisplayModel): String =
    when (model) {
        is TierDisplayModel.Mini -> stringResource(R.string.guest_limit_selection_free)
        is TierDisplayModel.Classic ->
            packagesState.currentClassic?.priceLabel?.asString() ?: "$64.99"
        is TierDisplayModel.Gold ->
            packagesState.currentGold?.priceLabel?.asString() ?: "$89.99"
    }

/**
 * Adding the prefix twice has no further effect: "+$5" is returned as is and "$5" becomes "+$5".
 */
private fun String.asUpgradeLabel(): String = if (startsWith("+")) this else "+$this"

/**
 * A null baseline falls through to TierBoxRow, giving three boxes with centered content, titles
 * from each tier's name, and Mini selected.
 */
@Preview
@Composable
private fun TierSelectorRowCreationPreview() {
    POVAppTheme {
        TierSelectorRow(
            tierState = TierState(
                available = persistentListOf(
                    TierDisplayModel.Mini,
                    TierDisplayModel.Classic,
                    TierDisplayModel.Gold,
                ),
                baseline = null,
                selected = TierDisplayModel.Mini,
            ),
            packagesState = PackagesState(
                selected = MockClassicPackage,
            ),
            goldUpgradePrice = "$89.99",
            onTierSelected = {},
            onPackageSelected = {},
        )
    }
}

/**
 * A Mini baseline gives the same three boxes, but start-aligned, with Classic and Gold titled as
 * upgrades.
 */
@Preview
@Composable
private fun TierSelectorRowMiniBaselinePreview() {
    POVAppTheme {
        TierSelectorRow(
            tierState = TierState(
                available = persistentListOf(
                    TierDisplayModel.Mini,
                    TierDisplayModel.Classic,
                    TierDisplayModel.Gold,
                ),
                baseline = TierDisplayModel.Mini,
                selected = TierDisplayModel.Mini,
            ),
            packagesState = PackagesState(
                selected = MockClassicPackage,
            ),
            goldUpgradePrice = "$89.99",
            onTierSelected = {},
            onPackageSelected = {},
        )
    }
}

/**
 * A Classic baseline with the Mini tier selected leaves the gold cell unhighlighted. Only selected
 * is set on PackagesState, so whether any cells draw depends on its baseline and currentClassic
 * defaults.
 */
@Preview
@Composable
private fun TierSelectorRowClassicBaselineUnselectedPreview() {
    POVAppTheme {
        TierSelectorRow(
            tierState = TierState(
                available = persistentListOf(
                    TierDisplayModel.Mini,
                    TierDisplayModel.Classic,
                    TierDisplayModel.Gold,
                ),
                baseline = TierDisplayModel.Classic,
                selected = TierDisplayModel.Mini,
            ),
            packagesState = PackagesState(
                selected = MockClassicPackage,
            ),
            goldUpgradePrice = "$89.99",
            onTierSelected = {},
            onPackageSelected = {},
        )
    }
}

/**
 * The Gold tier is selected, so the gold cell or pill is highlighted through
 * tierState.selected.isGold.
 */
@Preview
@Composable
private fun TierSelectorRowClassicBaselineGoldSelectedPreview() {
    POVAppTheme {
        TierSelectorRow(
            tierState = TierState(
                available = persistentListOf(
                    TierDisplayModel.Mini,
                    TierDisplayModel.Classic,
                    TierDisplayModel.Gold,
                ),
                baseline = TierDisplayModel.Classic,
                selected = TierDisplayModel.Gold,
            ),
            packagesState = PackagesState(
                selected = MockGoldPackage,
            ),
            goldUpgradePrice = "$89.99",
            onTierSelected = {},
            onPackageSelected = {},
        )
    }
}

/**
 * The selection is the 175-guest classic package, the case where the guest-upgrade cell can
 * highlight if it beats the baseline's guest count.
 */
@Preview
@Composable
private fun TierSelectorRowClassicAtTopPreview() {
    POVAppTheme {
        TierSelectorRow(
            tierState = TierState(
                available = persistentListOf(
                    TierDisplayModel.Mini,
                    TierDisplayModel.Classic,
                    TierDisplayModel.Gold,
                ),
                baseline = TierDisplayModel.Classic,
                selected = TierDisplayModel.Classic,
            ),
            packagesState = PackagesState(
                selected = MockClassicUpgrade,
            ),
            goldUpgradePrice = "$99.99",
            onTierSelected = {},
            onPackageSelected = {},
        )
    }
}

/**
 * A Gold baseline routes to GoldBaselineCell, so onTierSelected and goldUpgradePrice go unused in
 * this preview.
 */
@Preview
@Composable
private fun TierSelectorRowGoldBaselinePreview() {
    POVAppTheme {
        TierSelectorRow(
            tierState = TierState(
                available = persistentListOf(
                    TierDisplayModel.Mini,
                    TierDisplayModel.Classic,
                    TierDisplayModel.Gold,
                ),
                baseline = TierDisplayModel.Gold,
                selected = TierDisplayModel.Gold,
            ),
            packagesState = PackagesState(
                selected = MockGoldPackage,
            ),
            goldUpgradePrice = "$89.99",
            onTierSelected = {},
            onPackageSelected = {},
        )
    }
}
