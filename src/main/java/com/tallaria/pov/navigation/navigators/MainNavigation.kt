package com.tallaria.pov.navigation.navigators

import android.content.Context

/**
 * Opens the camera and gallery screens of the current event.
 */
interface MainNavigation {

    fun navigateToCamera(context: Context, shouldRouteShare: Boolean)

    fun navigateToGallery(context: Context)
}
