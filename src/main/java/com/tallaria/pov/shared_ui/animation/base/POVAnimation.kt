/*
 * Contract for a reusable animation that a caller plays on a given View.
 */
package com.tallaria.pov.shared_ui.animation.base

import android.view.View

interface POVAnimation {
    fun play(onView: View)
}
