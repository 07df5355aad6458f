package com.tallaria.pov.features.eventCreation.home.cameras.state

import com.tallaria.pov.business.model.event.POVEventResume
import com.tallaria.pov.shared_ui.arch.state.UIState

/**
 * The cameras tab: the user's hosted and joined cameras, whether they are loading, and whether
 * hosted rows offer the voicemail setup.
 */
data class CameraState(
    val isVoicemailEnabled: Boolean = false,
    val hostingEvents: List<POVEventResume> = emptyList(),
    val participatingEvents: List<POVEventResume> = emptyList(),
    val isLoading: Boolean = false,
) : UIState

val CameraState.areListsEmpty: Boolean get() = hostingEvents.isEmpty() && participatingEvents.isEmpty()
