/*
 * Shows a bottom sheet with an event's title and thumbnail, fetches a voicemail number through
 * VoicemailViewModel and lets the user open the phone dialer with it. launchVoicemailSheet packs
 * the inputs into the fragment arguments. renderViews reads them back, starts the fetch and
 * observes the LiveData. The latest value is kept in voicemailNumber for dispatchDialIntent.
 */
package com.tallaria.pov.presentation.camera.components.sheets.voicemail

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.target

import com.tallaria.pov.R
import com.tallaria.pov.databinding.SheetVoicemailBinding
import com.tallaria.pov.shared_ui.components.bottomsheet.base.POVBottomSheet
import com.tallaria.pov.shared_ui.components.toast.showToast
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.screen.observe
import com.tallaria.pov.shared_ui.ext.screen.stringArg
import com.tallaria.pov.shared_ui.ext.views.setOnSafeClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class VoicemailSheet : POVBottomSheet<SheetVoicemailBinding>() {
    override val resId: Int get() = R.layout.sheet_voicemail
    override val binding by FragmentViewBindingDelegate(this, SheetVoicemailBinding::bind)
    private val viewModel: VoicemailViewModel by viewModel()

    /**
     * Each getter reads the arguments on every access, and a missing key gives the text
     * "undefined", so the fetch always gets non-null strings.
     */
    private val title get() = stringArg("title") ?: UNDEFINED
    private val thumbnail: String? get() = stringArg("thumbnail")
    private val eventId get() = stringArg("eventId") ?: UNDEFINED
    private val eventPin get() = stringArg("eventPin") ?: UNDEFINED
    private val callerName get() = stringArg("callerName") ?: UNDEFINED
    /**
     * Holds the last observed value: null until a number arrives, and null again after a failed
     * fetch.
     */
    private var voicemailNumber: String? = null

    override fun SheetVoicemailBinding.renderViews() {
        previewName.text = title
        val loader = SingletonImageLoader.get(previewThumbnail.context)
        val request = ImageRequest.Builder(previewThumbnail.context)
            .data(thumbnail)
            .target(previewThumbnail)
            .apply {
                // The app logo shows while loading (placeholder), when thumbnail is null
                // (fallback) and when the load fails (error).
                placeholder(com.tallaria.pov.shared_ui.R.mipmap.ic_app_logo_round)
                fallback(com.tallaria.pov.shared_ui.R.mipmap.ic_app_logo_round)
                error(com.tallaria.pov.shared_ui.R.mipmap.ic_app_logo_round)
            }
            .build()
        loader.enqueue(request)

        dismissButton.setOnSafeClickListener { dismiss() }
        callButton.setOnSafeClickListener { dispatchDialIntent() }

        // The LiveData starts at null, so the first observed value disables the button and shows
        // the loading indicator until a number is posted.
        viewModel.fetchVoicemailNumber(eventId, eventPin, callerName)
        observe(viewModel.voicemailNumber) { vmNumber ->
            voicemailNumber = vmNumber
            setCallButtonEnabled(vmNumber != null)
            // The button and the indicator switch together: a number such as "4821\07" hides the
            // spinner and enables the button, and null does the reverse.
            loadingIndicator.visibility = if (vmNumber != null) View.GONE else View.VISIBLE
        }
    }

    /**
     * A disabled button also loses its label and icon, and both are chosen from the isEnabled
     * value just set.
     */
    private fun setCallButtonEnabled(enabled: Boolean) {
        binding.callButton.isEnabled = enabled
        binding.callButton.text = if (binding.callButton.isEnabled) getString(R.string.voicemail_sheet_preview_button) else ""
        binding.callButton.icon = if (binding.callButton.isEnabled) AppCompatResources.getDrawable(
            binding.callButton.context,
            com.tallaria.pov.shared_ui.R.drawable.ic_rounded_arrow_outward_24
        )
        else null
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
     * voicemail number follows two commas, which dialers treat as pauses.
     */
    private fun dispatchDialIntent() {
        val callIntent = voicemailNumber?.let { number ->
            Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel://+15555550100,,\\$number"))
        }

        // With no cached number, a toast is shown instead of starting an activity.
        if (callIntent == null) {
            showErrorToast()
        } else {
            startActivity(callIntent)
        }
    }

    private fun showErrorToast() {
        showToast(R.string.voicemail_number_error_toast)
    }

    companion object {
        private const val UNDEFINED = "undefined"

        fun FragmentManager.launchVoicemailSheet(
            title: String,
            thumbnail: String?,
            eventId: String,
            eventPin: String,
            callerName: String,
        ) {
            // The values go in the arguments before show(), because renderViews reads them, also
            // in a recreated sheet.
            val sheet = VoicemailSheet().apply {
                arguments = bundleOf(
                    "title" to title,
                    "thumbnail" to thumbnail,
                    "eventId" to eventId,
                    "eventPin" to eventPin,
                    "callerName" to callerName,
                )
            }
            sheet.show(this, "VoicemailSheet")
        }
    }
}
