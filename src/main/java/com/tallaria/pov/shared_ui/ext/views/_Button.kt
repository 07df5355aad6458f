/*
 * Extensions that put Material buttons into and out of a loading state and set their icon from a
 * URL. showCircularLoader swaps the icon and label in both directions, and the caller supplies the
 * resources to restore because nothing is saved. loadIcon sets the icon later, once the image has
 * loaded.
 */
package com.tallaria.pov.shared_ui.ext.views

import coil3.Image
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.target.Target
import com.google.android.material.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.tallaria.pov.shared.ext.types.EMPTY
import com.tallaria.pov.shared_ui.ext.resources.getDrawableCompat

/**
 * When show is true, a small Material3 circular spinner becomes the icon and the label is set to
 * String.EMPTY; when false, the label comes from defaultText and the icon from defaultIcon, or no
 * icon if defaultIcon is null.
 */
fun MaterialButton.showCircularLoader(show: Boolean, defaultText: Int, defaultIcon: Int? = null) {
    if (show) {
        val circularProgressIndicatorSpec = CircularProgressIndicatorSpec(
            context,
            null,
            0,
            R.style.Widget_Material3_CircularProgressIndicator_Small
        )

        val indeterminateDrawable = IndeterminateDrawable.createCircularDrawable(
            context,
            circularProgressIndicatorSpec
        )

        icon = indeterminateDrawable
        text = String.EMPTY
    } else {
        text = context.getText(defaultText)

        icon = defaultIcon?.let { context.getDrawableCompat(it) }
    }
}

fun MaterialButton.loadIcon(url: String) {
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(object : Target {

            // Start and error are ignored, so the current icon stays in place while loading and
            // after a failure.
            override fun onStart(placeholder: Image?) {}
            override fun onError(error: Image?) {}

            override fun onSuccess(result: Image) {
                // Runs only on success and converts the loaded Image with the button's own
                // resources.
                this@loadIcon.icon = result.asDrawable(this@loadIcon.resources)
            }
        })
        .build()

    // The request is queued on the app-wide loader, so the icon changes after this function
    // returns.
    SingletonImageLoader.get(context).enqueue(request)
}
