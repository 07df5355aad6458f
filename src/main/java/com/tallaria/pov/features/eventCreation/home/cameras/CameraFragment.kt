/*
 * Shows the user's hosted and participating events in two lists and turns the view model's state
 * and one-off effects into screen changes and navigation. Row actions from both adapters and links
 * from the QR scanner or from fragment arguments all go to CameraViewModel. reduceState renders
 * each CameraState, and handleEffect sends each CameraEffects value to an injected navigator, a
 * toast, a share sheet or a bottom sheet. Events are fetched again on every onStart. Joining by QR
 * code first passes through a camera-permission check, whose result comes back to
 * onCameraPermissionResponse.
 */
package com.tallaria.pov.features.eventCreation.home.cameras

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallaria.pov.features.eventCreation.R
import com.tallaria.pov.features.eventCreation.creation.SelectImageActivity
import com.tallaria.pov.features.eventCreation.databinding.FragmentCameraBinding
import com.tallaria.pov.features.eventCreation.home.HomeActivity
import com.tallaria.pov.features.eventCreation.home.cameras.adapters.HostingAdapter
import com.tallaria.pov.features.eventCreation.home.cameras.adapters.ParticipatingAdapter
import com.tallaria.pov.features.eventCreation.home.cameras.state.CameraEffects
import com.tallaria.pov.features.eventCreation.home.cameras.state.CameraState
import com.tallaria.pov.features.eventCreation.home.cameras.state.areListsEmpty
import com.tallaria.pov.features.eventCreation.ui.voicemail.VoicemailSetupSheet
import com.tallaria.pov.navigation.navigators.CoverNavigation
import com.tallaria.pov.navigation.navigators.EventCreationNavigation
import com.tallaria.pov.navigation.navigators.GuestLimitNavigation
import com.tallaria.pov.navigation.navigators.MainNavigation
import com.tallaria.pov.navigation.navigators.QRCodeNavigation
import com.tallaria.pov.shared.ext.application.AppPermissions
import com.tallaria.pov.shared.ext.application.launchCameraRequest
import com.tallaria.pov.shared.ext.application.verifyStatus
import com.tallaria.pov.shared.logs.recordToCrashlytics
import com.tallaria.pov.shared_ui.arch.StatefulFragment
import com.tallaria.pov.shared_ui.components.bottomsheet.QRCodeScanBottomSheet
import com.tallaria.pov.shared_ui.components.dialog.RationaleDialog
import com.tallaria.pov.shared_ui.components.toast.showToast
import com.tallaria.pov.shared_ui.delegate.viewBinding.FragmentViewBindingDelegate
import com.tallaria.pov.shared_ui.ext.screen.compatActivity
import com.tallaria.pov.shared_ui.ext.screen.supportFragmentManager
import com.tallaria.pov.shared_ui.ext.screen.safeStart
import com.tallaria.pov.shared_ui.ext.screen.shareTextContent
import com.tallaria.pov.shared_ui.ext.views.onSafeClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraFragment :
    StatefulFragment<CameraState, CameraEffects>(R.layout.fragment_camera) {

    /**
     * Resolved through Koin and receives every user action from this screen.
     */
    override val viewModel: CameraViewModel by viewModel()
    private val mainNavigation: MainNavigation by inject()
    private val coverNavigation: CoverNavigation by inject()
    private val qrCodeNavigation: QRCodeNavigation by inject()
    private val guestLimitNavigation: GuestLimitNavigation by inject()
    private val eventCreationNavigation: EventCreationNavigation by inject()

    private val binding: FragmentCameraBinding by FragmentViewBindingDelegate(
        this,
        FragmentCameraBinding::bind
    )

    /**
     * Both adapters are built with the fragment rather than with its view, and each one forwards
     * its row actions to the same onCameraAction entry point.
     */
    private val participatingAdapter: ParticipatingAdapter =
        ParticipatingAdapter { action -> viewModel.onCameraAction(action) }
    private val hostingAdapter: HostingAdapter =
        HostingAdapter { action -> viewModel.onCameraAction(action) }

    /**
     * This is null when the fragment sits in another activity, and the create-camera click then
     * does nothing.
     */
    private val parentActivity get() = (activity as? HomeActivity)

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. The granted flag is routed to onCameraPermissionResponse.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean -> onCameraPermissionResponse(isGranted) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scanner is offered only through the CAMERA permission path, with the launcher's
        // request as the alternative to showing the sheet directly.
        binding.llJoin.setOnClickListener {
            AppPermissions.CAMERA.verifyStatus(
                ::showScannerBottomSheet,
                cameraPermissionLauncher::launchCameraRequest
            )
        }

        binding.llCreateCamera.onSafeClickListener {
            parentActivity?.moveToTab(R.id.itemCreate)
        }

        // The argument is removed as it is read, so a recreated view does not process the same
        // link a second time.
        consumeEventURLArg()?.let { url ->
            viewModel.readEventURL(url)
        }

        setupAdapters()
    }

    override fun onStart() {
        super.onStart()

        // Fetching here, rather than once in onViewCreated, refreshes the lists each time the
        // screen becomes visible again.
        viewModel.fetchEvents()
    }

    override fun reduceState(state: CameraState) {
        hostingAdapter.setVoicemailEnabled(state.isVoicemailEnabled)
        hostingAdapter.submitList(state.hostingEvents)
        participatingAdapter.submitList(state.participatingEvents)

        // Each line reads the visibility set by the line before it, so their order matters. If the
        // lists are loading and empty, the spinner shows and the no-camera view and titles hide.
        // If they are not loading and are empty, only the no-camera view shows. If either list has
        // items, the container shows with a title for each non-empty list.
        binding.eventsListsLoading.isVisible = state.isLoading && state.areListsEmpty
        binding.llNoCamera.isVisible = binding.eventsListsLoading.isGone &&
                state.areListsEmpty
        binding.svContainer.isVisible = binding.llNoCamera.isGone
        binding.tvHostingTitle.isVisible = binding.eventsListsLoading.isGone &&
                state.hostingEvents.isNotEmpty()
        binding.tvParticipatingTitle.isVisible = binding.eventsListsLoading.isGone &&
                state.participatingEvents.isNotEmpty()
    }

    override fun handleEffect(effect: CameraEffects) {
        when (effect) {
            is CameraEffects.NavigateToCamera -> mainNavigation.navigateToCamera(
                requireContext(),
                shouldRouteShare = effect.openShare
            )
            is CameraEffects.NavigateToGallery -> mainNavigation.navigateToGallery(requireContext())
            // These two effects are objects, so they are matched by value instead of with is.
            CameraEffects.ShowDevelopingToast -> showToast(R.string.camera_tab_event_developing_toast)
            CameraEffects.ShowEventErrorToast -> showToast(R.string.failed_to_get_event_data_toast)
            is CameraEffects.NavigateToEdit -> safeStart(
                Intent(requireContext(), SelectImageActivity::class.java)
                    .putExtra("select_image", effect.eventArgs)
            )
            is CameraEffects.NavigateToMinimalCover -> coverNavigation.navigateToMinimal(
                requireContext(),
                effect.args
            )
            is CameraEffects.NavigateToLegacyCover -> coverNavigation.navigateToLegacy(
                requireContext(),
                effect.args
            )
            is CameraEffects.NavigateToEventCapacityReached -> guestLimitNavigation.navigate(
                requireContext(),
                effect.hostName,
                effect.eventURL
            )
            is CameraEffects.NavigateToSignIn -> eventCreationNavigation.navigateToSignIn(
                requireContext()
            )
            is CameraEffects.ShareEvent -> context?.shareTextContent(
                getString(R.string.share_from_title),
                CameraViewModel.EVENT_LINK + effect.eventKey
            )
            is CameraEffects.GenerateQRCode -> context?.let {
                qrCodeNavigation.navigateToStyles(
                    it,
                    effect.eventUrl,
                    effect.isGold
                )
            }
            is CameraEffects.ShowVoicemailSetupSheet -> this.supportFragmentManager?.let {
                with(VoicemailSetupSheet) { it.launchVoicemailSetupSheet(
                    effect.eventId,
                    effect.eventTitle,
                    effect.eventThumbnail
                ) }
            }
        }

    }

    /**
     * Each RecyclerView gets its own vertical LinearLayoutManager, because a layout manager cannot
     * be shared between lists.
     */
    private fun setupAdapters() {
        binding.rvParticipating.adapter = participatingAdapter
        binding.rvParticipating.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHosting.adapter = hostingAdapter
        binding.rvHosting.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun consumeEventURLArg(): String? {
        // Returns null when there are no arguments or the key is absent. A later call after the
        // removal also returns null.
        val uri = arguments?.getString("received_link_arg")
        //consume the argument so that it's not re-used
        arguments?.remove("received_link_arg")

        return uri
    }

    private fun showScannerBottomSheet() {
        // A scanned code follows the same readEventURL path as a link received through arguments.
        // A failure is logged and reported with a toast.
        QRCodeScanBottomSheet.newInstance(
            onCodeScanned = { url ->
                viewModel.readEventURL(url)
            },
            onScanFailed = { throwable ->
                throwable.recordToCrashlytics("Scanner failure")
                showToast(R.string.failed_to_read_code_toast)
            }
        ).show(parentFragmentManager, "scannerSheet")
    }

    private fun onCameraPermissionResponse(isGranted: Boolean) {
        // When the permission is granted, the scanner opens at once. A denial shows the rationale
        // dialog only when a compat activity is present.
        if (isGranted) return showScannerBottomSheet()

        //otherwise, launch explanation dialog
        compatActivity?.let { RationaleDialog.launchOn(it) }
    }
}
