/*
 * Chooses per call between the in-app web view and an external app. When inApp is true it starts
 * DefaultWebViewActivity with the URL. Otherwise openBrowserPage sends the URL as an ACTION_VIEW
 * intent.
 */
package com.tallaria.pov.features.webview.navigation

import android.content.Context
import com.tallaria.pov.features.webview.screen.DefaultWebViewActivity
import com.tallaria.pov.navigation.navigators.WebViewNavigation
import com.tallaria.pov.navigation.openBrowserPage
import com.tallaria.pov.shared_ui.ext.screen.safeStart

/**
 * Opens pages in DefaultWebViewActivity, or in the browser.
 */
class WebViewNavigationImpl : WebViewNavigation {

    override fun navigateToURL(context: Context, url: String, inApp: Boolean) {
        if (inApp) context.safeStart(DefaultWebViewActivity.newIntent(context, url)) else openBrowserPage(context, url)
    }
}
