/*
 * Drives the landing screen: it signs users in, sends email auth links, turns an incoming link
 * into either an email-link sign-in or an event lookup, and joins the signed-in user to the event
 * it found. Event data flows from getEventData to onEventDataReceived, which stores the event;
 * then joinEvent runs, its result goes to onJoinResult, and a successful join ends in
 * dispatchToNextScreen. The stored event is the shared state: joinEvent and dispatchToNextScreen
 * return silently until it is set. Results reach the UI only through isLoading, showSignInButton
 * and sideEffects.
 */
package com.tallaria.pov.presentation.landing

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallaria.pov.R
import com.tallaria.pov.business.event.model.EventRequestType
import com.tallaria.pov.business.event.model.UserJoinEventResult
import com.tallaria.pov.business.event.usecase.v2.GetEventDataUseCase
import com.tallaria.pov.business.event.usecase.v2.MakeUserJoinEventUseCase
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.model.session.SignInMethod
import com.tallaria.pov.business.session.usecase.FetchCurrentUserUseCase
import com.tallaria.pov.business.session.usecase.SendAuthLinkUseCase
import com.tallaria.pov.business.session.usecase.SignInUseCase
import com.tallaria.pov.presentation.landing.model.LandingEffects
import com.tallaria.pov.shared_ui.arch.coroutines.launchRequest
import com.tallaria.pov.shared_ui.arch.livedata.SingleLiveData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal class LandingViewModel(
    private val signInUseCase: SignInUseCase,
    private val sendAuthLinkUseCase: SendAuthLinkUseCase,
    private val getEventDataUseCase: GetEventDataUseCase,
    private val fetchCurrentUserUseCase: FetchCurrentUserUseCase,
    private val makeUserJoinEventUseCase: MakeUserJoinEventUseCase
) : ViewModel() {

    /**
     * Written only by onEventDataReceived, so a sign-in that completes before any event was
     * fetched signs the user in but joins nothing.
     */
    private var event: POVEvent? = null

    val isLoading = MutableLiveData(false)
    val showSignInButton = MutableLiveData(false)
    val sideEffects = SingleLiveData<LandingEffects>()

    fun doSignIn(withMethod: SignInMethod?) {
        // A null method sends no request and just clears the loading flag.
        if (withMethod == null) {
            isLoading.value = false
            return
        }
        // On success a non-null user is joined to the stored event; a null user leaves the screen
        // as it is once the loading flag clears.
        launchRequest(
            onStart = { isLoading.value = true },
            onFinish = { isLoading.value = false },
            onError = { showToast(R.string.landing_failed_to_sign_in) },
            onSuccess = { user -> user?.let(::joinEvent) }
        ) { signInUseCase(withMethod).first() }
    }

    // --------------------------------------------------
    // Email methods
    // --------------------------------------------------
    fun sendAuthLinkForEmail(inputEmail: String) {
        // Without onStart or onFinish this request never touches isLoading; its only success
        // effect is AuthLinkSent.
        launchRequest(
            onError = { showToast(R.string.invalid_email_toast_text) },
            onSuccess = { sideEffects.value = LandingEffects.AuthLinkSent }
        ) { sendAuthLinkUseCase(inputEmail).first() }
    }

    // --------------------------------------------------
    // Link methods
    // --------------------------------------------------
    fun handleReceivedLink(data: Uri?) {
        // A null Uri becomes an empty string, so null and blank links both stop here.
        val linkString = data?.toString().orEmpty()
        if (linkString.isBlank()) return

        // Links that the use case accepts as email sign-in links start a sign-in; every other
        // non-blank link is treated as an event URL.
        val validLink = signInUseCase.validateEmailLink(linkString)
        if (validLink) {
            doSignIn(SignInMethod.EmailLink(linkString))
        } else {
            getEventData(linkString)
        }
    }

    fun getEventData(fromUrl: String) {
        launchRequest(
            onStart = { isLoading.value = true },
            onFinish = { isLoading.value = false },
            onError = { showToast(R.string.failed_to_request_event) },
            onSuccess = { data -> onEventDataReceived(data) }
        ) { getEventDataUseCase(EventRequestType.ByURL(byURL = fromUrl)) }
    }

    fun contactChatSupport() {
        launchRequest {
            // The id is null when no user is signed in, and ChatSupport receives that null as it
            // is.
            sideEffects.value = LandingEffects.NavigateTo.ChatSupport(getCurrentUserId())
        }
    }

    // --------------------------------------------------
    // Shared logic
    // --------------------------------------------------
    private fun onEventDataReceived(event: POVEvent) {
        // Stored before the accessibility check, so even an inaccessible event replaces the
        // previous one.
        this.event = event
        launchRequest {
            if (!event.isAccessible) {
                sideEffects.value = LandingEffects.ShowToast(resId = R.string.event_unavailable_text)
                return@launchRequest
            }
            // A flow that ends without emitting also gives null, which is handled the same as a
            // signed-out user.
            val user = fetchCurrentUserUseCase().firstOrNull()
            user?.let {
                // User is signed in and the event is accessible: joined, then to the next screen
                joinEvent(it)
            } ?: run {
                // User isn't signed in, show the Sign In button
                showSignInButton.value = true
            }
        }
    }

    // --------------------------------------------------
    // Join event logic
    // --------------------------------------------------
    private fun joinEvent(currentUser: POVUser) {
        // The local copy keeps the request on the event stored at call time, even if the field is
        // replaced while the request runs.
        val event = this.event ?: return
        launchRequest(
            onStart = { isLoading.value = true },
            onSuccess = ::onJoinResult,
            onFinish = { isLoading.value = false }
        ) { makeUserJoinEventUseCase(currentUser, event) }
    }

    /**
     * Any result besides Joined and GuestLimitReached falls through to the failure toast.
     */
    private fun onJoinResult(result: UserJoinEventResult) {
        when (result) {
            is UserJoinEventResult.Joined -> dispatchToNextScreen()
            is UserJoinEventResult.GuestLimitReached -> {
                sideEffects.value = LandingEffects.NavigateTo.GuestLimitReached(
                    hostUserName = result.hostName,
                    eventURL = result.eventURL
                )
            }
            else -> {
                showToast(R.string.landing_failed_to_join_event)
            }
        }
    }

    // --------------------------------------------------
    // Time for navigation
    // --------------------------------------------------
    private suspend fun getCurrentUserId(): String? {
        return fetchCurrentUserUseCase()
            .firstOrNull()
            ?.uid
    }

    private fun dispatchToNextScreen() {
        val event = this.event ?: return

        // Copied into a local so the null check in the first branch lets it pass as non-null to
        // Cover.
        val eventCover = event.cover

        // For example, button screen on with a cover goes to Cover, on without a cover goes to
        // FixedCoverTheme with the event theme, and off goes to Camera whether or not there is a
        // cover.
        sideEffects.value = when {
            event.isButtonScreenEnabled && eventCover != null -> {
                LandingEffects.NavigateTo.Cover(eventCover)
            }
            event.isButtonScreenEnabled -> {
                LandingEffects.NavigateTo.FixedCoverTheme(event.theme)
            }
            else -> {
                LandingEffects.NavigateTo.Camera
            }
        }
    }

    // --------------------------------------------------
    // Convenience methods
    // --------------------------------------------------
    private fun showToast(@StringRes resId: Int) {
        // Every toast in this class reaches the UI as a ShowToast side effect, including the
        // unavailable-event one set directly in onEventDataReceived.
        sideEffects.value = LandingEffects.ShowToast(resId)
    }
}
