/*
 * Extension helpers that play POVAnimation objects on views and attach end-only callbacks to both
 * Animation and ViewPropertyAnimator. They also build an Animation whose frames are driven by a
 * lambda that receives the interpolated progress.
 */
package com.tallaria.pov.shared_ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.animation.Transformation
import com.tallaria.pov.shared_ui.animation.base.POVAnimation

fun View.animateWith(animation: POVAnimation) = animation.play(this)

inline fun Animation.onAnimationEnd(crossinline block: () -> (Unit)) =
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) = block()
    })

inline fun ViewPropertyAnimator.onAnimationEnd(crossinline execute: () -> Unit) =
    setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            execute()
        }
    })

inline fun createAnimation(
    withDuration: Long = -1,
    willChangeBounds: Boolean = true,
    crossinline applyTransformation: (Float) -> Unit
): Animation {
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) =
            applyTransformation.invoke(interpolatedTime)

        override fun willChangeBounds() = willChangeBounds
    }

    // A negative withDuration, including the default of -1, keeps Animation's default duration,
    // while zero is applied as given.
    if (withDuration >= 0)
        animation.duration = withDuration

    return animation
}
