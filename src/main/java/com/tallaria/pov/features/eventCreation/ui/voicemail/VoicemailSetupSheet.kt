/*
 * Bottom sheet where a user enters a phone number to set up a voicemail greeting for an event and
 * opens that event's voicemail inbox. The event id, title and thumbnail are read from fragment
 * arguments on every access. renderViews wires the listeners, installs the keyboard resize handler
 * and the observers, then asks VoicemailSetupViewModel for the inbox badge count. Each edit of the
 * number goes to the view model as ProcessPhoneNumber, and each state it emits rewrites the field,
 * the greeting button and the inbox button's badge. Keyboard insets shrink the preview area so the
 * input stays on screen.
 */
package com.tallaria.pov.features.eventCreation.ui.voicemail

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.target
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.tallaria.pov.features.eventCreation.R
import com.tallaria.pov.features.eventCreation.databinding.SheetVoicemailSetupBinding
import com.tallaria.pov.features.eventCreation.ui.voicemail.model.isValid
import com.tallaria.pov.features.eventCreation.ui.voicemail.state.VoicemailSetupAction
import com.tallaria.pov.features.eventCreation.ui.voicemail.state.VoicemailSetupEvent
import com.tallaria.pov.navigation.navigators.WebViewNavigation
import com.tallaria.pov.shared_ui.components.bottomsheet.base.POVBottomSheet
import com.tallaria.pov.shared_ui.components.toast.showToast
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.screen.stringArg
import com.tallaria.pov.shared_ui.ext.views.hideKeyboard
import com.tallaria.pov.shared_ui.ext.views.onApplyWindowInsetsListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.min
import kotlin.math.roundToInt

class VoicemailSetupSheet : POVBottomSheet<SheetVoicemailSetupBinding>() {
    override val binding: SheetVoicemailSetupBinding by FragmentViewBindingDelegate(this, SheetVoicemailSetupBinding::bind)
    private val viewModel by viewModel<VoicemailSetupViewModel>()
    private val webViewNavigation by inject<WebViewNavigation>()
    /**
     * Falls back to "Undefined" when the argument is missing, and that value is still sent in
     * every action below.
     */
    private val eventId: String get() = stringArg("eventId") ?: "Undefined"

    override val resId: Int
        get() = R.layout.sheet_voicemail_setup

    /**
     * Created once by getBadgeDrawableInstance and reused for every state emission, so attach and
     * detach always act on the same drawable.
     */
    private var badgeDrawable: BadgeDrawable? = null

    private val title: String get() = stringArg("title") ?: ""
    /**
     * May be null; Coil then shows the fallback image instead of loading anything.
     */
    private val thumbnail: String? get() = stringArg("thumbnail")

    override fun SheetVoicemailSetupBinding.renderViews() {
        apply {
            dismissButton.setOnClickListener {
                dismiss()
            }

            previewName.setText(title)
            val imageLoader = SingletonImageLoader.get(previewThumbnail.context)
            // The app logo is used for the placeholder, the null-data fallback and the error case
            // alike.
            val request = ImageRequest.Builder(previewThumbnail.context)
                .data(thumbnail)
                .target(previewThumbnail)
                .placeholder(com.tallaria.pov.shared_ui.R.mipmap.ic_app_logo_round)
                .fallback(com.tallaria.pov.shared_ui.R.mipmap.ic_app_logo_round)
                .error(com.tallaria.pov.shared_ui.R.mipmap.ic_app_logo_round)
                .build()
            imageLoader.enqueue(request)
            setInputBehavior(phoneNumberInput)
            setupGreetingButton.setOnClickListener {
                viewModel.onInputAction(
                    VoicemailSetupAction.SetUpGreetingCall(
                        phoneNumber = phoneNumberInput.text.toString(),
                        eventId = eventId
                    )
                )
            }

            setupKeyboardStateHandler(this)

            setupObservers()

            openInboxButton.setOnClickListener{
                viewModel.onInputAction(
                    VoicemailSetupAction.OpenInbox(eventId = eventId)
                )
            }

            // Sent after setupObservers has run, so the state produced by this fetch is rendered.
            viewModel.onInputAction(
                VoicemailSetupAction.FetchInboxBadgeCount(
                    eventId = eventId
                )
            )
        }
    }

