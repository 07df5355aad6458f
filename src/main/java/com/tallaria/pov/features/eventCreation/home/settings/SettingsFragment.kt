/*
 * Shows the signed-in user's name and username, and maps each settings row to a SettingOption that
 * onOptionSelected turns into an intent, a confirmation dialog or the profile editor. Deletion,
 * sign-out and name changes run through use cases; after deletion or sign-out, the app restarts at
 * LandingActivity as a fresh task. showUser reads the current user once, so it is called again
 * after a saved name to refresh the header.
 */
package com.tallaria.pov.features.eventCreation.home.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tallaria.pov.business.session.usecase.FetchCurrentUserUseCase
import com.tallaria.pov.business.session.usecase.SignOutUseCase
import com.tallaria.pov.business.session.usecase.v2.DeleteUserProfileUseCase
import com.tallaria.pov.business.session.usecase.v2.IsProfileUpdateEnabledUseCase
import com.tallaria.pov.business.session.usecase.v2.UpdateUserProfileUseCase
import com.tallaria.pov.features.eventCreation.R
import com.tallaria.pov.features.eventCreation.databinding.DialogInputBinding
import com.tallaria.pov.features.eventCreation.databinding.FragmentSettingBinding
import com.tallaria.pov.presentation.landing.LandingActivity
import com.tallaria.pov.shared_ui.components.dialog.makeAndShowDialog
import com.tallaria.pov.shared_ui.components.toast.showToast
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.screen.composeEmailIntent
import com.tallaria.pov.shared_ui.ext.screen.safeStart
import com.tallaria.pov.shared_ui.ext.views.setNegativeAction
import com.tallaria.pov.shared_ui.ext.views.setPositiveAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The settings tab: the signed-in user's name, and the SettingOption rows (support by text or
 * mail, account deletion, sign-out, profile name).
 */
class SettingsFragment : Fragment(R.layout.fragment_setting) {

    private val binding: FragmentSettingBinding by FragmentViewBindingDelegate(this, FragmentSettingBinding::bind)
    private val fetchCurrentUserUseCase: FetchCurrentUserUseCase by inject()
    private val signOutUseCase: SignOutUseCase by inject()
    private val deleteUserProfileUseCase: DeleteUserProfileUseCase by inject()
    private val updateUserProfileUseCase: UpdateUserProfileUseCase by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row maps to one option, so adding an option means adding its row here and a branch
        // below.
        mapOf(
            binding.rlTextSupport to SettingOption.TEXT_SUPPORT,
            binding.rlMailSupport to SettingOption.MAIL_SUPPORT,
            binding.rlDeleteAccount to SettingOption.ACCOUNT_DELETION,
            binding.rlLogOut to SettingOption.SIGN_OUT,
            binding.editProfileButton to SettingOption.EDIT_PROFILE,
        ).forEach { (row, option) -> row.setOnClickListener { onOptionSelected(option) } }
        showUser()
    }

    /**
     * Runs in the view's lifecycle scope, so the update is dropped if the view is destroyed first;
     * with no user, both texts are cleared.
     */
    private fun showUser() = viewLifecycleOwner.lifecycleScope.launch {
        val user = fetchCurrentUserUseCase().firstOrNull()
        binding.userNameText.text = user?.name
        binding.userUsernameText.text = user?.username
    }

    private fun onOptionSelected(option: SettingOption) {
        when (option) {
            // The smsto URI opens a texting screen addressed to SUPPORT_TEXT_NUMBER.
            SettingOption.TEXT_SUPPORT -> safeStart(
                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$SUPPORT_TEXT_NUMBER"))
            )
            SettingOption.MAIL_SUPPORT -> safeStart(composeEmailIntent(getString(R.string.settings_email_support)))
            SettingOption.ACCOUNT_DELETION -> requireContext().makeAndShowDialog {
                setTitle(R.string.delete_account_dialog_title)
                // Deletion starts in a coroutine, and the dialog action does not wait for it.
                setPositiveAction(R.string.delete_account_button) { deleteAccount(); true }
                setNegativeAction(R.string.nevermind_button)
            }
            SettingOption.SIGN_OUT -> requireContext().makeAndShowDialog {
                setTitle(R.string.logout_dialog_title)
                // signOutUseCase is called before the landing screen replaces the task.
                setPositiveAction(R.string.logout_dialog_button) { signOutUseCase(); toLanding(); true }
                setNegativeAction(R.string.cancel_button)
            }
            SettingOption.EDIT_PROFILE -> editProfile()
        }
    }

    /**
     * Runs in the fragment's lifecycleScope rather than the view's, so the request keeps running
     * if only the view goes away. With no signed-in user, nothing happens.
     */
    private fun deleteAccount() = lifecycleScope.launch {
        val uid = fetchCurrentUserUseCase().firstOrNull()?.uid ?: return@launch
        // runCatching turns any failure of the use case into the failure toast rather than a
        // crash.
        runCatching { deleteUserProfileUseCase(uid) }
            .onSuccess { showToast(R.string.account_deleted_message); toLanding() }
            .onFailure { showToast(R.string.settings_account_deletion_failed) }
    }

    /**
     * The name can change again only a while after the last change.
     */
    private fun editProfile() = lifecycleScope.launch {
        // get resolves the use case on each call, and when the flow's first value is false, only
        // the wait toast shows.
        if (!get<IsProfileUpdateEnabledUseCase>()().first()) return@launch showToast(R.string.profile_update_wait_message)
        val input = DialogInputBinding.inflate(layoutInflater)
        // The dialog starts from the name shown in the header, not from a fresh read of the user.
        input.edtInput.setText(binding.userNameText.text)
        requireContext().makeAndShowDialog {
            setView(input.root)
            // The trimmed text is what saveName checks and saves.
            setPositiveAction(R.string.save_button) { saveName(input.edtInput.text.toString().trim()) }
            setNegativeAction(R.string.cancel_button)
        }
    }

    /**
     * Returns false for an empty name after showing the toast, and true once the update has been
     * launched, before it finishes.
     */
    private fun saveName(name: String): Boolean {
        if (name.isEmpty()) {
            showToast(R.string.profile_message_invalid_full_name)
            return false
        }
        lifecycleScope.launch {
            runCatching { updateUserProfileUseCase(name, null) }
                .onSuccess { showToast(R.string.profile_edit_successful); showUser() }
                .onFailure { showToast(R.string.profile_failed_to_edit_info) }
        }
        return true
    }

    /**
     * NEW_TASK together with CLEAR_TASK drops every activity in the task, so back cannot return to
     * the home tabs.
     */
    private fun toLanding() = startActivity(
        Intent(requireContext(), LandingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )

    private companion object {
        /**
         * The support line that texts go to.
         */
        const val SUPPORT_TEXT_NUMBER = "+12025550100"
    }
}
