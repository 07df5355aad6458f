// Stand-in for CodeScannerView of code-scanner (com.budiyev.android:code-scanner), which is not served
// here. No camera: an empty frame. decode(text) hands a code to the app as if the camera had read it.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

class CodeScannerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    internal var codeScanner: CodeScanner? = null

    /**
     * Delivers text as a decoded QR code to the scanner's decode callback while its preview runs.
     */
    fun decode(text: String) {
        codeScanner?.takeIf { it.isPreviewActive }
            ?.decodeCallback?.onDecoded(Result(text, null, null, BarcodeFormat.QR_CODE))
    }
}
