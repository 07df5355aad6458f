package com.tallaria.pov.features.qrcodesharing.ui.sharing

import android.os.Bundle
import android.view.View
import com.tallaria.pov.features.qrcodesharing.R
import com.tallaria.pov.features.qrcodesharing.ui.QRCodeSharingActivity.Companion.setupActionBar
import com.tallaria.pov.features.qrcodesharing.ui.styles.templates.TemplatesFragment
import com.tallaria.pov.shared_ui.ext.views.setGone
import com.tallaria.pov.shared_ui.ext.views.setOnSafeClickListener

/**
 * The QR code of the event URL that QRCodeSharingActivity hands in, on the styles screen's layout,
 * with that activity's action bar.
 */
internal class SharingFragment : TemplatesFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar { bar ->
            bar.barTitle.text = getString(R.string.qr_code_styles_title)
            bar.barNavButton.setOnSafeClickListener { activity?.finish() }
            bar.barTipsButton.setGone()
        }
    }
}
