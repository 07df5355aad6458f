package com.tallaria.pov.features.qrcodesharing.ui.sheet.printabletemplates

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tallaria.pov.features.qrcodesharing.R
import com.tallaria.pov.features.qrcodesharing.databinding.SheetQrCodeTemplatesBinding
import com.tallaria.pov.features.qrcodesharing.ui.styles.templates.QrTemplateAssets
import com.tallaria.pov.features.qrcodesharing.ui.styles.templates.Templates
import com.tallaria.pov.shared_ui.components.bottomsheet.base.POVBottomSheet
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.resources.asDp
import com.tallaria.pov.shared_ui.ext.screen.booleanArg
import com.tallaria.pov.shared_ui.ext.views.setOnSafeClickListener
import kotlin.math.roundToInt

/**
 * Bottom sheet for viewing available QR code templates.
 * 
 * Displays:
 * - Base templates - always available
 * - Gold templates - only available to gold members, grayed out for non-members
 */
class PrintableTemplatesSheet : POVBottomSheet<SheetQrCodeTemplatesBinding>() {

    override val binding: SheetQrCodeTemplatesBinding by FragmentViewBindingDelegate(this, SheetQrCodeTemplatesBinding::bind)

    private val baseTemplatesAdapter = PrintableTemplatesAdapter()
    private val goldTemplatesAdapter = PrintableTemplatesAdapter()

    /** Whether the current user is a gold member */
    private val isGold: Boolean get() = booleanArg("isGold", false)

    override val resId: Int get() = R.layout.sheet_qr_code_templates

    override fun SheetQrCodeTemplatesBinding.renderViews() {
        dismissButton.setOnSafeClickListener {
            dismiss()
        }

        setupRecyclerViews(this)
        updateGoldSectionState(this)
    }

    /**
     * Set up the RecyclerViews for template display.
     */
    private fun setupRecyclerViews(binding: SheetQrCodeTemplatesBinding) {
        // Base templates (always available)
        binding.baseTemplatesList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            baseTemplatesAdapter.locale = QrTemplateAssets.englishLocaleTag
            adapter = baseTemplatesAdapter
        }

        // Gold templates (locked for non-gold members)
        binding.goldTemplatesList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            goldTemplatesAdapter.locale = QrTemplateAssets.englishLocaleTag
            // Gray out templates for non-gold members
            goldTemplatesAdapter.imageAlpha = if (isGold) 1.0f else 0.5f
            adapter = goldTemplatesAdapter
        }

        // Submit template lists
        baseTemplatesAdapter.submitList(Templates.base)
        goldTemplatesAdapter.submitList(Templates.gold)
    }

    /**
     * Update the gold templates section based on gold membership status.
     */
    private fun updateGoldSectionState(binding: SheetQrCodeTemplatesBinding) {
        // Title and lock icon follow the same flag as the alpha, so the section looks locked
        // exactly when its previews are dimmed.
        val textId = if (isGold) R.string.packages_qr_unlocked_gold else R.string.packages_qr_available_gold
        val iconId = if (isGold) R.drawable.icon_unlock else R.drawable.icon_lock

        binding.goldTemplatesTitleText.setText(textId)
        binding.goldTemplatesLockIcon.setImageResource(iconId)
    }

    override fun BottomSheetDialog.applyProperties() {
        // 550 dp is converted to pixels and rounded, since peekHeight takes whole pixels.
        behavior.peekHeight = 550.asDp(resources.displayMetrics).roundToInt()
        behavior.maxHeightPercentage = .95f
        // Opens at the peek height and can be dragged up to 95% of the screen, or down to hide.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.isDraggable = true
        behavior.isHideable = true
    }

    companion object {
        /**
         * Launch the QR code templates bottom sheet from this FragmentManager.
         * 
         * @param isGold Whether the current user is a gold member
         */
        fun FragmentManager.launchTemplatesSheet(isGold: Boolean) {
            PrintableTemplatesSheet().apply {
                // Set before show() so that renderViews reads it. It is in the arguments, so a
                // sheet that the FragmentManager recreates keeps it.
                arguments = bundleOf("isGold" to isGold)
                show(this@launchTemplatesSheet, "QRTemplatesBottomSheet")
            }
        }
    }
}
