/*
 * Hands a web page's file-input request to an activity-result launcher, keeping the page's
 * callback so the launcher's owner can answer it later.
 */
package com.tallaria.pov.features.webview.clients

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.result.ActivityResultLauncher

class CustomChromeClient: WebChromeClient() {
    var fileUploadCallback: ValueCallback<Array<Uri>>? = null
    var chooserLauncher: ActivityResultLauncher<String>? = null

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        fileUploadCallback = filePathCallback
        chooserLauncher?.launch("*/*")

        // True means the request is taken, so the stored callback must still receive a value, even
        // null.
        return true
    }
}
