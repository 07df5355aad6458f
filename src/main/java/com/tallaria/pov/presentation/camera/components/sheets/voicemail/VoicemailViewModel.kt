/*
 * Fetches the caller pin for an event and exposes the combined voicemail number as LiveData for
 * VoicemailSheet, null until one arrives.
 */
package com.tallaria.pov.presentation.camera.components.sheets.voicemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaria.pov.business.event.usecase.v2.GetCallerPinUseCase
import com.tallaria.pov.shared.logs.recordCatch

import kotlinx.coroutines.launch

class VoicemailViewModel(
    private val getCallerPinUseCase: GetCallerPinUseCase,
) : ViewModel() {

    val voicemailNumber = MutableLiveData<String?>(null)

    /**
     * Each emitted pin sets eventPin, a backslash, then the pin: "4821" and "07" give "4821\07".
     * An error resets the value to null.
     */
    fun fetchVoicemailNumber(eventId: String, eventPin: String, callerName: String) {
        viewModelScope.launch {
            getCallerPinUseCase(eventId, callerName)
                .recordCatch { e ->
                    voicemailNumber.value = null
                    "Error fetching voicemail number: ${e.message}"
                }.collect { pin ->
                    voicemailNumber.value = "$eventPin\\$pin"
                }
        }
    }
}
