/*
 * TabLayout helpers that resize the tab views and route tab events to lambdas.
 */
package com.tallaria.pov.shared_ui.ext.views

import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

/**
 * Assumes the first child is the LinearLayout that holds the tabs; the cast throws otherwise.
 */
fun TabLayout.wrapTabsContent() {
    (getChildAt(0) as LinearLayout).children.forEach {
        val layoutParams = it.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 1f
        // Each tab keeps weight 1 but its width is WRAP_CONTENT instead of a fixed size.
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT

        // The params are assigned again so the tab is laid out with the new values.
        it.layoutParams = layoutParams
    }
}

fun TabLayout.onTabEvent(
    selected: (TabLayout.Tab) -> Unit = {},
    unselected: (TabLayout.Tab) -> Unit = {},
    reselected: (TabLayout.Tab) -> Unit = {}
) {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is ignored; otherwise the tab is passed to the matching lambda.
            tab?.run(selected)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.run(unselected)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.run(reselected)
        }
    })
}
