/*
 * Declares the sign-in events: two data objects with no parameters that set only eventName, and
 * one data class whose entries map carries the sign-in method.
 */
package com.tallaria.pov.features.eventCreation.analytics

import com.tallaria.pov.shared.analytics.AnalyticsEvent

sealed class SignInAnalyticsEvent : AnalyticsEvent() {

    data object AppSplashScreenOpened : SignInAnalyticsEvent() {
        override val eventName: String = "App Splash Screen Opened"
    }

    data object OnboardingPressedGetStarted : SignInAnalyticsEvent() {
        override val eventName: String = "Onboarding Pressed Get Started"
    }

    data class AccountSignedIn(
        private val method: String,
    ) : SignInAnalyticsEvent() {
        override val eventName: String = "Account Signed In"
        /**
         * The map's only key is method, which holds the constructor string unchanged.
         */
        override val entries: Map<String, Any?> = mapOf(
            "method" to method,
        )
    }
}
