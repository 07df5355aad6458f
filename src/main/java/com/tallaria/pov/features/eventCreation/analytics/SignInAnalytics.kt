/*
 * Forwards sign-in and onboarding moments to AppAnalytics.track, one method per event. Only the
 * sign-in call carries data: the method string given by the caller.
 */
package com.tallaria.pov.features.eventCreation.analytics

import com.tallaria.pov.shared.analytics.AppAnalytics

class SignInAnalytics {

    fun trackAppSplashScreenOpened() {
        AppAnalytics.track(SignInAnalyticsEvent.AppSplashScreenOpened)
    }

    fun trackAccountSignedIn(method: String) {
        AppAnalytics.track(SignInAnalyticsEvent.AccountSignedIn(method))
    }

    fun trackOnboardingPressedGetStarted() {
        AppAnalytics.track(SignInAnalyticsEvent.OnboardingPressedGetStarted)
    }
}
