/*
 * Starts the camera and gallery activities from any Context, adding FLAG_ACTIVITY_NEW_TASK when
 * that context is not an Activity.
 */
package com.tallaria.pov.presentation.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tallaria.pov.navigation.navigators.MainNavigation
import com.tallaria.pov.presentation.camera.CameraActivity
import com.tallaria.pov.presentation.gallery.GalleryActivity

class MainNavigationImpl : MainNavigation {

    override fun navigateToCamera(context: Context, shouldRouteShare: Boolean) {
        context.start(Intent(context, CameraActivity::class.java).putExtra(CameraActivity.OPEN_SHARE, shouldRouteShare))
    }

    override fun navigateToGallery(context: Context) {
        context.start(Intent(context, GalleryActivity::class.java))
    }

    private fun Context.start(intent: Intent) {
        // Starting an activity from a context that is not an Activity, such as the Application,
        // needs a new task, or Android throws.
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
