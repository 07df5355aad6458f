/*
 * Shows the URL from its launch intent in a web view, sending event links outside and serving the
 * page's file inputs with a content picker. The chrome client and this activity share one
 * launcher: the client stores the page's callback and starts the picker, and the result lambda
 * here answers and clears it.
 */
package com.tallaria.pov.features.webview.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.tallaria.pov.features.webview.clients.CustomChromeClient
import com.tallaria.pov.features.webview.clients.CustomWebClient
import com.tallaria.pov.features.webview.databinding.ActivityDefaultWebViewBinding
import com.tallaria.pov.shared_ui.delegate.viewBinding.ActivityViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.screen.applySystemBarsInsets

class DefaultWebViewActivity: AppCompatActivity() {
    private val binding by ActivityViewBindingDelegate(this, ActivityDefaultWebViewBinding::inflate)
    private var getContentLauncher: ActivityResultLauncher<String>? = null
    private val chromeClient = CustomChromeClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarsInsets()

        // Must run in onCreate, because an activity-result launcher has to be registered before
        // the activity reaches STARTED.
        registerForContentResult().also {
            chromeClient.chooserLauncher = it
            getContentLauncher = it
        }

        val webView = binding.webView
        setupConfigs(webView)
        // With no extras or no URL under ARG_KEY, nothing loads and the web view stays blank.
        binding.getBundleArguments()

        binding.imgBack.setOnClickListener { finish() }
    }

    private fun registerForContentResult(): ActivityResultLauncher<String> {
        return registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            // A cancelled chooser answers null. Cleared after one delivery so a later pick is
            // never sent to an already answered request.
            chromeClient.fileUploadCallback?.onReceiveValue(uri?.let { arrayOf(it) })
            chromeClient.fileUploadCallback = null
        }
    }

    private fun ActivityDefaultWebViewBinding.getBundleArguments() {
        intent.extras?.run {
            getString(ARG_KEY)?.let { webView.loadUrl(it) }
        }
    }

    private fun setupConfigs(webView: WebView) {
        webView.webViewClient = CustomWebClient()
        webView.webChromeClient = chromeClient

        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            useWideViewPort = true
        }
    }

    companion object {
        private const val ARG_KEY = "url_arg"

        /**
         * Stores the URL under the same ARG_KEY that getBundleArguments reads, so this is the
         * expected way to start the screen.
         */
        fun newIntent(context: Context, url: String) = Intent(context, DefaultWebViewActivity::class.java)
            .putExtra(ARG_KEY, url)
    }
}
