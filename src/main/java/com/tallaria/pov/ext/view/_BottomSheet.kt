/*
 * Sizes bottom sheets by fractions of the screen height and reaches a dialog fragment's bottom
 * sheet dialog.
 */
package com.tallaria.pov.ext.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt

/**
 * Null if the fragment has no dialog or it is not a bottom sheet.
 */
fun DialogFragment.getBottomSheetDialog(): BottomSheetDialog? = dialog as? BottomSheetDialog

/**
 * percentage is a fraction of the screen height: 0.45 on a 2000 px screen gives 900 px.
 */
fun Fragment.setMaxHeight(behavior: BottomSheetBehavior<*>, percentage: Double) {
    behavior.maxHeight = (resources.displayMetrics.heightPixels * percentage).roundToInt()
}

/**
 * Same scaling as setMaxHeight, applied to the collapsed height.
 */
fun Fragment.setPeekHeight(behavior: BottomSheetBehavior<*>, percentage: Double) {
    behavior.peekHeight = (resources.displayMetrics.heightPixels * percentage).roundToInt()
}
