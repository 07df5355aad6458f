/*
 * Hosts the QR code styles screen. On first creation it reads the event URL and gold flag from the
 * launching intent and forwards them, under the same keys, as arguments to a newly added
 * TemplatesFragment. newIntent writes those extras, so callers and setInitialContent must agree on
 * EVENT_URL_KEY and IS_GOLD_KEY. Fragments reach the shared action bar through the companion's
 * Fragment.setupActionBar extension, which routes to the private setupActionBar.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.tallaria.pov.features.qrcodesharing.databinding.ActivityQrcodesharingBinding
import com.tallaria.pov.features.qrcodesharing.databinding.ViewActionBarBinding
import com.tallaria.pov.features.qrcodesharing.ui.styles.templates.TemplatesFragment
import com.tallaria.pov.shared.ext.types.UNDEFINED
import com.tallaria.pov.shared_ui.R
import com.tallaria.pov.shared_ui.delegate.viewBinding.ActivityViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.screen.applySystemBarsInsets
import com.tallaria.pov.shared_ui.ext.screen.setStatusBarColor

class QRCodeStylesActivity : AppCompatActivity() {

    /**
     * The layout binding is created by the delegate; in this class only its actionBar is used, by
     * setupActionBar.
     */
    private val binding: ActivityQrcodesharingBinding by ActivityViewBindingDelegate(
        this,
    ) { inflater ->
        ActivityQrcodesharingBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.black_eerie)
        applySystemBarsInsets()

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) setInitialContent()
    }

    /**
     * Runs the caller's block with the action bar binding as receiver, so a fragment can configure
     * the bar without holding a reference to it.
     */
    private fun setupActionBar(block: ViewActionBarBinding.() -> Unit) {
        with(binding.actionBar, block)
    }

    private fun setInitialContent() {
        // A missing extra becomes String.UNDEFINED rather than null, so the fragment's arguments
        // always carry a non-null URL.
        val eventUrl = intent.getStringExtra(EVENT_URL_KEY) ?: String.UNDEFINED
        // An absent flag reads as false.
        val hasStylesAccess = intent.getBooleanExtra(IS_GOLD_KEY, false)

        val fragment = TemplatesFragment().apply {
            arguments = bundleOf(
                EVENT_URL_KEY to eventUrl,
                IS_GOLD_KEY to hasStylesAccess
            )
        }
        // This uses add, not replace, so it relies on the savedInstanceState check in onCreate;
        // without that check a recreated activity would stack a second fragment over the restored
        // one.
        supportFragmentManager.beginTransaction()
            .add(com.tallaria.pov.features.qrcodesharing.R.id.fragment_container, fragment, "tag")
            .commit()
    }

    companion object {
        const val EVENT_URL_KEY = "EventUrlKey"
        const val IS_GOLD_KEY = "IsGoldKey"

        fun newIntent(context: Context, eventUrl: String, isGold: Boolean): Intent {
            return Intent(context, QRCodeStylesActivity::class.java)
                .putExtra(EVENT_URL_KEY, eventUrl)
                .putExtra(IS_GOLD_KEY, isGold)
        }

        /**
         * The safe cast makes this a no-op when the fragment is detached (activity is null) or
         * hosted by a different activity.
         */
        fun Fragment.setupActionBar(block: ViewActionBarBinding.() -> Unit) {
            (activity as? QRCodeStylesActivity)?.setupActionBar(block)
        }
    }
}
