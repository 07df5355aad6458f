/*
 * Lists the one-off effects that the cameras tab's view model can dispatch, each carrying what the
 * screen needs to act on it. The objects carry nothing, while the data classes carry keys, titles
 * or screen arguments.
 */
package com.tallaria.pov.features.eventCreation.home.cameras.state

import com.tallaria.pov.business.model.event.cover.CoverTheme
import com.tallaria.pov.business.model.event.theme.EventTheme
import com.tallaria.pov.features.eventCreation.creation.model.EventDetails
import com.tallaria.pov.shared_ui.arch.state.UIEffect

/**
 * What the cameras tab does once: the screen to open, the sheet or the toast to show.
 */
sealed class CameraEffects : UIEffect {
    data class NavigateToCamera(val openShare: Boolean) : CameraEffects()
    data object NavigateToGallery : CameraEffects()
    data class NavigateToEdit(val eventArgs: EventDetails) : CameraEffects()
    /**
     * A null theme is allowed, and the minimal cover then shows empty texts.
     */
    data class NavigateToMinimalCover(val args: EventTheme?) : CameraEffects()
    data class NavigateToLegacyCover(val args: CoverTheme) : CameraEffects()
    data class NavigateToEventCapacityReached(val hostName: String, val eventURL: String) : CameraEffects()
    data object NavigateToSignIn : CameraEffects()
    data class ShareEvent(val eventKey: String) : CameraEffects()
    /**
     * isGold travels with the link to the screen that draws the QR code.
     */
    data class GenerateQRCode(val eventUrl: String, val isGold: Boolean) : CameraEffects()
    data class ShowVoicemailSetupSheet(
        val eventId: String,
        val eventTitle: String,
        val eventThumbnail: String?,
    ) : CameraEffects()
    data object ShowDevelopingToast : CameraEffects()
    data object ShowEventErrorToast : CameraEffects()
}
