/*
 * Hosts the Compose paywall for an event that is being created or updated. onCreate reads the
 * EventCreationInfo extra, closes at once if it is missing, and otherwise renders PaywallScreen,
 * whose events come back through delegateToActivity. Those events become toasts, the printable
 * templates sheet, an email intent or an exit. The Home exit hands the chosen tier and guest limit
 * back to the caller as an activity result.
 */
package com.tallaria.pov.features.packages

import android.os.Build
import android.os.Bundle
import android.content.Intent

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.features.packages.ui.PaywallScreen
import com.tallaria.pov.features.packages.ui.state.PaywallEvent
import com.tallaria.pov.navigation.navigators.QRCodeNavigation
import com.tallaria.pov.shared_ui.components.toast.showToast
import com.tallaria.pov.shared_ui.compose.POVAppTheme
import com.tallaria.pov.shared_ui.compose.darkTransparent
import com.tallaria.pov.shared_ui.ext.screen.composeEmailIntent
import com.tallaria.pov.shared_ui.ext.screen.safeStart

import org.koin.android.ext.android.inject

class PaywallActivity : AppCompatActivity() {
    private val qrCodeNavigation: QRCodeNavigation by inject()

    /**
     * Set from data.isUpdate in onCreate, and used only to choose between the updated and created
     * toast on Home.
     */
    private var isEditMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.darkTransparent)
        // API 33 added the typed getParcelableExtra overload, so older versions need the
        // deprecated reified form.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EVENT_DATA_KEY, EventCreationInfo::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<EventCreationInfo>(EVENT_DATA_KEY)
        }

        // Finishing before setContent shows nothing. Because setResult is never called, the caller
        // receives RESULT_CANCELED.
        if (data == null) {
            finish()
            return
        }
        isEditMode = data.isUpdate

        setContent {
            POVAppTheme {
                // The Scaffold's inner padding is ignored, so PaywallScreen draws edge to edge
                // under the transparent status bar set above.
                Scaffold(modifier = Modifier
                    .background(Color.Black)
                    .fillMaxSize(),
                    content = { _ ->
                        PaywallScreen(data, delegateToActivity = { event ->
                            when (event) {
                                is PaywallEvent.Show.Toast -> showToast(event.textRes)
                                is PaywallEvent.NavigateTo -> handleNavigation(event)
                                is PaywallEvent.Show.PrintableTemplates ->
                                    qrCodeNavigation.presentTemplatesSheet(
                                        supportFragmentManager, event.isGold
                                    )
                                // The screen opens the guest package sheet itself.
                                is PaywallEvent.Show.GuestPackageSelection -> Unit
                            }
                        }, modifier = Modifier)
                    })
            }
        }
    }

    /**
     * Back closes without setting a result, so the caller sees RESULT_CANCELED. Only Home reports
     * RESULT_OK.
     */
    private fun handleNavigation(navEvent: PaywallEvent.NavigateTo) {
        when (navEvent) {
            is PaywallEvent.NavigateTo.Back -> finish()

            is PaywallEvent.NavigateTo.Home -> {
                // Show toast from Activity context
                val messageRes = if (isEditMode) R.string.camera_updated else R.string.camera_created
                showToast(messageRes)

                // Return the chosen tier to the caller
                val resultIntent = Intent().apply {
                    // These are literal keys with no shared constant, so anything reading this
                    // result must use exactly the same spelling.
                    putExtra("result_tier_id", navEvent.tierId)
                    putExtra("result_max_guests", navEvent.maxGuests)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }

            is PaywallEvent.NavigateTo.EmailApp -> safeStart(composeEmailIntent(navEvent.subject))
        }
    }

    companion object {
        /**
         * Key under which the starter must put the EventCreationInfo. Without it, onCreate
         * finishes immediately.
         */
        const val EVENT_DATA_KEY = "event_creation_info"
    }
}
