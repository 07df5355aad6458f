package com.tallaria.pov.features.eventCreation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * Shows pages but ignores all user touch and reports that it cannot scroll horizontally, so pages
 * change only from code.
 */
class NoSwipeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    override fun canScrollHorizontally(direction: Int) = false

    /**
     * Never intercepts, so child views still get touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = false

    override fun onTouchEvent(ev: MotionEvent?) = false
}
