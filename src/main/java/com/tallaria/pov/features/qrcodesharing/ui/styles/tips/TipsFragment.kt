/*
 * Shows the tips screen by setting up the shared action bar and filling a vertical list with the
 * fixed tips. onViewCreated configures the bar first and then builds the list. The list's adapter
 * receives Tips.listAll() once and is not given another list.
 */
package com.tallaria.pov.features.qrcodesharing.ui.styles.tips

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallaria.pov.features.qrcodesharing.R
import com.tallaria.pov.features.qrcodesharing.databinding.FragmentTipsBinding
import com.tallaria.pov.features.qrcodesharing.ui.styles.QRCodeStylesActivity.Companion.setupActionBar
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.screen.supportFragmentManager
import com.tallaria.pov.shared_ui.ext.views.createListDivider
import com.tallaria.pov.shared_ui.ext.views.setGone
import com.tallaria.pov.shared_ui.ext.views.setOnSafeClickListener

class TipsFragment : Fragment(R.layout.fragment_tips) {
    private val binding by FragmentViewBindingDelegate(this, FragmentTipsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav button pops the back stack to leave this screen, and a tap does nothing when no
        // manager is available. The tips button is hidden here.
        setupActionBar {
            barTitle.text = getString(R.string.qr_code_tips_title)
            barNavButton.setOnSafeClickListener {
                supportFragmentManager?.popBackStack()
            }
            barTipsButton.setGone()
        }
        setupRecyclerView()
    }

    /**
     * This runs for each new view, so every fresh RecyclerView gets its own adapter and a single
     * divider.
     */
    private fun setupRecyclerView() {
        val adapter = TipsListAdapter()
        binding.tipsList.adapter = adapter
        binding.tipsList.layoutManager = LinearLayoutManager(binding.tipsList.context)
        binding.tipsList.addItemDecoration(binding.tipsList.createListDivider())
        adapter.submitList(Tips.listAll())
    }
}