    private fun setupObservers() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            with(binding) {
                // Setting the text fires the TextWatcher from setInputBehavior, which sends
                // ProcessPhoneNumber with the state's own value. Setting the text also resets the
                // cursor, so while the user is typing it is moved back to the end.
                phoneNumberInput.setText(state.phoneNumber)
                if (phoneNumberInput.hasFocus()) {
                    phoneNumberInput.setSelection(state.phoneNumber.length)
                }

                // Validity only drives the activated look. Enabled depends on loading alone, so a
                // tap with an invalid number still sends SetUpGreetingCall.
                setupGreetingButton.isActivated = state.phoneValidationResult.isValid
                setupGreetingButton.isEnabled = !state.isLoading
                // The label is blanked while loading so the progress indicator can show in its
                // place.
                setupGreetingButton.text = if (state.isLoading) "" else getString(R.string.voicemail_setup_greeting_button)
                setupGreetingProgress.visibility = if (state.isLoading) View.VISIBLE else View.GONE

                // The total count enables the button and the unread count drives the badge.
                openInboxButton.updateState(state.inboxCount, state.unreadInboxCount)
            }
        }

        viewModel.event.observe(viewLifecycleOwner) { event ->
            when (event) {
                is VoicemailSetupEvent.ShowToast -> {
                    showToast(event.textRes)
                }

                is VoicemailSetupEvent.NavigateTo.Web -> {
                    webViewNavigation.navigateToURL(requireContext(), event.url, true)
                }
            }

        }
    }

    private fun setInputBehavior(input: TextInputEditText) {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    viewModel.onInputAction(
                        VoicemailSetupAction.ProcessPhoneNumber(editable.toString())
                    )
                }
            }
        })

        // Focus hides the trailing chevron and shows the done label; losing focus reverses both. A
        // resource id of 0 means no drawable.
        input.setOnFocusChangeListener { _, hasFocus ->
            val chevronIcon = if (hasFocus) null else com.tallaria.pov.shared_ui.R.drawable.round_chevron_right_24
            binding.doneLabel.visibility = if (hasFocus) View.VISIBLE else View.GONE
            input.setCompoundDrawablesRelativeWithIntrinsicBounds(
                com.tallaria.pov.shared_ui.R.drawable.icon_voicemail_phone_filled,
                0,
                chevronIcon ?: 0,
                0
            )
        }

        // Clearing focus here also fires the focus listener above, which hides this label again.
        binding.doneLabel.setOnClickListener {
            input.hideKeyboard()
            input.clearFocus()
        }
    }

    /**
     * Finds the heights above and below previewContainer once, then resizes it on each inset
     * change. If the layout is not ready yet, a one-shot layout listener does the measuring and
     * removes itself after the first pass. Example with density 2: the cap is 630px. With a view
     * height of 2000, a status bar of 60, a keyboard of 800 and sections of 300 and 500, the space
     * left is 2000-60-800-800 = 340, so the preview becomes min(340, 630) = 340px. A negative
     * result is clamped to 0.
     */
    private fun setupKeyboardStateHandler(viewBinding: SheetVoicemailSetupBinding) {
        val density = resources.displayMetrics.density
        val maxHeightIfKeyboardIsOpen = (315 * density).toInt()
        var topSectionHeight = 0
        var bottomSectionHeight = 0

        viewBinding.root.apply {
            if (isLaidOut && !isLayoutRequested) {
                topSectionHeight = viewBinding.previewContainer.top
                bottomSectionHeight = viewBinding.root.height - viewBinding.previewContainer.bottom
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        topSectionHeight = viewBinding.previewContainer.top
                        bottomSectionHeight = viewBinding.root.height - viewBinding.previewContainer.bottom
                    }

                })
            }
        }

        // Detect the IME visibility state (open/closed)
        bottomSheetDialog?.window?.decorView?.onApplyWindowInsetsListener { view, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // topSectionHeight stays 0 until measuring is done, and until then the keyboard-open
            // branch is skipped.
            if (imeHeight > 0 && topSectionHeight > 0) {
                val totalContentHeight = topSectionHeight + bottomSectionHeight
                val availableHeightWhenImeOpen = view.height - systemBars - imeHeight - totalContentHeight
                val previewContainerHeight = min(availableHeightWhenImeOpen.coerceAtLeast(0), maxHeightIfKeyboardIsOpen)

                // Request focus if needed
                if (!viewBinding.phoneNumberInput.hasFocus()) {
                    // An open keyboard always means the phone input is being edited, so it takes
                    // focus.
                    viewBinding.phoneNumberInput.requestFocus()
                }

                // Update preview container height
                viewBinding.previewContainer.updateLayoutParams {
                    height = previewContainerHeight
                }
            } else if (imeHeight == 0) { // Keyboard is closed
                // Clearing focus here also hides the done label through the focus listener.
                if (viewBinding.phoneNumberInput.hasFocus()) {
                    // Clear focus if needed
                    viewBinding.phoneNumberInput.clearFocus()
                }

                // Set preview container height to the maximum height
                viewBinding.previewContainer.updateLayoutParams {
                    // With the keyboard closed, the preview gets the full 315dp cap.
                    height = maxHeightIfKeyboardIsOpen
                }
            }
            insets
        }
    }

    /**
     * The badge is attached or detached in a post, so it runs after the button's pending layout.
     * It is anchored to this button inside openInboxButtonContainer.
     */
    private fun MaterialButton.updateState(initialInboxCount: Int, unreadInboxCount: Int) {
        isEnabled = initialInboxCount > 0
        val showBadge = unreadInboxCount > 0
        val badgeDrawableInstance = getBadgeDrawableInstance(unreadInboxCount)
        post {
            if (showBadge) {
                BadgeUtils.attachBadgeDrawable(badgeDrawableInstance, this, binding.openInboxButtonContainer)
            } else {
                BadgeUtils.detachBadgeDrawable(badgeDrawableInstance, this)
            }
        }
    }

    /**
     * On first creation the number is set twice, once here and once below. Later calls only update
     * the number on the cached instance. The horizontal offset is 20dp in pixels.
     */
    private fun getBadgeDrawableInstance(unreadInboxCount: Int): BadgeDrawable {
        if (badgeDrawable == null) {
            badgeDrawable = BadgeDrawable.create(requireContext()).apply {
                number = unreadInboxCount
                isVisible = true
                horizontalOffset = (20 * resources.displayMetrics.density).roundToInt()
            }
        }
        return badgeDrawable!!.also { drawable ->
            drawable.number = unreadInboxCount
        }
    }

    /**
     * The sheet can take up to 95% of the screen height and opens fully expanded.
     */
    override fun BottomSheetDialog.applyProperties() {
        behavior.apply {
            maxHeightPercentage = 0.95f
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        /**
         * Shows the sheet on this FragmentManager with the tag "VoicemailSetupSheet".
         */
        fun FragmentManager.launchVoicemailSetupSheet(
            eventId: String,
            eventTitle: String,
            eventThumbnail: String?
        ) {
            // eventId, title and thumbnail are fragment arguments, set only here before show, so a
            // recreated sheet keeps them.
            VoicemailSetupSheet().apply {
                arguments = bundleOf("eventId" to eventId, "title" to eventTitle, "thumbnail" to eventThumbnail)
            }.show(this, "VoicemailSetupSheet")
        }
    }
}
