/*
 * Shakes a view sideways by sliding it between -4% and +4% of its own width, with no vertical
 * movement.
 */
package com.tallaria.pov.shared_ui.animation.impl

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.tallaria.pov.shared_ui.animation.base.POVAnimation

object ShakeAnimation : POVAnimation {
    private const val FROM_X = -0.04f
    private const val TO_X = 0.04f
    private const val FROM_Y = 0f
    private const val TO_Y = 0f

    private const val POSITION_TYPE = Animation.RELATIVE_TO_SELF

    override fun play(onView: View) {
        TranslateAnimation(
            POSITION_TYPE, FROM_X,
            POSITION_TYPE, TO_X,
            POSITION_TYPE, FROM_Y,
            POSITION_TYPE, TO_Y
        ).apply {
            duration = 35
            // The first pass plus eight repeats, alternating direction, give nine 35 ms passes,
            // about 315 ms in total.
            repeatCount = 8
            repeatMode = Animation.REVERSE
        }.let {
            onView.startAnimation(it)
        }
    }
}
