/*
 * Bottom sheet whose layout is built in code rather than inflated: a vertical LinearLayout with 24
 * dp padding, the rounded-top background, a title and a single button. The button dismisses the
 * sheet and opens EmailAuthDialog on the host activity, passing onEmailEntered through unchanged,
 * so the typed address reaches the caller only through that dialog.
 */
package com.tallaria.pov.shared_ui.components.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.tallaria.pov.shared_ui.R
import com.tallaria.pov.shared_ui.components.dialog.EmailAuthDialog
import com.tallaria.pov.shared_ui.ext.resources.asDp
import com.tallaria.pov.shared_ui.ext.resources.getDrawableCompat
import kotlin.math.roundToInt

/**
 * The ways to sign in: by a link sent to an email address. Choosing it closes the sheet and asks for
 * the address, which goes to onEmailEntered.
 */
class SignInBottomSheet : BottomSheetDialogFragment() {

    /**
     * No-op until newInstance replaces it; EmailAuthDialog calls it with the trimmed address.
     */
    private var onEmailEntered: (String) -> Unit = {}

    override fun getTheme() = R.style.DarkTransparentBottomSheet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Rounded to whole pixels because setPadding takes ints.
        val padding = 24.asDp(resources.displayMetrics).roundToInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            background = context.getDrawableCompat(R.drawable.shape_rounded_top_22)
            addView(MaterialTextView(context).apply {
                setText(R.string.sign_in_text)
                textSize = TITLE_SIZE_SP
            })
            addView(MaterialButton(context).apply {
                setText(R.string.email_dialog_title)
                setOnClickListener {
                    // The activity is fetched before dismiss so the dialog is shown on the
                    // activity rather than on this fragment, which is being removed.
                    val activity = requireActivity()
                    dismiss()
                    EmailAuthDialog.launchOn(activity, onEmailEntered)
                }
            })
        }
    }

    companion object {
        const val TAG = "signInSheet"
        private const val TITLE_SIZE_SP = 20f

        fun newInstance(onEmailEntered: (String) -> Unit) = SignInBottomSheet().apply {
            this.onEmailEntered = onEmailEntered
        }
    }
}
