/*
 * Bottom sheet that shows a QR code for an event URL above the event title and offers three
 * actions: open the styles screen, share the link as text, or dismiss. Callers open it through the
 * companion's launchShareSheet, which stores the four values in the fragment arguments. The
 * getters read them back, so renderViews relies on those arguments being set before the sheet is
 * shown. applyProperties opens the dialog expanded.
 */
package com.tallaria.pov.features.qrcodesharing.ui.sheet

import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tallaria.pov.features.qrcodesharing.R
import com.tallaria.pov.features.qrcodesharing.databinding.SheetQrCodeShareBinding
import com.tallaria.pov.features.qrcodesharing.generator.generateQRCode
import com.tallaria.pov.navigation.navigators.QRCodeNavigation
import com.tallaria.pov.shared.ext.types.UNDEFINED
import com.tallaria.pov.shared_ui.components.bottomsheet.base.POVBottomSheet
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.screen.booleanArg
import com.tallaria.pov.shared_ui.ext.screen.shareTextContent
import com.tallaria.pov.shared_ui.ext.screen.stringArg
import com.tallaria.pov.shared_ui.ext.views.setOnSafeClickListener
import org.koin.android.ext.android.inject

class ShareBottomSheet : POVBottomSheet<SheetQrCodeShareBinding>() {

    override val binding by FragmentViewBindingDelegate(this, SheetQrCodeShareBinding::bind)
    override val resId: Int
        get() = R.layout.sheet_qr_code_share
    private val qrCodeNavigation: QRCodeNavigation by inject()

    /**
     * Each getter reads the fragment arguments on every access. A missing key gives UNDEFINED for
     * the strings and false for the flags.
     */
    private val eventTitle: String get() = stringArg("eventTitle") ?: String.UNDEFINED
    private val eventUrl: String get() = stringArg("eventUrl") ?: String.UNDEFINED
    private val enableStyles: Boolean get() = booleanArg("enableStyles", false)
    private val isGold: Boolean get() = booleanArg("isGold", false)

    override fun SheetQrCodeShareBinding.renderViews() {
        // The QR bitmap is built from the event URL with a margin of 2. Coil's shared loader
        // enqueues the request and sets the result on qrCodeImage when it completes.
        val qrBitmap = generateQRCode(eventUrl, margin = 2)
        SingletonImageLoader.get(qrCodeImage.context).enqueue(
            ImageRequest.Builder(qrCodeImage.context).data(qrBitmap).target(qrCodeImage).build()
        )
        eventTitleText.text = eventTitle
        tapStylesLabel.visibility = if (enableStyles) View.VISIBLE else View.GONE

        // Set touch listeners for pressed states
        clickableArea.setOnPressedFade(0.7f)

        // Set click listeners
        clickableArea.setOnSafeClickListener {
            qrCodeNavigation.navigateToStyles(requireContext(), eventUrl, isGold = isGold)
            dismiss()
        }

        dismissButton.setOnSafeClickListener { dismiss() }

        shareLinkButton.setOnSafeClickListener {
            // context is null once the sheet is detached, and in that case the tap does nothing.
            context?.shareTextContent("Share from :", eventUrl)
        }
    }

    override fun BottomSheetDialog.applyProperties() {
        // Opens the dialog fully expanded rather than at the collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Dims the view to fadeValue while it is pressed and restores full opacity on release or
     * cancel. For example, 0.7f shows it at 70% during a press. Other actions, such as moves,
     * leave the alpha unchanged.
     */
    private fun View.setOnPressedFade(fadeValue: Float) {
        setOnTouchListener { view, event ->
            var targetAlpha = fadeValue
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    targetAlpha = fadeValue
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    targetAlpha = 1f
                }

                else -> return@setOnTouchListener false
            }
            view.alpha = targetAlpha
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            false
        }
    }

    companion object {
        fun FragmentManager.launchShareSheet(
            eventTitle: String,
            eventUrl: String,
            enableStyles: Boolean,
            isGold: Boolean = false
        ) {
            // The values go in the arguments, which a recreated sheet gets back; without them the
            // fields read UNDEFINED and false.
            ShareBottomSheet().apply {
                arguments = bundleOf(
                    "eventTitle" to eventTitle,
                    "eventUrl" to eventUrl,
                    "enableStyles" to enableStyles,
                    "isGold" to isGold,
                )
            }.show(this, "ShareBottomSheet")
        }
    }
}
