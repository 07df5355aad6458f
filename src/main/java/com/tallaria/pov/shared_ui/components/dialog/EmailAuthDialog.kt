package com.tallaria.pov.shared_ui.components.dialog

import android.content.Context
import android.view.LayoutInflater
import com.tallaria.pov.shared_ui.R
import com.tallaria.pov.shared_ui.databinding.ViewEmailAuthDialogBinding
import com.tallaria.pov.shared_ui.ext.views.setNegativeAction
import com.tallaria.pov.shared_ui.ext.views.setPositiveAction

/**
 * Asks for the email address that the sign-in link is sent to; continue hands the typed address to
 * onEmailEntered.
 */
object EmailAuthDialog {

    fun launchOn(context: Context, onEmailEntered: (String) -> Unit) = context.makeAndShowDialog {
        val binding = ViewEmailAuthDialogBinding.inflate(LayoutInflater.from(context))
        setTitle(R.string.email_dialog_title)
        setMessage(R.string.email_dialog_message)
        setView(binding.root)
        setPositiveAction(R.string.continue_text) {
            onEmailEntered(binding.emailEditText.text?.toString().orEmpty().trim())
            true
        }
        setNegativeAction(R.string.cancel_text)
    }
}
