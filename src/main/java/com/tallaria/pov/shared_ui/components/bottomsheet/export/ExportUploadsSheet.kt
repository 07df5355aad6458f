/*
 * Bottom sheet that saves a list of uploads to the device while showing a saved/total counter, and
 * reports the outcome to a suspended caller. launchExportUploadsSheet suspends, storing its
 * continuation and the list on a new sheet; renderViews then starts the export in lifecycleScope.
 * Each upload's reference is turned into a file Uri, decoded to a Bitmap and saved on the IO
 * dispatcher, ten at a time. The caller resumes with true if the flow finished without error after
 * at least one save, false otherwise, or null if the sheet is cancelled.
 */
package com.tallaria.pov.shared_ui.components.bottomsheet.export

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tallaria.pov.shared.logs.recordOnFailure
import com.tallaria.pov.shared_ui.R
import com.tallaria.pov.shared_ui.components.bottomsheet.base.POVBottomSheet
import com.tallaria.pov.shared_ui.databinding.SheetExportUploadsBinding
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate
import com.tallaria.pov.shared_ui.image.model.SaveImageDefaults
import com.tallaria.pov.shared_ui.image.saveToFile
import java.io.File
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope

class ExportUploadsSheet : POVBottomSheet<SheetExportUploadsBinding>() {

    override val binding: SheetExportUploadsBinding by FragmentViewBindingDelegate(this, SheetExportUploadsBinding::bind)
    override val resId: Int = R.layout.sheet_export_uploads

    /**
     * Set only by launchExportUploadsSheet before show; its size is the counter's total.
     */
    private var uploads: List<Exportable> = emptyList()
    /**
     * The suspended caller, resumed by resumeAndDismiss or onCancel.
     */
    private var continuation: CancellableContinuation<Boolean?>? = null
    /**
     * Last count shown; onCompletion reads it to tell whether anything was saved.
     */
    private var exportedCount = 0

    override fun SheetExportUploadsBinding.renderViews() {
        // Calls cancel, not dismiss, so onCancel runs and resumes the caller with null; with back
        // and outside taps blocked in applyProperties, this button is the only way out.
        exportSheetCancelButton.setOnClickListener { bottomSheetDialog?.cancel() }

        startExportProcess()
    }

    override fun BottomSheetDialog.applyProperties() {
        setCanceledOnTouchOutside(false)
        isCancelable = false
        // At 0.45 on a 2000 px screen, both the max and peek heights become 900 px.
        behavior.maxHeightPercentage = BOTTOM_SHEET_HEIGHT
        behavior.maxPeekPercentage = BOTTOM_SHEET_HEIGHT
    }

    // A cancelled export resumes the caller with null
    override fun onCancel(dialog: DialogInterface) {
        continuation?.resumeWith(Result.success(null))
        super.onCancel(dialog)
    }

    private fun startExportProcess() {
        lifecycleScope.launch {
            // onStart shows 0/total before the first save.
            exportFilesFlow().onStart {
                setCounterValues(0)
            }.onEmpty {
                // Runs when no upload was saved, for example an empty list or every decode
                // failing; it resumes with false, so the later onCompletion finds the continuation
                // inactive and does nothing.
                continuation?.resumeAndDismiss(false)
            }.onCompletion { e ->
                continuation?.resumeAndDismiss(e == null && exportedCount > 0)
            }.collect {
                // With 3 uploads of which 2 save, the text goes 0/3, 1/3, 2/3 and completion
                // resumes with true.
                setCounterValues(it)
            }
        }
    }

    // Saves uploads in chunks of 10, each chunk in parallel, emitting the running count of saved files
    private fun exportFilesFlow(): Flow<Int> = flow {
        // Counts only successful saves, so the final value can be below uploads.size.
        var savedCount = 0
        // chunked(10) splits 25 uploads into 10, 10 and 5; supervisorScope waits for a whole chunk
        // before the next starts and keeps one failing save from cancelling its siblings.
        uploads.chunked(10).forEach { chunk ->
            supervisorScope {
                // emit is allowed in this lambda because processChunk is inline, so the call runs
                // in the flow's own coroutine.
                processChunk(scope = this, items = chunk) { isFileSaved ->
                    if (isFileSaved) {
                        savedCount++
                        emit(savedCount)
                    }
                }
            }
        }
    }

    private suspend inline fun processChunk(
        scope: CoroutineScope,
        items: List<Exportable>,
        forEachResult: (isFileSaved: Boolean) -> Unit
    ) {
        // Every save in the chunk starts at once on the IO dispatcher.
        val deferredResults: List<Deferred<Boolean>> = items.map { item ->
            scope.async(Dispatchers.IO) { saveToDevice(item) }
        }

        // Results are awaited in list order, so a later item that finishes early is counted only
        // after the earlier ones.
        deferredResults.forEach { deferred ->
            forEachResult(deferred.await())
        }
    }

    @SuppressLint("InlinedApi")
    private fun saveToDevice(item: Exportable): Boolean {
        // Each early return gives false, which is not counted: no attached context, a reference
        // that yields no Uri, or a bitmap that cannot be decoded.
        val context = context ?: return false

        val uri = item.reference.toUriOrNull() ?: return false
        val contentResolver = context.contentResolver
        val bitmap = uri.toBitmapOrNull(contentResolver) ?: return false

        return context.saveToFile(bitmap) {
            displayName = SaveImageDefaults.asDisplayName(item.uploadTimestamp)
            dateTaken = item.uploadTimestamp
        }
    }

    @SuppressLint("InlinedApi")
    private fun Uri.toBitmapOrNull(contentResolver: ContentResolver): Bitmap? {
        return runCatching {
            // ImageDecoder exists only from API 28; older devices use the deprecated MediaStore
            // call.
            when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                true -> {
                    val source = ImageDecoder.createSource(contentResolver, this)
                    ImageDecoder.decodeBitmap(source)
                }

                false -> {
                    @Suppress("DEPRECATION")
                    MediaStore.Images.Media.getBitmap(contentResolver, this)
                }
            }
        }
            .recordOnFailure { reason ->
                "Failed to get bitmap from Uri: ${reason.message}"
            }
            .getOrNull()
    }

    /**
     * The reference is treated as a local file path, giving a file Uri.
     */
    private fun String.toUriOrNull(): Uri? = runCatching {
        Uri.fromFile(File(this))
    }
        .recordOnFailure { reason -> "Failed to get Uri from reference {$this}: $${reason.message}" }
        .getOrNull()

    private fun setCounterValues(current: Int) {
        exportedCount = current
        // The text reads saved/total, for example 4/12.
        binding.exportSheetCount.text = "$exportedCount/${uploads.size}"
    }

    private fun <T> CancellableContinuation<T>.resumeAndDismiss(value: T) {
        // The isActive check stops a second resume, since onEmpty and onCompletion can both call
        // this.
        if (isActive) {
            resumeWith(Result.success(value))
            dialog?.dismiss()
        }
    }

    companion object {

        private const val BOTTOM_SHEET_HEIGHT = 0.45f

        /**
         * Suspends until the sheet resumes the continuation with true, false or null.
         */
        suspend fun FragmentManager.launchExportUploadsSheet(uploads: List<Exportable>): Boolean? {
            return suspendCancellableCoroutine { continuation ->
                ExportUploadsSheet().apply {
                    this.uploads = uploads
                    this.continuation = continuation
                }.show(this, "ExportUploadsSheet")
            }
        }
    }
}
