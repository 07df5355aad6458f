/*
 * Drives a voicemail setup screen: UI actions arrive through onInputAction, and results leave as a
 * VoicemailSetupState LiveData and one-shot VoicemailSetupEvent values. Phone input is formatted,
 * validated and stored in state, and a greeting call starts only when that stored result is Valid
 * and the last call time kept in AppHistory is outside a cooldown. Inbox counts are fetched per
 * event and compared with the last-seen count in AppHistory to derive an unread badge, which
 * opening the inbox clears.
 */
package com.tallaria.pov.features.eventCreation.ui.voicemail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaria.pov.business.event.usecase.GetVoicemailCountUseCase
import com.tallaria.pov.business.event.usecase.v2.TriggerGreetingCallUseCase
import com.tallaria.pov.business.session.history.AppHistory
import com.tallaria.pov.features.eventCreation.ui.voicemail.model.ValidatePhoneResult
import com.tallaria.pov.features.eventCreation.ui.voicemail.model.formattedNumber
import com.tallaria.pov.features.eventCreation.ui.voicemail.state.VoicemailSetupAction
import com.tallaria.pov.features.eventCreation.ui.voicemail.state.VoicemailSetupAction.FetchInboxBadgeCount
import com.tallaria.pov.features.eventCreation.ui.voicemail.state.VoicemailSetupAction.ProcessPhoneNumber
import com.tallaria.pov.features.eventCreation.ui.voicemail.state.VoicemailSetupAction.SetUpGreetingCall
import com.tallaria.pov.features.eventCreation.ui.voicemail.state.VoicemailSetupEvent
import com.tallaria.pov.features.eventCreation.ui.voicemail.state.VoicemailSetupEvent.NavigateTo
import com.tallaria.pov.features.eventCreation.ui.voicemail.state.VoicemailSetupEvent.ShowToast
import com.tallaria.pov.features.eventCreation.ui.voicemail.state.VoicemailSetupState
import com.tallaria.pov.features.eventCreation.ui.voicemail.usecase.GetVoicemailCodeUseCase
import com.tallaria.pov.features.eventCreation.ui.voicemail.usecase.ResolvePhoneNumberUseCase
import com.tallaria.pov.navigation.routes.URLRoutes
import com.tallaria.pov.shared.datetime.DateValues
import com.tallaria.pov.shared.logs.recordOnFailure
import com.tallaria.pov.shared_ui.arch.livedata.SingleLiveData

import kotlinx.coroutines.launch

