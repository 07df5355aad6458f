/*
 * Describes the guest packages a user can pick: a fixed free package, upgrades built from an
 * EventUpgrade, and a custom package. Every variant passes its values to the shared constructor,
 * so id, price, label, guest limit and selectability are read the same way for each. The is-flags
 * are derived from the variant type.
 */
package com.tallaria.pov.features.packages.ui.model

import androidx.compose.runtime.Immutable
import com.tallaria.pov.business.event.model.EventUpgrade
import com.tallaria.pov.features.packages.R

@Immutable
sealed class GuestPackageDisplayModel private constructor(
    val id: String,
    val value: Int,
    val maxGuests: Int?,
    val price: Long,
    val priceLabel: PackagePriceLabel,
    val isSelectable: Boolean,
    val isGold: Boolean = false,
) {
    val isFree get() = this is Free
    val isClassic get() = this is Upgrade && !this.isGold
    val isCustom get() = this is Custom

    /**
     * Only an Upgrade takes the new limit, through its data class copy. Free and Custom keep their
     * fixed limits and are returned unchanged.
     */
    fun withMaxGuests(value: Int): GuestPackageDisplayModel = when (this) {
        is Free, is Custom -> this
        is Upgrade -> copy(upgradeMaxGuests = value)
    }

    /**
     * Only an Upgrade can have a null limit, and it then counts as 10.
     */
    fun maxGuestsOrDefault(): Int = maxGuests ?: 10

    data object Free :
        GuestPackageDisplayModel(
            id = "Free",
            value = 0,
            maxGuests = 10,
            price = 0L,
            priceLabel = PackagePriceLabel.Resource(R.string.free_label),
            isSelectable = true,
        )

    data class Upgrade(
        private val data: EventUpgrade,
        private val upgradeMaxGuests: Int?,
        private val isUpgradeSelectable: Boolean,
    ) :
        GuestPackageDisplayModel(
            id = data.id,
            value = data.value,
            maxGuests = upgradeMaxGuests,
            price = data.amount,
            priceLabel = PackagePriceLabel.Value(data.formattedPrice),
            isSelectable = isUpgradeSelectable,
            isGold = data.isGold,
        )

    /**
     * Its limit of 251 is the first count that ParticipantsNumber shows with the 250-plus label.
     */
    data object Custom :
        GuestPackageDisplayModel(
            id = "Custom",
            value = -1,
            maxGuests = 251,
            price = 0L,
            priceLabel = PackagePriceLabel.Resource(R.string.custom_pricing_label),
            isSelectable = true,
        )
}
