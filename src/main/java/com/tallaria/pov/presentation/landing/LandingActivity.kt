/*
 * Wires the landing screen's buttons to LandingViewModel and turns its loading flag, sign-in
 * visibility and one-off effects into enabled buttons, toasts, a dialog or a new screen. Event
 * links reach the view model from onCreate on a fresh start and from onNewIntent on every new
 * intent. Creating an event reads the current user once: without one it opens sign-in and sets
 * isCreating, so the next onResume retries and opens HomeActivity if someone has signed in by
 * then.
 */
package com.tallaria.pov.presentation.landing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.tallaria.pov.R
import com.tallaria.pov.business.session.usecase.FetchCurrentUserUseCase
import com.tallaria.pov.features.eventCreation.home.HomeActivity
import com.tallaria.pov.navigation.navigators.EventCreationNavigation
import com.tallaria.pov.databinding.ActivityLandingBinding
import com.tallaria.pov.presentation.landing.model.LandingEffects
import com.tallaria.pov.shared.ext.application.AppPermissions
import com.tallaria.pov.shared.ext.application.launchCameraRequest
import com.tallaria.pov.shared.ext.application.verifyStatus
import com.tallaria.pov.shared_ui.components.bottomsheet.QRCodeScanBottomSheet
import com.tallaria.pov.shared_ui.components.bottomsheet.SignInBottomSheet
import com.tallaria.pov.shared_ui.components.dialog.RationaleDialog
import com.tallaria.pov.shared_ui.components.dialog.makeAndShowDialog
import com.tallaria.pov.shared_ui.components.toast.showToast
import com.tallaria.pov.shared_ui.ext.screen.safeStart
import com.tallaria.pov.shared_ui.ext.views.setPositiveAction
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The terms of use, opened in the browser.
 */
private const val TERMS_URL = "https://events.example/terms"

/**
 * The launcher: the landing screen. An event link (the launch intent's data, a new intent's, or a
 * scanned QR code) loads the event; a signed-in guest joins it and goes on to its cover or camera,
 * others sign in first with a link sent by email.
 */
class LandingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or observer can use it.
     */
    private lateinit var binding: ActivityLandingBinding

    private val viewModel: LandingViewModel by viewModel()
    private val fetchCurrentUser: FetchCurrentUserUseCase by inject()
    private val eventCreationNavigation: EventCreationNavigation by inject()

    /**
     * Set by the create button while nobody is signed in: back from the sign-in, the host home opens.
     */
    private var isCreating = false

    /**
     * Registered as a field because launchers must be registered before the activity starts; a
     * denial shows the rationale dialog instead of the scanner.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) showScanner() else RationaleDialog.launchOn(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.scanCodeButton.setOnClickListener {
            // showScanner and the launcher's request are both handed to verifyStatus; a grant
            // through the launcher ends in showScanner as well.
            AppPermissions.CAMERA.verifyStatus(::showScanner, cameraPermissionLauncher::launchCameraRequest)
        }
        binding.signInButton.setOnClickListener {
            SignInBottomSheet.newInstance(onEmailEntered = viewModel::sendAuthLinkForEmail)
                .show(supportFragmentManager, SignInBottomSheet.TAG)
        }
        // askSignIn is true only here, so only this click can open sign-in or set isCreating.
        binding.createEventButton.setOnClickListener { openHostHome(askSignIn = true) }
        binding.helpButton.setOnClickListener { viewModel.contactChatSupport() }
        binding.termsAndConditionsButton.setOnClickListener { safeStart(Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_URL))) }

        // While an event or a sign-in loads, the buttons wait for it.
        viewModel.isLoading.observe(this) { isLoading ->
            binding.buttonsContainer.children.forEach { it.isEnabled = !isLoading }
        }
        viewModel.showSignInButton.observe(this) { binding.signInButton.isVisible = it }
        viewModel.sideEffects.observe(this, ::handleEffect)

        // Skipped when a saved state exists, so a recreated activity does not load the same link
        // again.
        if (savedInstanceState == null) viewModel.handleReceivedLink(intent.data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is not stored with setIntent, so the intent property keeps the launch
        // intent and only this one's data is read here.
        viewModel.handleReceivedLink(intent.data)
    }

    override fun onResume() {
        super.onResume()
        // Passes askSignIn = false, which clears isCreating whatever the outcome, so the retry
        // happens once.
        if (isCreating) openHostHome(askSignIn = false)
    }

    /**
     * Example: signed out with askSignIn = true gives isCreating = true and the sign-in screen;
     * signed in gives isCreating = false and HomeActivity; signed out with askSignIn = false does
     * nothing.
     */
    private fun openHostHome(askSignIn: Boolean) = lifecycleScope.launch {
        // A flow that completes without emitting counts as signed out, the same as a null user.
        val isSignedIn = fetchCurrentUser().firstOrNull() != null
        isCreating = !isSignedIn && askSignIn
        if (isSignedIn) startActivity(Intent(this@LandingActivity, HomeActivity::class.java))
        else if (askSignIn) eventCreationNavigation.navigateToSignIn(this@LandingActivity)
    }

    private fun showScanner() {
        QRCodeScanBottomSheet.newInstance(
            onCodeScanned = viewModel::getEventData,
            onScanFailed = { showToast(R.string.failed_to_request_event) },
        ).show(supportFragmentManager, QR_SCANNER_TAG)
    }

    /**
     * Called through LiveData, so effects arrive only while the activity is at least started.
     */
    private fun handleEffect(effect: LandingEffects) {
        when (effect) {
            is LandingEffects.ShowToast -> showToast(effect.resId)
            is LandingEffects.AuthLinkSent -> makeAndShowDialog {
                setTitle(R.string.email_code_sent_title)
                setMessage(R.string.email_code_sent_message)
                setPositiveAction(R.string.ok)
            }
            // A link given at the start is loaded before the screen is resumed, which starts screens.
            is LandingEffects.NavigateTo -> lifecycleScope.launch { withResumed { navigateTo(effect) } }
        }
    }

    private companion object {
        const val QR_SCANNER_TAG = "qrCodeScanner"
    }
}
