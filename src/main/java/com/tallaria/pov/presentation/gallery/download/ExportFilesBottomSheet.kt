/*
 * Shows a bottom sheet that the user can only close with its cancel button, and that exports the
 * given files through FileDownloader as soon as its view exists. It shows a "done/total" counter
 * while the results arrive. onViewCreated sets up the views and then starts the download in
 * lifecycleScope. Each emitted result bumps downloadedFilesCount and refreshes the counter, and
 * the number of true results picks the final toast. Every exit path dismisses the sheet, which
 * runs doOnDismiss and releases the binding.
 */
package com.tallaria.pov.presentation.gallery.download

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaria.pov.R
import com.tallaria.pov.business.model.event.POVPhotoFilter
import com.tallaria.pov.business.model.submissions.POVFile
import com.tallaria.pov.databinding.BottomSheetExportFilesBinding
import com.tallaria.pov.ext.view.getBottomSheetDialog
import com.tallaria.pov.ext.view.setMaxHeight
import com.tallaria.pov.ext.view.setPeekHeight
import com.tallaria.pov.shared.files.ImageWriter
import com.tallaria.pov.shared.logs.recordToCrashlytics
import com.tallaria.pov.shared_ui.components.toast.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

// The defaults give the no-argument constructor that the fragment manager recreates the sheet with;
// a recreated sheet has no files left to export.
class ExportFilesBottomSheet(
    private val files: List<POVFile> = emptyList(),
    private val povFilter: POVPhotoFilter = POVPhotoFilter.DISPOSABLE,
) : BottomSheetDialogFragment() {

    /**
     * Fixed at construction, so five files give a counter running from "0/5" to "5/5".
     */
    private val totalFilesCount = files.size

    private var downloadedFilesCount = 0

    private val imageWriter: ImageWriter by inject()

    private var binding: BottomSheetExportFilesBinding? = null

    var doOnDismiss: () -> Unit = {}

    override fun getTheme(): Int {
        return R.style.BottomSheetDark
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetExportFilesBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            setupViews(it)
        }
        downloadFiles()
    }

    private fun setupViews(binding: BottomSheetExportFilesBinding) {
        // Shows "0/N" before the first result arrives.
        updateCounter(downloadedFilesCount)

        getBottomSheetDialog()?.apply {
            // Back presses and outside taps cannot close the sheet, so the cancel button and the
            // finish handler are the only ways out.
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }

        getBottomSheetDialog()
            ?.behavior
            ?.let {
                // Both heights use the same fraction, 0.45, so the sheet opens at its full allowed
                // height.
                setMaxHeight(it, 0.45)
                setPeekHeight(it, 0.45)
            }

        binding.exportCancelButton.setOnClickListener { cancel() }
    }

    private fun downloadFiles() {
        val fileDownloader = FileDownloader(requireContext(), imageWriter)
        // Collection runs in lifecycleScope, so it stops once the fragment is destroyed, which
        // dismissing it leads to.
        lifecycleScope.launch {
            // count { it } counts only true results, so emissions true, false, true give
            // successCount 2. If the flow throws, catch records the error and ends the flow, and
            // count returns the successes seen before the failure.
            val successCount = fileDownloader.downloadFiles(files, povFilter)
                .onEach {
                    // Counts every emission, failed ones included, so the counter shows files
                    // processed rather than files saved.
                    downloadedFilesCount += 1
                    updateCounter(downloadedFilesCount)
                }
                .catch { throwable ->
                    throwable.recordToCrashlytics("Failed to download files")
                }
                .count { it }
            onDownloadsFinished(successCount)
        }
    }

    private fun cancel() {
        showToast("Download canceled!")
        dismiss()
    }

    private fun updateCounter(currentValue: Int) {
        binding?.exportCount?.apply {
            text = "$currentValue/$totalFilesCount"
        }
    }

    private fun onDownloadsFinished(successCount: Int) {
        // An empty file list also gives zero and lands here.
        if (successCount == 0) {
            showToast("Failed to download files!")
            dismiss()
            return
        }
        requireContext().showToast("Files downloaded! Check your device gallery!")
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the callback before the binding is cleared.
        doOnDismiss()
        binding = null
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        // Cleared here as well, so the binding is released even if destruction does not pass
        // through onDismiss.
        binding = null
        super.onDestroy()
    }

    companion object {
        fun newInstance(files: List<POVFile>, povFilter: POVPhotoFilter): ExportFilesBottomSheet {
            return ExportFilesBottomSheet(files, povFilter)
        }
    }

}
