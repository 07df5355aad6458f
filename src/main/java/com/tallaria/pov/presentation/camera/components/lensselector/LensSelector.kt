/*
 * Keeps two lens buttons in opposite selected states, with the first selected at start. A tap
 * selects the tapped button and clears the other. It only changes the buttons' look and reports
 * the choice to no one.
 */
package com.tallaria.pov.presentation.camera.components.lensselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tallaria.pov.databinding.ViewLensSelectorBinding

/**
 * Two lens buttons, one of them selected.
 */
class LensSelector(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewLensSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.lensFirstButton.isSelected = true
        binding.lensFirstButton.setOnClickListener { select(first = true) }
        binding.lensSecondButton.setOnClickListener { select(first = false) }
    }

    private fun select(first: Boolean) {
        binding.lensFirstButton.isSelected = first
        binding.lensSecondButton.isSelected = !first
    }
}
