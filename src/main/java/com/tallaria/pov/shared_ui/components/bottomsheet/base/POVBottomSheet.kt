/*
 * Base bottom sheet that inflates resId, gives the root view the rounded-top background, then lets
 * the subclass fill its binding in renderViews and tune the dialog in applyProperties, in that
 * order. Extension properties let subclasses set the behaviour's max and peek heights as fractions
 * of the screen height instead of pixels.
 */
package com.tallaria.pov.shared_ui.components.bottomsheet.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaria.pov.shared_ui.R
import com.tallaria.pov.shared_ui.ext.resources.getDrawableCompat
import kotlin.math.roundToInt

abstract class POVBottomSheet<V : ViewBinding> : BottomSheetDialogFragment() {
	protected abstract val binding: V

	@get:LayoutRes
	protected abstract val resId: Int

	protected abstract fun V.renderViews()

	private val heightPixelsFloat: Float get() = resources.displayMetrics.heightPixels.toFloat()

	/**
	 * Maps a fraction to pixels: on a 2000 px tall screen, 0.45 sets maxHeight to 900, and reading
	 * it back gives 0.45.
	 */
	protected var BottomSheetBehavior<FrameLayout>.maxHeightPercentage: Float
		get() = maxHeight / heightPixelsFloat
		set(percentage) {
			maxHeight = (heightPixelsFloat * percentage).roundToInt()
		}

	protected var BottomSheetBehavior<FrameLayout>.maxPeekPercentage: Float
		get() = peekHeight / heightPixelsFloat
		set(percentage) {
			peekHeight = (heightPixelsFloat * percentage).roundToInt()
		}

	override fun getTheme() = R.style.DarkTransparentBottomSheet

	protected open fun BottomSheetDialog.applyProperties() {
	}

	/**
	 * Null when the dialog is not a BottomSheetDialog or does not exist yet, in which case
	 * applyProperties is skipped.
	 */
	protected val bottomSheetDialog get() = dialog as? BottomSheetDialog

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(resId, container)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.background = context?.getDrawableCompat(R.drawable.shape_rounded_top_22)
		// Views are set up first and dialog properties second, so applyProperties can rely on
		// renderViews having run.
		binding.renderViews()
		bottomSheetDialog?.applyProperties()
	}
}
