/*
 * Turns the event-upgrade flow into an ordered guest-package list for the UI. Each emission is
 * sorted by upgrade value and wrapped as Upgrade entries annotated from a fixed id-to-guest-limit
 * table. The list is then bracketed by Free first and Custom last.
 */
package com.tallaria.pov.features.packages.usecase

import com.tallaria.pov.business.event.model.EventUpgrade
import com.tallaria.pov.business.event.usecase.purchase.GetEventUpgradesUseCase
import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetGuestPackagesUseCase(
    private val getEventUpgradesUseCase: GetEventUpgradesUseCase
) {
    // Define which upgrades are selectable and their max guests
    // "5upgrade2" / "15upgrade2v" = 25 guests (Classic / Gold)
    // "15upgrade2" / "30upgrade2v" = 50 guests
    // "35upgrade2" / "55upgrade2v" = 100 guests
    // "65upgrade2" / "90upgrade2v" = 175 guests
    // "90upgrade2" / "120upgrade2v" = 250 guests
    private val selectableClassicUpgrades: Map<String, Int> = mapOf(
        "5upgrade2" to 25,
        "15upgrade2" to 50,
        "35upgrade2" to 100,
        "65upgrade2" to 175,
        "90upgrade2" to 250
    )
    private val selectableGoldUpgrades: Map<String, Int> = mapOf(
       "15upgrade2v" to 25,
        "30upgrade2v" to 50,
        "55upgrade2v" to 100,
        "90upgrade2v" to 175,
        "120upgrade2v" to 250
    )
    /**
     * Map plus keeps the right-hand entry on duplicate keys, so a Gold id matching a Classic id
     * would win; the two key sets are currently disjoint.
     */
    private val selectableUpgrades = selectableClassicUpgrades + selectableGoldUpgrades

    /**
     * Returns null for any id absent from both tables, and that null is passed to upgradeMaxGuests
     * unchanged.
     */
    private fun EventUpgrade.getMaxGuests(): Int? {
        return selectableUpgrades[id]
    }

    /**
     * True exactly when getMaxGuests is non-null, since every table value is a non-null Int.
     */
    private fun EventUpgrade.isSelectable(): Boolean {
        return selectableUpgrades.containsKey(id)
    }

    /**
     * Get list of guest packages
     * @param includeGoldPackages Whether to include Gold packages
     */
    operator fun invoke(includeGoldPackages: Boolean = true): Flow<List<GuestPackageDisplayModel>> {
        // The flag only reaches the upstream use case; the lookup tables here contain Gold ids
        // regardless.
        return getEventUpgradesUseCase(includeGoldPackages).map { upgrades ->
            val sortedUpgrades = upgrades.sortedBy { it.value }
            val mappedUpgrades = sortedUpgrades.mapToDisplayModel()

            // Always include Free and Custom options
            val allPackages = buildList<GuestPackageDisplayModel> {
                // An empty upstream list still yields [Free, Custom].
                add(GuestPackageDisplayModel.Free)
                addAll(mappedUpgrades)
                add(GuestPackageDisplayModel.Custom)
            }

            allPackages
        }
    }

    private fun List<EventUpgrade>.mapToDisplayModel(): List<GuestPackageDisplayModel.Upgrade> {
        return map { upgrade ->
            val maxGuests = upgrade.getMaxGuests()
            val isSelectable = upgrade.isSelectable()

            GuestPackageDisplayModel.Upgrade(
                data = upgrade,
                upgradeMaxGuests = maxGuests,
                isUpgradeSelectable = isSelectable
            )
        }
    }
}
