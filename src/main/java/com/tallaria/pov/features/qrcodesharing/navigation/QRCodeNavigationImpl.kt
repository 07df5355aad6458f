/*
 * Implements the QR-code navigation contract: it opens the styles activity through an intent, and
 * it shows the share and printable-templates bottom sheets through FragmentManager extensions
 * declared in those sheets' companion objects.
 */
package com.tallaria.pov.features.qrcodesharing.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.tallaria.pov.features.qrcodesharing.ui.sheet.ShareBottomSheet
import com.tallaria.pov.features.qrcodesharing.ui.sheet.printabletemplates.PrintableTemplatesSheet
import com.tallaria.pov.features.qrcodesharing.ui.styles.QRCodeStylesActivity
import com.tallaria.pov.navigation.navigators.QRCodeNavigation
import com.tallaria.pov.shared_ui.ext.screen.safeStart

class QRCodeNavigationImpl : QRCodeNavigation {

    /**
     * Builds the activity intent with the event URL and gold flag, then passes it to safeStart.
     */
    override fun navigateToStyles(context: Context, eventUrl: String, isGold: Boolean) {
        val intent = QRCodeStylesActivity.newIntent(context, eventUrl, isGold = isGold)
        context.safeStart(intent = intent)
    }

    override fun presentShareSheet(
        fragmentManager: FragmentManager,
        eventTitle: String,
        eventUrl: String,
        enableStyles: Boolean,
        isGold: Boolean
    ) {
        // with puts the companion's FragmentManager extension in scope so it can be called on the
        // given manager. The same pattern opens the templates sheet below.
        with(ShareBottomSheet) {
            fragmentManager.launchShareSheet(
                eventTitle = eventTitle,
                eventUrl = eventUrl,
                enableStyles = enableStyles,
                isGold = isGold
            )
        }
    }

    override fun presentTemplatesSheet(fragmentManager: FragmentManager, isGold: Boolean) {
        with(PrintableTemplatesSheet) { fragmentManager.launchTemplatesSheet(isGold = isGold) }
    }
}
