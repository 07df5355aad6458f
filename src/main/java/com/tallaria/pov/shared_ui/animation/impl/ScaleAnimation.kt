/*
 * Pulses a view by scaling it from 110% down to 82.5% around its centre over 300 ms. A single
 * reversed repeat then brings it back to 110%.
 */
package com.tallaria.pov.shared_ui.animation.impl

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.tallaria.pov.shared_ui.animation.base.POVAnimation
import android.view.animation.ScaleAnimation as AndroidScaleAnimation

object ScaleAnimation : POVAnimation {
    private const val FROM_X = 1.1f
    private const val FROM_Y = 1.1f
    private const val TO_X = 0.825f
    private const val TO_Y = 0.825f
    private const val PIVOT_X = 0.5f
    private const val PIVOT_Y = 0.5f
    private const val POSITION_TYPE = Animation.RELATIVE_TO_SELF

    override fun play(onView: View) {
        // A fresh animation is built on each call, so the singleton keeps no per-view state.
        AndroidScaleAnimation(
            FROM_X, TO_X,
            FROM_Y, TO_Y,
            POSITION_TYPE, PIVOT_X,
            POSITION_TYPE, PIVOT_Y
        ).apply {
            duration = 300
            // One forward and one mirrored pass give 600 ms in total.
            repeatCount = 1
            repeatMode = Animation.REVERSE
            interpolator = LinearInterpolator()
        }.let {
            onView.startAnimation(it)
        }
    }
}
