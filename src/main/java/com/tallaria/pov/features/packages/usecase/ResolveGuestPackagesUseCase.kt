package com.tallaria.pov.features.packages.usecase

import android.content.Context
import com.tallaria.pov.business.event.classifier.EventSmartDefaults
import com.tallaria.pov.business.event.model.EventDefaults
import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import com.tallaria.pov.features.packages.ui.model.isClassic
import com.tallaria.pov.features.packages.ui.model.isGold
import com.tallaria.pov.features.packages.ui.model.isMini
import com.tallaria.pov.shared.ext.getSystemLocale

/**
 * Computes which guest packages, initial selection, and cell packages to present.
 * Uses region-aware smart defaults for events that are not being updated.
 */
class ResolveGuestPackagesUseCase(
    context: Context,
) {
    /**
     * The region is read once, so a later locale change is not picked up by this instance.
     */
    private val region = context.getSystemLocale().country

    /**
     * Initial tier, package, and resolved defaults from available packages and event info.
     */
    fun initialSelectionFor(
        availablePackages: List<GuestPackageDisplayModel>,
        eventInfo: EventCreationInfo,
    ): Triple<TierDisplayModel, GuestPackageDisplayModel, EventDefaults> {
        // Defaults are resolved for updates too and are always returned, though only the tier and
        // guest count are skipped for updates.
        val defaults = resolveDefaults(eventInfo)

        val initialTier = if (eventInfo.isUpdate) {
            eventInfo.tier.toDisplayTier()
        } else {
            defaults.tier.toDisplayTier()
        }

        val initialMaxGuests = if (eventInfo.isUpdate) {
            eventInfo.maxGuests
        } else {
            defaults.maxGuests
        }

        // Mini always starts on the free package, whatever the guest count.
        val initialPackage = if (initialTier.isMini) {
            GuestPackageDisplayModel.Free
        } else {
            // Only non-gold packages are searched, even for a Gold tier. The selection falls back
            // to free when no package has that guest count.
            findPackageBy(
                availablePackages,
                isGold = false,
                maxGuests = initialMaxGuests,
            ) ?: GuestPackageDisplayModel.Free
        }

        return Triple(initialTier, initialPackage, defaults)
    }

    /**
     * Packages available for a tier.
     */
    fun forTier(
        availablePackages: List<GuestPackageDisplayModel>,
        minTier: TierDisplayModel?,
        currentTier: TierDisplayModel,
    ): List<GuestPackageDisplayModel> {
        return when {
            // A gold minimum tier is checked before the current tier, so it removes gold packages
            // even when the current tier is Gold.
            minTier?.isGold == true -> availablePackages.filterNot { it.isGold }
            // The Gold tier drops non-gold packages other than free and custom ones.
            currentTier.isGold -> availablePackages.filter { it.isFree || it.isCustom || it.isGold }
            else -> availablePackages.filterNot { it.isGold }
        }
    }

    /**
     * Packages for the Classic and Gold cells, looked up at the current package's guest count
     * (25 when free) and offset by the minimum package's value unless that one is free. When the
     * tier is itself Classic or Gold, that cell keeps the current package.
     */
    fun classicAndGoldPackagesFor(
        availablePackages: List<GuestPackageDisplayModel>,
        minPackage: GuestPackageDisplayModel,
        currentPackage: GuestPackageDisplayModel,
        currentTier: TierDisplayModel,
    ): Pair<GuestPackageDisplayModel?, GuestPackageDisplayModel?> {
        // For example, a free current package is looked up at 25 guests, and a 100-guest package
        // at 100.
        val guests = currentPackage.maxGuests.takeUnless { currentPackage.isFree } ?: 25
        // A free minimum package gives no offset, so the plain package at that guest count is
        // used.
        val minValue = minPackage.value.takeUnless { minPackage.isFree }

        val classicPackage = when {
            currentTier.isClassic && !currentPackage.isGold -> currentPackage
            else -> findPackageBy(availablePackages, isGold = false, maxGuests = guests, deltaValue = minValue)
        }

        val goldPackage = when {
            currentTier.isGold && currentPackage.isGold -> currentPackage
            else -> findPackageBy(availablePackages, isGold = true, maxGuests = guests, deltaValue = minValue)
        }

        return classicPackage to goldPackage
    }

    /**
     * Cell packages for the tier upgrade screen, anchored to the baseline package.
     *
     * The first cell is a non-gold upgrade at the current guest count when that is above the
     * baseline's, otherwise at the next selectable guest count. The second cell is the gold upgrade
     * at the current guest count. A gold baseline tier gets only the non-gold upgrade, in the second
     * slot.
     */
    fun upgradeCellPackagesFor(
        availablePackages: List<GuestPackageDisplayModel>,
        baseline: GuestPackageDisplayModel,
        baselineTier: TierDisplayModel,
        currentPackage: GuestPackageDisplayModel,
    ): Pair<GuestPackageDisplayModel?, GuestPackageDisplayModel?> {
        val currentGuests = currentPackage.maxGuestsOrDefault()
        // For example, with a baseline at 50 guests, a current count of 100 is used as is, while a
        // current count of 50 moves to the next selectable count above 50.
        val nextGuests = if (currentGuests > baseline.maxGuestsOrDefault()) {
            currentGuests
        } else {
            nextGuestCount(availablePackages, baseline)
        }

        val upselling = nextGuests?.let { upgradeFor(availablePackages, baseline, it, false) }
        return when {
            // A gold baseline leaves the first cell empty and shows the non-gold upgrade second.
            baselineTier.isGold -> null to upselling
            else -> upselling to upgradeFor(availablePackages, baseline, currentGuests, true)
        }
    }

    /**
     * Upgrade of the given colour at [targetGuests]. When its value differs from the baseline's, the
     * upgrade whose value equals that difference is used instead, moved to [targetGuests].
     */
    private fun upgradeFor(
        availablePackages: List<GuestPackageDisplayModel>,
        baseline: GuestPackageDisplayModel,
        targetGuests: Int,
        targetIsGold: Boolean,
    ): GuestPackageDisplayModel? {
        val target = availablePackages
            .filterIsInstance<GuestPackageDisplayModel.Upgrade>()
            .firstOrNull { it.isGold == targetIsGold && it.maxGuests == targetGuests }
            ?: return null
        // The difference is looked up among gold upgrades only when moving from a non-gold baseline to gold.
        val relativeIndex = target.value - baseline.value
        // An equal value means the target already is the upgrade, so no difference lookup is
        // needed.
        if (relativeIndex == 0) return target
        val targetGroup = availablePackages
            .filterIsInstance<GuestPackageDisplayModel.Upgrade>()
            .filter { it.isGold == (targetIsGold && !baseline.isGold) }
        // For example, a target worth 30 over a baseline worth 10 resolves to the upgrade worth
        // 20, relabelled with targetGuests. The result is null when no upgrade has that value.
        return targetGroup
            .firstOrNull { it.value == relativeIndex }
            ?.withMaxGuests(targetGuests)
    }

    /** Guest count of the first selectable upgrade of the baseline's colour above the baseline's, if any. */
    private fun nextGuestCount(
        availablePackages: List<GuestPackageDisplayModel>,
        baseline: GuestPackageDisplayModel,
    ): Int? {
        val currentGuests = baseline.maxGuestsOrDefault()
        return availablePackages
            .filterIsInstance<GuestPackageDisplayModel.Upgrade>()
            .filter { it.isSelectable && it.isGold == baseline.isGold }
            .firstOrNull { it.maxGuestsOrDefault() > currentGuests }
            ?.maxGuests
    }

    private fun findPackageBy(
        availablePackages: List<GuestPackageDisplayModel>,
        isGold: Boolean,
        maxGuests: Int,
        deltaValue: Int? = null,
    ): GuestPackageDisplayModel? {
        val packages = availablePackages.filter { it.isGold == isGold }

        // With duplicate guest counts, the first matching package wins.
        val principal = packages.find { it.maxGuests == maxGuests } ?: return null

        // When the principal's value equals deltaValue, the principal itself is returned.
        // Otherwise the package worth the difference is used, moved to maxGuests. For example, a
        // principal worth 40 with deltaValue 15 resolves to the package worth 25, and null if none
        // has that value.
        if (deltaValue != null && principal.value - deltaValue != 0) {
            val delta = principal.value - deltaValue
            return packages
                .find { it.value == delta }
                ?.withMaxGuests(maxGuests)
        }

        return principal
    }

    // Smart defaults

    private fun resolveDefaults(eventInfo: EventCreationInfo): EventDefaults =
        EventSmartDefaults.resolve(
            eventInfo.category,
            eventInfo.name,
            eventInfo.endDate,
            region,
        )

    private fun EventTier.toDisplayTier(): TierDisplayModel = when (this) {
        EventTier.CLASSIC -> TierDisplayModel.Classic
        EventTier.MINI -> TierDisplayModel.Mini
        EventTier.GOLD -> TierDisplayModel.Gold
    }
}
