/*
 * Intercepts navigation so that URLs matching an event-link pattern open through an external
 * intent, while all other URLs load in the web view.
 */
package com.tallaria.pov.features.webview.clients

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.tallaria.pov.shared_ui.ext.screen.safeStart

class CustomWebClient : WebViewClient() {

    private val eventURLPattern = "(https://events.example/)+(qr|i)+(/)".toRegex()

    // Event links are handed to the system instead of loading inside the web view.
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val uri = request?.url

        // A null request gives the text "null", which never matches.
        if (eventURLPattern.containsMatchIn(uri.toString())) {
            view?.context?.safeStart(Intent(Intent.ACTION_VIEW, uri))
            return true
        }

        // False lets WebView load the URL itself.
        return false
    }
}
