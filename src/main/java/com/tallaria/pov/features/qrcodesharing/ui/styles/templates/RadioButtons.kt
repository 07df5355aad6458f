/*
 * Helpers that read the fragment's QR color and background radio selections and map a selected
 * button to the color it stands for.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles.templates

import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.android.material.radiobutton.MaterialRadioButton
import com.tallaria.pov.features.qrcodesharing.R
import com.tallaria.pov.features.qrcodesharing.databinding.FragmentSharingBinding

/**
 * The context receiver is needed because the colorful option depends on isQRCodeColorBlack, which
 * is a TemplatesFragment extension.
 */
context(TemplatesFragment)
internal val MaterialRadioButton.associatedColor : Int
    @ColorInt get() = when (id) {
        R.id.colorBlackOption -> Color.BLACK
        R.id.colorWhiteOption -> Color.WHITE
        // A colorful background contrasts with the QR color: a black code gets a white background,
        // and any other selection gets black.
        R.id.backgroundOptionColorful -> if (isQRCodeColorBlack()) Color.WHITE else Color.BLACK
        R.id.backgroundOptionTransparent -> Color.TRANSPARENT
        else -> Color.TRANSPARENT
    }

/**
 * Returns false when the fragment has no view (before creation or after destruction) or when the
 * button is not found.
 */
internal fun TemplatesFragment.isTransparentBackground() : Boolean {
    return view?.findViewById<MaterialRadioButton>(R.id.backgroundOptionTransparent)?.isChecked ?: false
}

/**
 * Same lookup as above; false also covers the white option being checked.
 */
internal fun TemplatesFragment.isQRCodeColorBlack() : Boolean {
    return view?.findViewById<MaterialRadioButton>(R.id.colorBlackOption)?.isChecked ?: false
}

/**
 * Resolves the group's checked id to the button view within the same layout root.
 */
val FragmentSharingBinding.selectedBackground: MaterialRadioButton get() {
    return root.findViewById(backgroundRadioGroup.checkedRadioButtonId)
}

val FragmentSharingBinding.selectedColor: MaterialRadioButton get() {
    return root.findViewById(colorRadioGroup.checkedRadioButtonId)
}
