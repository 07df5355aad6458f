// Stand-in for CodeScanner of code-scanner (com.budiyev.android:code-scanner), which is not served here.
// It opens no camera; codes come in through CodeScannerView.decode.
package com.budiyev.android.codescanner

import android.content.Context
import com.google.zxing.Result

class CodeScanner(context: Context, view: CodeScannerView) {

    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null
    var isPreviewActive = false
        private set

    init {
        view.codeScanner = this
    }

    fun startPreview() {
        isPreviewActive = true
    }

    fun releaseResources() {
        isPreviewActive = false
    }
}

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(thrown: Throwable)
}
