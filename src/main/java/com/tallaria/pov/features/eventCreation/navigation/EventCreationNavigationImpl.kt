/*
 * Starts the sign-in screen from any Context through safeStart. SignInActivity.newIntent builds
 * the intent, so that activity's companion alone decides how it is addressed.
 */
package com.tallaria.pov.features.eventCreation.navigation

import android.content.Context
import com.tallaria.pov.features.eventCreation.signin.SignInActivity
import com.tallaria.pov.navigation.navigators.EventCreationNavigation
import com.tallaria.pov.shared_ui.ext.screen.safeStart

/**
 * Maps the EventCreationNavigation contract onto the sign-in screen.
 */
class EventCreationNavigationImpl : EventCreationNavigation {

    override fun navigateToSignIn(context: Context) {
        context.safeStart(intent = SignInActivity.newIntent(context))
    }
}
