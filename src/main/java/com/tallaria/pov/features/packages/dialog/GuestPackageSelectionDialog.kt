/*
 * Shows a bottom sheet where the user picks a guest-limit tier by tapping or dragging across a row
 * of seven equal segments in llContainer. newInstance fills the fields before the sheet is shown,
 * and onViewCreated highlights the starting tier. Once layout has run, the container's bounds are
 * measured. Touch events then map an x position to a segment index in handleMotionEvent.
 * handlePointerSelection turns that index into a tier, repaints the segments and labels, and
 * stores it in selectedTier. onDone receives selectedTier either from the publish button or, in
 * simplified mode, when the sheet is dismissed after the user has touched the bar.
 */
package com.tallaria.pov.features.packages.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaria.pov.features.packages.R
import com.tallaria.pov.features.packages.databinding.DialogGuestLimitSelectionBinding
import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel
import com.tallaria.pov.features.packages.ui.model.PackagePriceLabel
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.views.setOnSafeClickListener

class GuestPackageSelectionDialog : BottomSheetDialogFragment(R.layout.dialog_guest_limit_selection) {

    private val binding by FragmentViewBindingDelegate(this, DialogGuestLimitSelectionBinding::bind)

    /** All tiers, including the ones that cannot be selected. */
    private var availableTiers: List<GuestPackageDisplayModel> = emptyList()

    /** Lowest tier the user may select. */
    private var minSelectableTier: GuestPackageDisplayModel = GuestPackageDisplayModel.Free

    /** Currently highlighted tier. Follows touch. */
    private var selectedTier: GuestPackageDisplayModel = minSelectableTier

    /**
     * Container bounds, measured once after layout; they stay zero until then, so touches before
     * the first layout pass are checked against an empty area.
     */
    private var minX = 0f
    private var maxX = 0f
    private var minY = 0f
    private var maxY = 0f
    /**
     * Width of one segment, a seventh of the container width; with width 700, unitX is 100.
     */
    private var unitX = 0f
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP, so move events only change the selection when
     * the gesture started inside the container.
     */
    private var isPointValid = false
    private var isEdit = false
    private var isSimplifiedLayout = false
    /**
     * Set only by a down event inside the bounds; in simplified mode it decides whether dismissing
     * reports a selection.
     */
    private var hasUserInteracted = false

    private var onDone: (GuestPackageDisplayModel) -> Unit = {}
    private var color: Int = Color.parseColor("#CDEF84")

    /**
     * Opening expanded with skipCollapsed means a downward drag hides the sheet instead of leaving
     * it half collapsed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                isFitToContents = true
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // The transparent window background lets the layout's own background show at the
            // bottom of the screen.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The starting tier is found by maxGuests among the selectable tiers. If there is no
        // match, -1 is passed and handlePointerSelection leaves everything unhighlighted.
        val initialIndex = getSelectableTiers().indexOfFirst { it.maxGuests == selectedTier.maxGuests }
        handlePointerSelection(initialIndex)

        binding.llContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the bounds are read only on the first layout
                // pass.
                binding.llContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                minX = binding.llContainer.x
                maxX = minX + binding.llContainer.width
                minY = binding.llContainer.y
                maxY = minY + binding.llContainer.height
                unitX = binding.llContainer.width / 7f
            }
        })

        // Returning true consumes every event on the root view, so move and up events keep
        // arriving after the down event.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPointValid = (minX <= event.x && event.x <= maxX) && (minY <= event.y && event.y <= maxY)
                    if (isPointValid) {
                        hasUserInteracted = true
                    }
                    // This is called even for a down event outside the bounds; handleMotionEvent
                    // does nothing while isPointValid is false.
                    handleMotionEvent(event.x)
                }

                MotionEvent.ACTION_MOVE -> {
                    handleMotionEvent(event.x)
                }

                MotionEvent.ACTION_UP -> {
                    isPointValid = false
                }
            }
            true
        }

        binding.imgBack.setOnClickListener { dismiss() }

        binding.tvFinish.text = if (isSimplifiedLayout) {
            getString(R.string.packages_maxguests_title)
        } else {
            getString(R.string.guest_limit_selection_finish_up)
        }
        binding.guestsTextMessage.isVisible = !isSimplifiedLayout
        binding.guestsSubTextMessage.isVisible = !isSimplifiedLayout
        binding.footerText.isVisible = isSimplifiedLayout
        binding.tvPublish.isVisible = !isSimplifiedLayout

        // Only reachable in the full layout, because simplified mode hides this button and reports
        // the result on dismiss instead.
        binding.tvPublish.setOnSafeClickListener {
            onDone(selectedTier)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismissing in the full layout, including through the back arrow, never calls onDone.
        if (isSimplifiedLayout && hasUserInteracted) {
            onDone(selectedTier)
        }
        super.onDismiss(dialog)
    }

    /**
     * The filter keeps list order, and segment positions index into this filtered list.
     */
    private fun getSelectableTiers(): List<GuestPackageDisplayModel> = availableTiers.filter { it.isSelectable }

