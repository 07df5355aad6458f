package com.tallaria.pov.navigation.navigators

import android.content.Context

/**
 * Opens a web page, in the app's own web view when [inApp] is true, else in the browser.
 */
interface WebViewNavigation {

    fun navigateToURL(context: Context, url: String, inApp: Boolean)
}
