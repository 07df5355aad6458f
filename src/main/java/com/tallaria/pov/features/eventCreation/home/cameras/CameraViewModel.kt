package com.tallaria.pov.features.eventCreation.home.cameras

import com.tallaria.pov.business.event.model.EventRequestType
import com.tallaria.pov.business.event.model.UserJoinEventResult
import com.tallaria.pov.business.event.usecase.fetch.FetchHostingEventsUseCase
import com.tallaria.pov.business.event.usecase.fetch.FetchParticipatingEventsUseCase
import com.tallaria.pov.business.event.usecase.fetch.GetUserRecentEventsIdsUseCase
import com.tallaria.pov.business.event.usecase.v2.GetEventDataUseCase
import com.tallaria.pov.business.event.usecase.v2.MakeUserJoinEventUseCase
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.event.POVEventResume
import com.tallaria.pov.business.model.event.hasNotEnded
import com.tallaria.pov.business.model.event.isDeveloping
import com.tallaria.pov.business.model.event.isGold
import com.tallaria.pov.business.session.usecase.FetchCurrentUserUseCase
import com.tallaria.pov.business.session.usecase.GetSessionDataUseCase
import com.tallaria.pov.business.session.usecase.v2.IsVoicemailsEnabledUseCase
import com.tallaria.pov.features.eventCreation.creation.mapper.mapToPresentation
import com.tallaria.pov.features.eventCreation.home.cameras.state.CameraEffects
import com.tallaria.pov.features.eventCreation.home.cameras.state.CameraState
import com.tallaria.pov.features.eventCreation.home.cameras.state.CamerasAction
import com.tallaria.pov.shared_ui.arch.StatefulViewModel
import com.tallaria.pov.shared_ui.arch.coroutines.launchRequest
import kotlinx.coroutines.flow.firstOrNull

/**
 * The cameras tab: lists the signed-in user's cameras, joins a camera from its link or code, and
 * turns row taps into the screen to open.
 */
class CameraViewModel(
    private val getSessionDataUseCase: GetSessionDataUseCase,
    private val fetchHostingEventsUseCase: FetchHostingEventsUseCase,
    private val getUserRecentEventsIdsUseCase: GetUserRecentEventsIdsUseCase,
    private val fetchParticipatingEventsUseCase: FetchParticipatingEventsUseCase,
    private val isVoicemailsEnabledUseCase: IsVoicemailsEnabledUseCase,
    private val getEventDataUseCase: GetEventDataUseCase,
    private val fetchCurrentUserUseCase: FetchCurrentUserUseCase,
    private val makeUserJoinEventUseCase: MakeUserJoinEventUseCase,
) : StatefulViewModel<CameraState, CameraEffects>(CameraState()) {

    /**
     * Deleted cameras are left out; with nobody signed in both lists are empty.
     */
    fun fetchEvents() {
        launchRequest(
            onStart = { setState { copy(isLoading = true) } },
            onFinish = { setState { copy(isLoading = false) } },
            onSuccess = { state -> setState { state } },
        ) {
            val uid = getSessionDataUseCase().currentUser?.uid
            CameraState(
                isVoicemailEnabled = isVoicemailsEnabledUseCase(),
                hostingEvents = uid?.let { fetchHostingEventsUseCase(it) }.orEmpty().filterNot { it.isDeleted },
                participatingEvents = uid?.let { fetchParticipatingEventsUseCase(getUserRecentEventsIdsUseCase(it)) }
                    .orEmpty().filterNot { it.isDeleted },
            )
        }
    }

    /**
     * As the landing does with a link: an unknown or hidden camera gives the error toast, nobody
     * signed in leads to sign-in, a full camera to the guest limit, else the camera is joined and
     * opened.
     */
    fun readEventURL(url: String) {
        launchRequest(
            onError = { dispatchEffect(CameraEffects.ShowEventErrorToast) },
            onSuccess = ::dispatchEffect,
        ) {
            val event = getEventDataUseCase(EventRequestType.ByURL(url))
            val user = fetchCurrentUserUseCase().firstOrNull()
            when {
                !event.isAccessible -> CameraEffects.ShowEventErrorToast
                user == null -> CameraEffects.NavigateToSignIn
                else -> when (val result = makeUserJoinEventUseCase(user, event)) {
                    UserJoinEventResult.Joined -> event.nextScreen()
                    is UserJoinEventResult.GuestLimitReached ->
                        CameraEffects.NavigateToEventCapacityReached(result.hostName, result.eventURL)
                    UserJoinEventResult.Failed -> CameraEffects.ShowEventErrorToast
                }
            }
        }
    }

    fun onCameraAction(action: CamerasAction) {
        when (action) {
            is CamerasAction.ParticipatingList -> openEvent(action.event)
            is CamerasAction.HostingList.Open -> openEvent(action.event)
            is CamerasAction.HostingList.Edit -> launchRequest(
                onError = { dispatchEffect(CameraEffects.ShowEventErrorToast) },
                onSuccess = { event -> dispatchEffect(CameraEffects.NavigateToEdit(event.mapToPresentation())) },
            ) { action.event.requestData() }
            is CamerasAction.HostingList.Share -> dispatchEffect(CameraEffects.ShareEvent(action.event.key))
            is CamerasAction.HostingList.QRCode -> dispatchEffect(
                CameraEffects.GenerateQRCode(EVENT_LINK + action.event.key, action.event.tier.isGold())
            )
            is CamerasAction.HostingList.Voicemail -> dispatchEffect(
                CameraEffects.ShowVoicemailSetupSheet(action.event.key, action.event.title, action.event.thumbnailURL)
            )
        }
    }

    /**
     * A developing camera only tells so; else it becomes the current event, whose camera opens
     * while it runs and whose gallery opens once it has ended.
     */
    private fun openEvent(event: POVEventResume) {
        if (event.isDeveloping()) return dispatchEffect(CameraEffects.ShowDevelopingToast)
        launchRequest(
            onError = { dispatchEffect(CameraEffects.ShowEventErrorToast) },
            onSuccess = {
                dispatchEffect(
                    if (event.hasNotEnded) CameraEffects.NavigateToCamera(openShare = false)
                    else CameraEffects.NavigateToGallery
                )
            },
        ) { event.requestData() }
    }

    private suspend fun POVEventResume.requestData() =
        getEventDataUseCase(EventRequestType.ByIdAndType(key, type))

    /**
     * The landing's order: the drawn cover when the button screen is on, else the theme's
     * minimal cover, else the camera.
     */
    private fun POVEvent.nextScreen(): CameraEffects {
        val cover = cover
        return when {
            isButtonScreenEnabled && cover != null -> CameraEffects.NavigateToLegacyCover(cover)
            isButtonScreenEnabled -> CameraEffects.NavigateToMinimalCover(theme)
            else -> CameraEffects.NavigateToCamera(openShare = false)
        }
    }

    companion object {
        /**
         * The link of a camera, as the cameras tab shares it.
         */
        const val EVENT_LINK = "https://app.example/qr/"
    }
}