class VoicemailSetupViewModel(
    private val resolvePhoneNumberUseCase: ResolvePhoneNumberUseCase,
    private val getVoicemailCountUseCase: GetVoicemailCountUseCase,
    private val getVoicemailCodeUseCase: GetVoicemailCodeUseCase,
    private val triggerGreetingCallUseCase: TriggerGreetingCallUseCase,
    private val appHistory: AppHistory
) : ViewModel() {
    private companion object {
        /**
         * A stored lastHostCall of 0 or less counts as no previous call, so no cooldown applies.
         */
        const val UNDEFINED_TIME = 0L
        /**
         * 60 * 1000 = 60000; it is compared with now minus lastHostCall, so both must share the
         * same unit.
         */
        const val ONE_MINUTE: Long = 60 * 1000L
    }

    // Inner states
    private var isProcessingText = false

    // External states
    private val _state = MutableLiveData(VoicemailSetupState())
    val state: LiveData<VoicemailSetupState> = _state

    // Events
    private val _event = SingleLiveData<VoicemailSetupEvent>()
    val event: LiveData<VoicemailSetupEvent> = _event

    init {
        // We set what we have in cache
        processPhoneNumber(appHistory.userPhoneNumber)
    }

    fun onInputAction(action: VoicemailSetupAction) {
        when (action) {
            is ProcessPhoneNumber -> {
                processPhoneNumber(action.phoneNumber)
            }
            is FetchInboxBadgeCount -> {
                fetchInboxCount(action.eventId)
            }
            is VoicemailSetupAction.OpenInbox -> {
                openInbox(action.eventId)
            }
            is SetUpGreetingCall -> {
                // Uses the validation stored by the last processPhoneNumber, not
                // action.phoneNumber; an Invalid result becomes a toast.
                when (val phoneValidationResult = _state.value?.phoneValidationResult) {
                    is ValidatePhoneResult.Invalid -> _event.value = phoneValidationResult.toEvent()
                    is ValidatePhoneResult.Valid -> setUpGreetingCall(action.phoneNumber, action.eventId)
                    else -> {
                        // Nothing to do | onInit is null
                    }
                }
            }
        }
    }

    private fun processPhoneNumber(value: String) {
        // Skips re-entrant calls made while state is being updated, and input equal to the stored
        // number, so resending the stored value changes nothing.
        if (isProcessingText || value == _state.value?.phoneNumber) return

        isProcessingText = true
        // Validation runs on the formatted number, and both are written together in one state
        // update.
        val cleanNumber = resolvePhoneNumberUseCase.format(value)
        _state.value = _state.value?.copy(
            phoneNumber = cleanNumber,
            phoneValidationResult = resolvePhoneNumberUseCase.validate(cleanNumber)
        )
        isProcessingText = false
    }

    private fun setUpGreetingCall(phoneNumber: String, eventId: String) {
        val now = DateValues.now
        val lastHostCall = appHistory.lastHostCall
        // Example: lastHostCall 0 proceeds; a difference of 30000 shows the Cooldown toast; a
        // difference of 60000 proceeds.
        if (lastHostCall > UNDEFINED_TIME && now - lastHostCall < ONE_MINUTE) {
            _event.value = ShowToast.Cooldown
        } else {
            viewModelScope.launch {
                // isLoading is cleared at the end of the coroutine on both success and failure,
                // because runCatching catches any exception.
                _state.value = _state.value?.copy(isLoading = true)
                runCatching {
                    val voicemailCode = getVoicemailCodeUseCase(eventId)
                    // The call uses the number from the validation result, while the phoneNumber
                    // parameter is only what gets cached on success.
                    val formattedNumber = _state.value?.phoneValidationResult?.formattedNumber
                    // A failed check throws IllegalStateException, which runCatching turns into a
                    // failure and so into the NumberError toast.
                    check(voicemailCode != null && formattedNumber != null) {
                        "Invalid state to perform greeting call: $voicemailCode | $formattedNumber"
                    }
                    triggerGreetingCallUseCase(
                        phoneNumber = formattedNumber,
                        voicemailCode = voicemailCode
                    )
                }.recordOnFailure {
                    // The toast is set inside the failure lambda, whose last expression, the
                    // string, is its result.
                    _event.value = ShowToast.NumberError
                    "Failed to trigger greeting call for event $eventId"
                }
                    .onSuccess {
                        // Number and time are saved only after a successful trigger, so a failed
                        // call starts no cooldown; now was read before launching, so the cooldown
                        // runs from the tap.
                        appHistory.userPhoneNumber = phoneNumber
                        appHistory.lastHostCall = now
                        _event.value = ShowToast.Calling
                    }
                _state.value = _state.value?.copy(isLoading = false)
            }
        }
    }

    private fun openInbox(eventId: String) {
        // Marks the whole current count as seen, or 0 if state is missing.
        appHistory.setLastSeenVoicemailCount(eventId, _state.value?.inboxCount ?: 0)
        // The badge is cleared locally without fetching the count again.
        _state.value = _state.value?.copy(unreadInboxCount = 0)
        val inboxUrl = URLRoutes.voicemailPlayer(eventId = eventId)
        _event.value = NavigateTo.Web(inboxUrl)
    }

    private fun fetchInboxCount(eventId: String) {
        // A failed fetch leaves the stored counts unchanged.
        viewModelScope.launch {
            runCatching { getVoicemailCountUseCase(eventId) }
                .recordOnFailure { "Failed to fetch voicemail count for $eventId" }
                .onSuccess { count ->
                    val lastSeen = appHistory.getLastSeenVoicemailCount(eventId)
                    // Example: count 9 with lastSeen 7 gives 2 unread; count 5 with lastSeen 7
                    // gives -2, raised to 0.
                    val unread = (count - lastSeen).coerceAtLeast(0)
                    _state.value = _state.value?.copy(inboxCount = count, unreadInboxCount = unread)
                }
        }
    }

    /**
     * Region maps to UnsupportedRegion; every other Invalid subtype maps to InvalidPhone.
     */
    private fun ValidatePhoneResult.Invalid.toEvent() = when (this) {
        is ValidatePhoneResult.Invalid.Region -> ShowToast.UnsupportedRegion
        else -> ShowToast.InvalidPhone
    }
}
