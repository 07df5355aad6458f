package com.tallaria.pov.navigation.navigators

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Opens the QR code screens of an event: its styles, the share sheet and the printable templates.
 */
interface QRCodeNavigation {

    fun navigateToStyles(context: Context, eventUrl: String, isGold: Boolean)

    fun presentShareSheet(
        fragmentManager: FragmentManager,
        eventTitle: String,
        eventUrl: String,
        enableStyles: Boolean,
        isGold: Boolean
    )

    fun presentTemplatesSheet(fragmentManager: FragmentManager, isGold: Boolean)
}
