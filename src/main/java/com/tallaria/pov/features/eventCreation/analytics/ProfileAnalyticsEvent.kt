/*
 * Declares the profile event as a data object that sets only eventName and does not override
 * entries.
 */
package com.tallaria.pov.features.eventCreation.analytics

import com.tallaria.pov.shared.analytics.AnalyticsEvent

sealed class ProfileAnalyticsEvent : AnalyticsEvent() {

    data object OnboardingProfileDetailsEntered : ProfileAnalyticsEvent() {
        override val eventName: String = "Onboarding Profile Details Entered"
    }
}