    private fun handleMotionEvent(x: Float) {
        if (isPointValid) {
            when {
                // Both ends of each range are inclusive, so at a shared edge the earlier branch
                // wins. With minX 0 and unitX 100, x = 100 selects 0 and x = 250 selects 2. An x
                // outside the bounds during a move matches no branch and keeps the last selection.
                x <= minX + unitX && minX <= x -> handlePointerSelection(0)
                x <= minX + 2 * unitX && minX + unitX <= x -> handlePointerSelection(1)
                x <= minX + 3 * unitX && minX + 2 * unitX <= x -> handlePointerSelection(2)
                x <= minX + 4 * unitX && minX + 3 * unitX <= x -> handlePointerSelection(3)
                x <= minX + 5 * unitX && minX + 4 * unitX <= x -> handlePointerSelection(4)
                x <= minX + 6 * unitX && minX + 5 * unitX <= x -> handlePointerSelection(5)
                x <= maxX && minX + 6 * unitX <= x -> handlePointerSelection(6)
            }
        }
    }

    private fun handlePointerSelection(position: Int) = with(binding) {
        val minSelectablePosition = getSelectableTiers().indexOfFirst { it.maxGuests == minSelectableTier.maxGuests }

        // Segments before the minimum selectable tier are ignored, so dragging left stops at the
        // minimum.
        if (position < minSelectablePosition) return@with

        // A position past the end of the selectable list, or an edit-mode tier with no matching
        // price, leaves the display unchanged.
        val tier = getTier(position) ?: return@with

        llContainer.let { container ->
            repeat(container.childCount) { index ->
                container.getChildAt(index)?.apply {
                    // Every child up to and including the touched one is tinted, which fills the
                    // bar from the left. This assumes child index equals selectable-tier index.
                    isSelected = index <= position
                    backgroundTintList = if (isSelected) ColorStateList.valueOf(color) else null
                }
            }
        }

        tvGuestNumber.text = getGuestLabelPreview(tier)
        tvPriceNumber.text = getPriceLabelPreview(tier)

        // The branches are checked in order: a custom minimum always shows done, then the last
        // selectable position shows contact us, then edit mode shows done.
        tvPublish.text = when {
            minSelectableTier.isCustom -> getString(R.string.done_button)
            position == getSelectableTiers().lastIndex -> getString(R.string.contact_us_button)
            isEdit -> getString(R.string.done_button)
            else -> getString(R.string.guest_limit_selection_confirm_button)
        }

        // This is assigned last because getTier compares against the previously selected tier.
        selectedTier = tier
    }

    /**
     * Returns the selectable tier at [position].
     *
     * In edit mode, any tier other than the minimum, the selected or a custom one is replaced
     * by the tier whose value equals the difference to the minimum tier's value, keeping the
     * guest limit of the tier at [position].
     */
    private fun getTier(position: Int): GuestPackageDisplayModel? {
        // Positions outside the selectable list return null.
        val tier = getSelectableTiers().getOrNull(position) ?: return null

        return when {
            tier == minSelectableTier || tier == selectedTier || tier is GuestPackageDisplayModel.Custom || !isEdit -> tier

            else -> {
                // If the minimum tier's value is 10 and the tier's value is 30, the lookup
                // searches all tiers, selectable or not, for value 20. When none has that value,
                // null is returned and the touch is ignored.
                val additionalCost = tier.value - minSelectableTier.value
                availableTiers
                    .firstOrNull { it.value == additionalCost }
                    ?.withMaxGuests(tier.maxGuestsOrDefault())
            }
        }
    }

    /** Preview label for the tier's guest limit. */
    private fun getGuestLabelPreview(model: GuestPackageDisplayModel): String {
        // Custom tiers get a fixed open-ended label; all others show maxGuests in the formatted
        // text.
        return if (model.isCustom) {
            getString(R.string.guest_preview_251_plus)
        } else {
            getString(R.string.guest_preview_up_to, model.maxGuests)
        }
    }

    /** "current" for the baseline position in edit mode, otherwise the tier's price label. */
    private fun getPriceLabelPreview(tier: GuestPackageDisplayModel): String = when {
        // Only in edit mode does the minimum tier show the current-level label instead of its
        // price.
        tier == minSelectableTier && isEdit -> getString(R.string.current_level_label)
        else -> tier.priceLabel.getText()
    }

    /**
     * Resource labels are resolved through the fragment's resources, and Value labels are used as
     * given.
     */
    private fun PackagePriceLabel.getText(): String {
        return when (this) {
            is PackagePriceLabel.Resource -> getString(this.res)
            is PackagePriceLabel.Value -> this.text
        }
    }

    companion object {
        /**
         * @param minTier      lowest selectable tier
         * @param currentTier  initially selected tier; falls back to [minTier] when null
         * @param availableTiers full tier list, including non-selectable tiers
         * @param isEdit       true → edit mode, shows the "current" label for the minimum tier and prices tiers by difference
         * @param isSimplified true → hides the messages and the confirm button, shows the footer and reports the selection on dismiss
         */
        fun newInstance(
            minTier: GuestPackageDisplayModel,
            currentTier: GuestPackageDisplayModel?,
            availableTiers: List<GuestPackageDisplayModel>,
            isEdit: Boolean,
            isSimplified: Boolean = false,
            color: Int = Color.parseColor("#CDEF84"),
            onDone: (selected: GuestPackageDisplayModel) -> Unit,
        ) = GuestPackageSelectionDialog().apply {
            this.minSelectableTier = minTier
            // When no current tier is given, the sheet starts at the minimum tier.
            this.selectedTier = currentTier ?: minTier
            this.availableTiers = availableTiers
            this.isEdit = isEdit
            this.isSimplifiedLayout = isSimplified
            // The color tints the selected segments; it is applied only when
            // handlePointerSelection repaints them.
            this.color = color
            this.onDone = onDone
        }
    }
}
