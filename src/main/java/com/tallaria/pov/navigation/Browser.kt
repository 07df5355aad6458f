package com.tallaria.pov.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tallaria.pov.shared_ui.ext.screen.safeStart

/**
 * Opens url in the browser (or the app that handles it).
 */
fun openBrowserPage(context: Context, url: String) =
    context.safeStart(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
