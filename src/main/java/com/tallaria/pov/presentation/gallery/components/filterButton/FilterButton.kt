/*
 * A compound view that wraps an inflated button inside a ConstraintLayout and takes the button's
 * text and selected state from XML attributes. The text colour follows the selected state: one
 * colour resource when selected, another when not. A click plays a scale animation and then runs
 * the caller's block.
 */
package com.tallaria.pov.presentation.gallery.components.filterButton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tallaria.pov.R
import com.tallaria.pov.databinding.ViewFilterButtonBinding
import com.tallaria.pov.ext.layout.withStyledAttrs
import com.tallaria.pov.shared_ui.animation.animateWith
import com.tallaria.pov.shared_ui.animation.impl.ScaleAnimation

class FilterButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with no parent, so the button is added to this layout by hand.
     */
    private val binding = ViewFilterButtonBinding.inflate(LayoutInflater.from(context)).apply {
        addView(button)
    }

    init {
        withStyledAttrs(context, attrs, R.styleable.FilterButton) {
            with(binding.button) {
                // A missing text attribute gives null, which becomes an empty string; selection
                // defaults to false.
                text = getString(R.styleable.FilterButton_btnText).orEmpty()
                isSelected = getBoolean(R.styleable.FilterButton_btnIsSelected, false)
                setButtonTextColor(isSelected)
            }
        }
    }

    private fun setButtonTextColor(isSelected: Boolean) {
        val colorRes = if (isSelected) R.color.blue_cornflower else R.color.silver_quick
        // getColor gets a null theme, so the colour is resolved without theme attributes.
        binding.button.setTextColor(binding.button.resources.getColor(colorRes, null))
    }

    fun setOnClick(block: () -> Unit) {
        with(binding.button) {
            setOnClickListener {
                // The animation starts before the callback runs, on every click.
                animateWith(ScaleAnimation)
                block()
            }
        }
    }

    fun setButtonText(text: String) {
        binding.button.text = text
    }

    fun setIsButtonSelected(value: Boolean) {
        isSelected = value
        setButtonTextColor(isSelected)
    }

}
