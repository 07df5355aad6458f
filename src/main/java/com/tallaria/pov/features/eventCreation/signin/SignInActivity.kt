/*
 * Offers a second way in through a bottom sheet that passes the typed email to the shared
 * LandingViewModel. The activity mirrors that view model's isLoading and sideEffects. It checks
 * the session each time it returns to the foreground. The view model does the sending. This
 * activity only observes results and decides when to close.
 */
package com.tallaria.pov.features.eventCreation.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.tallaria.pov.business.session.usecase.FetchCurrentUserUseCase
import com.tallaria.pov.features.eventCreation.databinding.ActivitySignInBinding
import com.tallaria.pov.presentation.landing.LandingViewModel
import com.tallaria.pov.presentation.landing.model.LandingEffects
import com.tallaria.pov.shared_ui.R
import com.tallaria.pov.shared_ui.components.bottomsheet.SignInBottomSheet
import com.tallaria.pov.shared_ui.components.dialog.makeAndShowDialog
import com.tallaria.pov.shared_ui.components.toast.showToast
import com.tallaria.pov.shared_ui.ext.views.setPositiveAction
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Signs the user in the landing's way: a link sent to the typed email address, which the landing
 * opens. Back here with someone signed in, the screen closes and its caller goes on.
 */
class SignInActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignInBinding

    private val viewModel: LandingViewModel by viewModel()
    private val fetchCurrentUser: FetchCurrentUserUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rlOtherSignIn.setOnClickListener {
            // The sheet hands the entered address straight to sendAuthLinkForEmail, and this
            // activity keeps no copy of it.
            SignInBottomSheet.newInstance(onEmailEntered = viewModel::sendAuthLinkForEmail)
                .show(supportFragmentManager, SignInBottomSheet.TAG)
        }
        // The loader follows isLoading only. Nothing here blocks opening the sheet again while a
        // request runs.
        viewModel.isLoading.observe(this) { binding.buttonLoader.isVisible = it }
        // NavigateTo effects are ignored here, so landing navigation never starts from this
        // screen. Only toasts and the link-sent dialog appear.
        viewModel.sideEffects.observe(this) { effect ->
            when (effect) {
                is LandingEffects.ShowToast -> showToast(effect.resId)
                is LandingEffects.AuthLinkSent -> makeAndShowDialog {
                    setTitle(R.string.auth_link_sent_warning_title)
                    setMessage(R.string.auth_link_sent_warning_message)
                    setPositiveAction(com.tallaria.pov.R.string.ok)
                }
                is LandingEffects.NavigateTo -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // This runs on every resume, not just in onCreate, so coming back after opening the
            // link finds the new session. firstOrNull takes one emission. A null user or an empty
            // flow leaves the screen open.
            if (fetchCurrentUser().firstOrNull() != null) {
                // The result is set before finish, so a caller that started this screen for a
                // result sees success.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, SignInActivity::class.java)
    }
}
