package com.tallaria.pov.presentation.camera.state

import com.tallaria.pov.business.model.time.POVTimeMillis

/**
 * Where an event stands towards its end: waiting for the host to end it, finished, or counting down
 * to the end of the camera or to the reveal of the gallery.
 */
sealed interface EventEndState {
    data object HostChoice : EventEndState
    data object Finished : EventEndState
    data class Countdown(
        val type: CountdownType,
        val timeLeft: POVTimeMillis,
        val inHeartbeatRange: Boolean,
    ) : EventEndState
}

enum class CountdownType { CAMERA, GALLERY }
