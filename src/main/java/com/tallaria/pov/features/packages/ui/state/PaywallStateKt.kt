/*
 * Derives read-only values from packageState: the selected package, its guest count, whether it is
 * custom, and a gold upgrade price label.
 */
@file:JvmName("PaywallStateKt")

package com.tallaria.pov.features.packages.ui.state

import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel

private const val MICROS_PER_CURRENCY_UNIT = 1_000_000.0

val PaywallState.selectedPackage: GuestPackageDisplayModel
    get() = packageState.selected

val PaywallState.participantsNumber: Int
    get() = packageState.selected.maxGuestsOrDefault()

// The same values in the call form the view model uses.
@JvmName("selectedPackageOf")
fun PaywallState.getSelectedPackage(): GuestPackageDisplayModel = selectedPackage

/**
 * Without distinct JVM names, these functions would clash with the property getters, which compile
 * to the same getSelectedPackage and getParticipantsNumber signatures.
 */
@JvmName("participantsNumberOf")
fun PaywallState.getParticipantsNumber(): Int = participantsNumber

val PaywallState.isCustomPackageSelected: Boolean
    get() = packageState.selected.isCustom

/** Currency prefix of the gold price label followed by the gold-over-classic price difference. */
val PaywallState.goldUpgradeDiff: String
    get() {
        val currentGold = packageState.currentGold ?: return "Undefined"

        val currentClassic = packageState.currentClassic
        val baseline = packageState.baseline

        val isBaselineGuestMatch = baseline != null &&
                !baseline.isFree &&
                currentGold.maxGuests == baseline.maxGuests

        // A free selection, or a paid baseline with gold's guest count, shows the full gold price
        // rather than a difference.
        if (selectedPackage.isFree) {
            return currentGold.priceLabel.asString()
        }

        if (isBaselineGuestMatch) {
            return currentGold.priceLabel.asString()
        }

        if (currentClassic == null) return "Undefined"

        // Prices are in micros, so 12_990_000 minus 9_990_000 gives 3.0.
        val diffUnits = (currentGold.price - currentClassic.price) / MICROS_PER_CURRENCY_UNIT

        // Keeps only the non-digit prefix, so "$12.99" gives "$".
        val label = currentGold.priceLabel.asString().takeWhile { !it.isDigit() }

        // Formatting follows the default locale, so a decimal comma becomes a dot, giving "$3.00".
        return label + "%.2f".format(diffUnits).replace(',', '.')
    }
