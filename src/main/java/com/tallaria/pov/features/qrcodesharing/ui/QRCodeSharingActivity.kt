/*
 * Hosts one SharingFragment and passes it the event URL from the launching intent, and lets that
 * fragment work with the activity's action bar binding. newIntent puts the URL under
 * EVENT_URL_KEY, and onCreate adds the fragment only on first creation. The
 * Fragment.setupActionBar extension runs a block against the action bar binding only when this
 * activity hosts the fragment.
 */
package com.tallaria.pov.features.qrcodesharing.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.tallaria.pov.features.qrcodesharing.databinding.ActivityQrcodesharingBinding
import com.tallaria.pov.features.qrcodesharing.databinding.ViewActionBarBinding
import com.tallaria.pov.features.qrcodesharing.ui.sharing.SharingFragment
import com.tallaria.pov.shared.ext.types.UNDEFINED
import com.tallaria.pov.shared_ui.R
import com.tallaria.pov.shared_ui.delegate.viewBinding.ActivityViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.screen.setStatusBarColor

class QRCodeSharingActivity : AppCompatActivity() {

    private val binding by ActivityViewBindingDelegate(this, ActivityQrcodesharingBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.black_eerie)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) setInitialContent()
    }

    private fun setupActionBar(block: (ViewActionBarBinding) -> Unit) {
        with(binding.actionBar) {
            block.invoke(this)
        }
    }


    private fun setInitialContent() {
        // A missing extra falls back to String.UNDEFINED, so the fragment always gets a string
        // under the same key.
        val eventUrl = intent.getStringExtra(EVENT_URL_KEY) ?: String.UNDEFINED
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(
            com.tallaria.pov.features.qrcodesharing.R.id.fragment_container,
            SharingFragment().apply { arguments = bundleOf(EVENT_URL_KEY to eventUrl) },
            "tag",
        )
        fragmentTransaction.commit()
    }

    companion object {

        /**
         * The same key names the intent extra and the fragment's argument.
         */
        const val EVENT_URL_KEY = "EventUrlKey"

        /**
         * Skips the block when the fragment's activity is null or of another type.
         */
        fun Fragment.setupActionBar(block: (ViewActionBarBinding) -> Unit) {
            (activity as? QRCodeSharingActivity)?.setupActionBar(block) ?: return
        }

        fun newIntent(context: Context, eventUrl: String): Intent =
            Intent(context, QRCodeSharingActivity::class.java)
                .putExtra(EVENT_URL_KEY, eventUrl)
    }

}
