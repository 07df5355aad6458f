package com.tallaria.pov.navigation.navigators

import android.content.Context

/**
 * Opens the screens of the host's side: sign-in.
 */
interface EventCreationNavigation {

    fun navigateToSignIn(context: Context)
}
