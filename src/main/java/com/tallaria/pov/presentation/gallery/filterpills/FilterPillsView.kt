/*
 * Shows a row of filter pill buttons, one per FilterPillOption, and keeps one of them marked
 * selected. Taps go through onFilterClickedCallback to the onFilterClicked listener. They change
 * the selection themselves only when enableInstantSelection is true; otherwise the owner assigns
 * selectedFilter. Each assignment to selectedFilter, enablePublicFilters or enableCameraRollFilter
 * runs its observer, which updates button selection, text or visibility.
 */
package com.tallaria.pov.presentation.gallery.filterpills

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.tallaria.pov.R
import com.tallaria.pov.databinding.ViewFilterPillsBinding
import com.tallaria.pov.presentation.gallery.filterpills.model.FilterPillOption
import com.tallaria.pov.presentation.gallery.filterpills.model.FilterPillOption.All
import com.tallaria.pov.presentation.gallery.filterpills.model.FilterPillOption.CameraRoll
import com.tallaria.pov.presentation.gallery.filterpills.model.FilterPillOption.MyPOV
import com.tallaria.pov.presentation.gallery.filterpills.model.FilterPillOption.SelectPOV
import com.tallaria.pov.shared_ui.ext.views.inflater
import com.tallaria.pov.shared_ui.ext.views.setOnSafeClickListener
import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.seconds

class FilterPillsView
constructor(
  context: Context,
  attributes: AttributeSet
) : ConstraintLayout(context, attributes) {

  // Declared before the init block because Kotlin runs property initializers and init blocks in
  // order, and initViewConfigs reads binding.
  private val binding = ViewFilterPillsBinding.inflate(inflater)

  var onFilterClicked: (FilterPillOption) -> Unit = {}

  var selectedFilter: FilterPillOption by Delegates.observable(All) { _, oldValue, newValue ->
   changeSelection(oldValue, newValue)
  }

  // The observer runs only on assignment, so until this is first set the All and Select buttons
  // keep the visibility from the layout.
  var enablePublicFilters: Boolean by Delegates.observable(false) { _, _, newValue ->
    enablePublicFilters(newValue)
  }

  var enableCameraRollFilter: Boolean by Delegates.observable(false) { _, _, newValue ->
    enableCameraRollFilter(newValue)
  }

  /**
   * If true, the current filter is automatically updated when selected.
   */
  var enableInstantSelection = false

  init {
    addView(binding.root)
    initViewConfigs()
  }

  private fun initViewConfigs() {
    getAssociatedView(selectedFilter).apply {
      isSelected = true
    }
    FilterPillOption.listAll().associateWith { getAssociatedView(it) }.forEach { entry ->
      entry.value.setOnSafeClickListener(1.seconds) {
        onFilterClickedCallback(entry.key)
      }
    }
  }

  // Also runs when the same option is assigned again: the button is deselected and then
  // reselected, and for SelectPOV its text is refreshed with the new name.
  private fun changeSelection(current: FilterPillOption, option: FilterPillOption) {
    getAssociatedView(current).let { currentView ->
      getAssociatedView(option).let { newSelectedView ->
        currentView.isSelected = false
        newSelectedView.isSelected = true

        // Moving from SelectPOV to MyPOV skips this branch and resets the Select button to its
        // plain label.
        if (option is SelectPOV) {
          newSelectedView.text = context.getString(
            R.string.gallery_pill_selected_text,
            option.name
          )

        } else if(current is SelectPOV) {
          currentView.text = context.getString(R.string.gallery_pill_select_text)
        }
      }
    }
  }

  private fun enablePublicFilters(enable: Boolean) {
    binding.allButton.visibility = if (enable) {
      VISIBLE
    } else {
      GONE
    }

    binding.selectButton.visibility = if (enable) {
      VISIBLE
    } else {
      GONE
    }
  }

  private fun enableCameraRollFilter(enable: Boolean) {
    binding.cameraRollButton.visibility = if (enable) {
      VISIBLE
    } else {
      GONE
    }
  }

  private fun getAssociatedView(option: FilterPillOption): MaterialButton {
    // There is no else branch, so a new FilterPillOption subtype fails to compile until it is
    // mapped to a button here.
    return when (option) {
      is All -> binding.allButton
      is MyPOV -> binding.myPOVButton
      is SelectPOV -> binding.selectButton
      is CameraRoll -> binding.cameraRollButton
    }
  }

  private fun onFilterClickedCallback(filter: FilterPillOption) {
    onFilterClicked(filter)
    // The listener runs before the selection changes, so it still sees the old selectedFilter.
    if (enableInstantSelection) {
      selectedFilter = filter
    }
  }
}
