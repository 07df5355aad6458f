package com.tallaria.pov.shared_ui.components.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.tallaria.pov.shared_ui.R
import com.tallaria.pov.shared_ui.ext.screen.safeStart
import com.tallaria.pov.shared_ui.ext.views.setNegativeAction
import com.tallaria.pov.shared_ui.ext.views.setPositiveAction

/**
 * Explains why the camera permission is needed after it was denied, and offers the app's system
 * settings, where it can be granted.
 */
object RationaleDialog {

    fun launchOn(activity: AppCompatActivity) = activity.makeAndShowDialog {
        setTitle(R.string.rationale_camera_title)
        setMessage(R.string.rationale_camera_message)
        setPositiveAction(R.string.rationale_positive_button) {
            activity.safeStart(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
            true
        }
        setNegativeAction(R.string.rationale_negative_button)
    }
}
