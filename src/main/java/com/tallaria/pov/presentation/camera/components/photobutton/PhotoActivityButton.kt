package com.tallaria.pov.presentation.camera.components.photobutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tallaria.pov.databinding.ViewPhotoActivityButtonBinding

/**
 * The stack of photos that opens the event's recent activity: one card per upload, three at most.
 */
class PhotoActivityButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewPhotoActivityButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var uploadsCount: Int = 0
        set(value) {
            field = value
            binding.frontImage.isVisible = value >= 1
            binding.middleImage.isVisible = value >= 2
            binding.backImage.isVisible = value >= 3
        }

    init {
        uploadsCount = 0
    }
}
