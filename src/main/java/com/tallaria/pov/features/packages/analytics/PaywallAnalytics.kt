/*
 * Turns paywall and package-selection moments into PaywallAnalyticsEvent values and hands each to
 * AppAnalytics.track. The class holds no state, so its methods are independent and may be called
 * in any order. Each one builds a single event from its arguments and sends it at once. Two
 * methods share the ScheduledCameraFlow event and differ by their step string.
 */
package com.tallaria.pov.features.packages.analytics

import com.tallaria.pov.business.event.model.EventDefaults
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import com.tallaria.pov.shared.analytics.AppAnalytics

class PaywallAnalytics {

    fun trackPurchaseCancelled(packageId: String) {
        AppAnalytics.track(PaywallAnalyticsEvent.PackagesPurchaseCancelled(packageId))
    }

    fun trackPurchaseFailed(packageId: String, error: String) {
        AppAnalytics.track(PaywallAnalyticsEvent.PackagesPurchaseFailed(packageId, error))
    }

    fun trackPaywallOpened(
        eventInfo: EventCreationInfo,
        selectedTier: TierDisplayModel,
        selectedPackage: GuestPackageDisplayModel,
        smartDefaults: EventDefaults
    ) {
        AppAnalytics.track(
            PaywallAnalyticsEvent.PaywallOpened(
                eventInfo,
                selectedTier,
                selectedPackage,
                smartDefaults
            )
        )
    }

    /**
     * isUpgrade is passed through untouched, so one tap event covers both purchase and upgrade,
     * told apart only by this flag.
     */
    fun trackPublishAction(
        selectedTier: TierDisplayModel,
        selectedPackage: GuestPackageDisplayModel,
        isUpgrade: Boolean
    ) {
        AppAnalytics.track(
            PaywallAnalyticsEvent.PackagesActionButtonTapped(
                selectedTier,
                selectedPackage,
                isUpgrade
            )
        )
    }

    /**
     * smartDefaults is nullable here, unlike in trackPaywallOpened, and is forwarded as is, null
     * included.
     */
    fun trackEventCreated(
        event: EventCreationInfo,
        selectedPackage: GuestPackageDisplayModel,
        smartDefaults: EventDefaults?
    ) {
        AppAnalytics.track(
            PaywallAnalyticsEvent.CreatedScheduledCamera(
                event,
                selectedPackage,
                smartDefaults
            )
        )
    }

    fun trackScheduledCameraFlowPackages(
        eventInfo: EventCreationInfo,
        defaults: EventDefaults
    ) {
        // Only maxGuests is read from defaults; nothing else from EventDefaults is sent.
        AppAnalytics.track(
            PaywallAnalyticsEvent.ScheduledCameraFlow(
                step = "packages",
                eventInfo = eventInfo,
                maxGuests = defaults.maxGuests
            )
        )
    }

    fun trackScheduledCameraFlowAbandoned(
        eventInfo: EventCreationInfo,
        selectedPackage: GuestPackageDisplayModel,
        selectedTier: TierDisplayModel
    ) {
        // Step "abandoned" with abandonStep "packages" ties this to the step logged by
        // trackScheduledCameraFlowPackages; maxGuests comes from the chosen package instead of
        // defaults, and the tier is sent by id only.
        AppAnalytics.track(
            PaywallAnalyticsEvent.ScheduledCameraFlow(
                step = "abandoned",
                eventInfo = eventInfo,
                abandonStep = "packages",
                maxGuests = selectedPackage.maxGuestsOrDefault(),
                tier = selectedTier.id
            )
        )
    }
}
