/*
 * Wraps a material TabLayout and reports picks by index through onTabSelected. setTabs replaces
 * all tabs without selecting any. select marks one tab while muting the callback, so a selection
 * made in code isn't reported back.
 */
package com.tallaria.pov.presentation.gallery.components.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.tallaria.pov.databinding.ViewGalleryTabsLayoutBinding

/**
 * The gallery's tabs; onTabSelected gets the index of the tab the user picks.
 */
class GalleryTabsLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewGalleryTabsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var onTabSelected: (Int) -> Unit = {}

    init {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            // Tapping the current tab again reports it too, so a choice such as the guest picker
            // can be reopened.
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab.position)
        })
    }

    fun setTabs(titles: List<String>) {
        binding.tabLayout.removeAllTabs()
        // false stops each added tab from being selected, so no callback fires while the tabs are
        // rebuilt.
        titles.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it), false) }
    }

    /**
     * Marks the tab without calling onTabSelected.
     */
    fun select(index: Int) {
        // The listener is swapped out and restored around select(), because TabLayout reports a
        // selection made in code the same way as a tap.
        val listener = onTabSelected
        onTabSelected = {}
        // Out-of-range indexes, including -1, give null, and nothing is selected.
        binding.tabLayout.getTabAt(index)?.select()
        onTabSelected = listener
    }
}
