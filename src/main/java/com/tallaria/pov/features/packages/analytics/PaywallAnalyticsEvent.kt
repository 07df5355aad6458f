/*
 * Defines the paywall's analytics events as subclasses that each pair a fixed event name with a
 * map of properties. Callers pass in creation info, tier and package display models, and
 * smart-default data. Every entries map is built in a property initializer, so it holds the values
 * as they were when the event object was created. Optional inputs stay in the map as null values
 * rather than being left out.
 */
package com.tallaria.pov.features.packages.analytics

import com.tallaria.pov.business.event.model.EventDefaults
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.business.model.event.isGold
import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import com.tallaria.pov.shared.analytics.AnalyticsEvent
import com.tallaria.pov.shared.datetime.extensions.daysUntil

/**
 * Sealed, so every subclass lives in this file and a `when` over these events can be exhaustive.
 */
sealed class PaywallAnalyticsEvent : AnalyticsEvent() {

    data class PaywallOpened(
        private val eventInfo: EventCreationInfo,
        private val selectedTier: TierDisplayModel,
        private val selectedPackage: GuestPackageDisplayModel,
        private val smartDefaults: EventDefaults,
    ) : PaywallAnalyticsEvent() {

        override val eventName = "Paywall Opened"

        /**
         * isNew and isUpgradeMode both come from eventInfo.isUpdate() and are always opposite: an
         * update sends isNew=false and isUpgradeMode=true. voicemailEnabled is the constant true
         * here, while CreatedScheduledCamera derives it from the tier.
         */
        override val entries = buildMap {
            put(
                key = "isNew",
                value = !eventInfo.isUpdate()
            )
            put(
                key = "currentTier",
                value = selectedTier.id
            )
            put(
                key = "currentMaxGuests",
                value = selectedPackage.maxGuestsOrDefault()
            )
            put(
                key = "voicemailEnabled",
                value = true
            )
            put(
                key = "isUpgradeMode",
                value = eventInfo.isUpdate()
            )
            put(
                key = "eventCategory",
                value = eventInfo.category.value
            )
            put(
                key = "eventIntent",
                value = eventInfo.category.intent.value
            )
            // smartDefaults is non-null in this event, so reason and version are always recorded
            // as given.
            put(
                key = "smartDefaultReason",
                value = smartDefaults.reason
            )
            put(
                key = "smartDefaultVersion",
                value = smartDefaults.version
            )
        }
    }

    data class PackagesActionButtonTapped(
        private val selectedTier: TierDisplayModel,
        private val selectedPackage: GuestPackageDisplayModel,
        private val isUpgrade: Boolean,
    ) : PaywallAnalyticsEvent() {

        override val eventName = "Packages Action Button Tapped"

        override val entries = buildMap {
            // isUpgrade=true sends action "upgrade", and any other value sends "publish".
            put(
                key = "action",
                value = if (isUpgrade) "upgrade" else "publish"
            )
            put(
                key = "selectedTier",
                value = selectedTier.id
            )
            put(
                key = "selectedMaxGuests",
                value = selectedPackage.maxGuestsOrDefault()
            )
            // sku and priceCents come straight from the selected package, under the same keys
            // CreatedScheduledCamera uses.
            put(
                key = "sku",
                value = selectedPackage.id
            )
            put(
                key = "priceCents",
                value = selectedPackage.price
            )
        }
    }

    /**
     * Only step and eventInfo are required; abandonStep, maxGuests and tier default to null for
     * steps that don't supply them.
     */
    data class ScheduledCameraFlow(
        private val step: String,
        private val eventInfo: EventCreationInfo,
        private val abandonStep: String? = null,
        private val maxGuests: Int? = null,
        private val tier: String? = null,
    ) : PaywallAnalyticsEvent() {

        override val eventName = "Scheduled Camera Flow"

        /**
         * The type is stated as Map<String, Any?> because every key is put even when its value is
         * null. A step created without abandonStep still sends abandonStep=null.
         */
        override val entries: Map<String, Any?> = buildMap {
            put("step", step)
            put("eventCategory", eventInfo.category.value)
            put("eventIntent", eventInfo.category.intent.value)
            // daysUntil is taken from endDate when this object is constructed, not when the event
            // is sent.
            put("daysUntil", eventInfo.endDate.daysUntil())
            put("abandonStep", abandonStep)
            put("maxGuests", maxGuests)
            put("tier", tier)
        }
    }

    data class CreatedScheduledCamera(
        private val event: EventCreationInfo,
        private val selectedPackage: GuestPackageDisplayModel,
        private val smartDefaults: EventDefaults?,
    ) : PaywallAnalyticsEvent() {

        override val eventName = "Created Scheduled Camera"

        /**
         * maxGuests and tier come from the event itself, not from the selected package.
         * voicemailEnabled reflects whether the event's tier isGold(). When smartDefaults is null,
         * both smartDefault keys carry null.
         */
        override val entries = mapOf(
            "id" to event.id,
            "name" to event.name,
            "maxGuests" to event.maxGuests,
            "tier" to event.tier.id,
            "sku" to selectedPackage.id,
            "priceCents" to selectedPackage.price,
            "voicemailEnabled" to event.tier.isGold(),
            "endDate" to event.endDate.time,
            "daysUntil" to event.endDate.daysUntil(),
            "photoFilter" to event.photoFilter,
            "photosPerPerson" to event.maxPhotosPerGuest,
            "eventCategory" to event.category.value,
            "eventIntent" to event.category.intent.value,
            "smartDefaultReason" to smartDefaults?.reason,
            "smartDefaultVersion" to smartDefaults?.version,
        )
    }

    data class PackagesPurchaseCancelled(
        private val packageId: String,
    ) : PaywallAnalyticsEvent() {

        override val eventName = "Packages Purchase Cancelled"

        /**
         * The package id is sent under the key "sku", the key that other events here fill from
         * selectedPackage.id.
         */
        override val entries = mapOf(
            "sku" to packageId,
        )
    }

    data class PackagesPurchaseFailed(
        private val packageId: String,
        private val error: String,
    ) : PaywallAnalyticsEvent() {

        override val eventName = "Packages Purchase Failed"

        /**
         * The error text is passed through unchanged, next to the same sku key as the cancel
         * event.
         */
        override val entries = mapOf(
            "sku" to packageId,
            "error" to error,
        )
    }
}
