/*
 * Checks the in-app web view route from start to finish. WebViewNavigation opens the web view
 * screen on the page URL. Its WebViewClient takes over event QR links and hands them to the system
 * as ACTION_VIEW, while other links stay in the page. Its WebChromeClient turns file chooser
 * requests into ACTION_GET_CONTENT and returns the picked URI, or nothing, to the page's callback.
 * With inApp false, the same call instead opens the URL with an outside ACTION_VIEW intent.
 */
package com.tallaria.pov.features.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tallaria.pov.AppTest
import com.tallaria.pov.features.hostActivity
import com.tallaria.pov.features.openStarted
import com.tallaria.pov.navigation.navigators.WebViewNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebViewTest : AppTest() {

    private val page = "https://events.example/voicemail/wedding-ana-ben"

    @Test
    fun `the web view loads the page, hands event links to the app and answers the file chooser`() {
        val host = hostActivity()
        get<WebViewNavigation>().navigateToURL(host, page, inApp = true)
        val screen = openStarted(host)
        val webView = screen.findViewById<WebView>(R.id.webView)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        // Returning true means the client consumed the QR link and started its own intent; the
        // help link below returns false, so the web view loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://events.example/qr/beach-day")))
        val handed = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://events.example/qr/beach-day", handed.action to handed.dataString)
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://events.example/help")))

        val picked = mutableListOf<Uri>()
        // The lambda plays the page's callback: a content URI picked in the chooser must reach it
        // as a one-item list.
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { picked += it }, null)
        val chooser = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.action)
        val file = Uri.parse("content://media/external/images/media/7")
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), picked)
        // A chooser closed without a pick answers the page with nothing.
        var answered = false
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { answered = it == null }, null)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(answered)

        get<WebViewNavigation>().navigateToURL(host, page, inApp = false)
        val browser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to page, browser.action to browser.dataString)
    }

    /**
     * A main-frame GET request with a user gesture and no headers; only the URL changes between
     * calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
