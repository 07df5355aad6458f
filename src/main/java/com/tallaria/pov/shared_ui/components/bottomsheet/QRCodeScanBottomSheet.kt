/*
 * Bottom sheet that owns a camera code scanner, built when its views are rendered, previewing in
 * onResume and releasing its resources in onPause. Decode and error callbacks move to the UI
 * thread and go through finishWith, which releases the camera and dismisses the sheet before
 * calling the caller's handler. The handlers are set only through newInstance, so a sheet created
 * any other way keeps the no-op defaults and ignores results.
 */
package com.tallaria.pov.shared_ui.components.bottomsheet

import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tallaria.pov.shared_ui.R
import com.tallaria.pov.shared_ui.components.bottomsheet.base.POVBottomSheet
import com.tallaria.pov.shared_ui.databinding.ViewQrCodeScanBinding
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate

/**
 * Scans a QR code with the camera. The first code read closes the sheet and goes to onCodeScanned;
 * a scanner error closes it and goes to onScanFailed.
 */
class QRCodeScanBottomSheet : POVBottomSheet<ViewQrCodeScanBinding>() {

    override val binding: ViewQrCodeScanBinding by FragmentViewBindingDelegate(this, ViewQrCodeScanBinding::bind)
    override val resId: Int = R.layout.view_qr_code_scan

    /**
     * No-op until newInstance replaces it; it lives only in this instance's fields.
     */
    private var onCodeScanned: (String) -> Unit = {}
    private var onScanFailed: (Throwable) -> Unit = {}
    /**
     * Null until renderViews runs, so the safe calls in onResume, onPause and finishWith do
     * nothing before then.
     */
    private var codeScanner: CodeScanner? = null

    override fun ViewQrCodeScanBinding.renderViews() {
        // The confirm button only closes the sheet; neither handler is called.
        scanConfirmButton.setOnClickListener { dismiss() }

        // The scanner calls back on its own thread.
        codeScanner = CodeScanner(requireContext(), scannerView).apply {
            decodeCallback = DecodeCallback { result ->
                activity?.runOnUiThread { finishWith { onCodeScanned(result.text) } }
            }
            errorCallback = ErrorCallback { thrown ->
                activity?.runOnUiThread { finishWith { onScanFailed(thrown) } }
            }
        }
    }

    override fun BottomSheetDialog.applyProperties() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onResume() {
        super.onResume()
        codeScanner?.startPreview()
    }

    override fun onPause() {
        codeScanner?.releaseResources()
        super.onPause()
    }

    /**
     * Releases the camera, then dismisses, and runs the handler last, so the handler runs with the
     * sheet already closing.
     */
    private fun finishWith(callback: () -> Unit) {
        codeScanner?.releaseResources()
        dismiss()
        callback()
    }

    companion object {
        /**
         * The only place the handlers are assigned; both are required.
         */
        fun newInstance(
            onCodeScanned: (String) -> Unit,
            onScanFailed: (Throwable) -> Unit,
        ) = QRCodeScanBottomSheet().apply {
            this.onCodeScanned = onCodeScanned
            this.onScanFailed = onScanFailed
        }
    }
}
