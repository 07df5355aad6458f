/*
 * Reads the host name and event URL from the intent that newIntent builds. It shows the host in
 * the subtitle and lets the user retry the event or contact support through the shared
 * LandingViewModel. While loading, retry is disabled. Every side effect goes through handleEffect,
 * which decides whether the screen stays or closes.
 */
package com.tallaria.pov.features.guest_limit.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.tallaria.pov.features.guest_limit.R
import com.tallaria.pov.features.guest_limit.databinding.ActivityGuestLimitBinding
import com.tallaria.pov.presentation.landing.LandingViewModel
import com.tallaria.pov.presentation.landing.model.LandingEffects
import com.tallaria.pov.presentation.landing.navigateTo
import com.tallaria.pov.shared_ui.components.toast.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shown when an event has no room for another guest: who hosts it, and a try again that loads and
 * joins the event again, going on to its next screen once there is room.
 */
class GuestLimitActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGuestLimitBinding

    private val viewModel: LandingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuestLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras become empty strings, so the subtitle still renders, and an empty URL
        // reaches getEventData unchanged.
        val hostName = intent.getStringExtra(HOST_NAME_KEY).orEmpty()
        val eventURL = intent.getStringExtra(EVENT_URL_KEY).orEmpty()
        binding.textMessage.text = getString(R.string.guest_limit_subtitle, hostName)
        binding.tryAgainButton.setOnClickListener { viewModel.getEventData(eventURL) }
        binding.helpButton.setOnClickListener { viewModel.contactChatSupport() }

        viewModel.isLoading.observe(this) { isLoading ->
            binding.progressLoading.isVisible = isLoading
            // Disabling try again while loading stops a second tap from starting another
            // getEventData call.
            binding.tryAgainButton.isEnabled = !isLoading
        }
        viewModel.sideEffects.observe(this, ::handleEffect)
    }

    private fun handleEffect(effect: LandingEffects) {
        // Branch order matters. GuestLimitReached and ChatSupport are NavigateTo subtypes, so they
        // must come before the general NavigateTo branch. Hitting the limit again only shows a
        // toast, and chat support keeps this screen open. Any other navigation finishes it.
        when (effect) {
            is LandingEffects.ShowToast -> showToast(effect.resId)
            is LandingEffects.NavigateTo.GuestLimitReached -> showToast(R.string.guest_limit_could_not_join_event)
            is LandingEffects.NavigateTo.ChatSupport -> navigateTo(effect)
            is LandingEffects.NavigateTo -> {
                navigateTo(effect)
                finish()
            }
            is LandingEffects.AuthLinkSent -> Unit
        }
    }

    companion object {
        /**
         * These keys tie newIntent to onCreate. Renaming one side alone leaves the extras empty.
         */
        private const val HOST_NAME_KEY = "host_name"
        private const val EVENT_URL_KEY = "event_url"

        fun newIntent(context: Context, hostName: String, eventURL: String) =
            Intent(context, GuestLimitActivity::class.java)
                .putExtra(HOST_NAME_KEY, hostName)
                .putExtra(EVENT_URL_KEY, eventURL)
    }
}
