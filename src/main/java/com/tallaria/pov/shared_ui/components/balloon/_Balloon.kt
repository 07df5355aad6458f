package com.tallaria.pov.shared_ui.components.balloon

import android.view.View
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.showAlign

/**
 * Convenience method which does the following:
 * Instantiates a new Balloon Builder via [Context]
 * Performs the specific configuration via [balloonConfig] lambda function
 * Builds the Balloon
 * Displays the Balloon on the current [View] according to [BalloonAlign]
 */
fun View.showBalloonAt(alignment: BalloonAlign, balloonConfig: Balloon.Builder.() -> Unit): Balloon {
    // The builder takes this view's context, and the config lambda runs before build so every
    // option is set first.
    val builder = Balloon.Builder(context)
        .apply(balloonConfig)
    val balloon = builder.build()
    showAlign(balloon, alignment)
    // The shown balloon is returned so the caller can dismiss or update it later.
    return balloon
}
