/*
 * Sends the single onboarding profile-details event through AppAnalytics; the class keeps no
 * state.
 */
package com.tallaria.pov.features.eventCreation.analytics

import com.tallaria.pov.shared.analytics.AppAnalytics

class ProfileAnalytics {

    fun trackOnboardingProfileDetailsEntered() {
        AppAnalytics.track(ProfileAnalyticsEvent.OnboardingProfileDetailsEntered)
    }
}
