package com.tallaria.pov.features.eventCreation.home.cameras.state

import com.tallaria.pov.business.model.event.POVEventResume

/**
 * A tap on a row of the cameras tab: a joined camera, or one of a hosted camera's actions.
 */
sealed class CamerasAction {
    data class ParticipatingList(val event: POVEventResume) : CamerasAction()

    sealed class HostingList : CamerasAction() {
        abstract val event: POVEventResume

        data class Open(override val event: POVEventResume) : HostingList()
        data class Edit(override val event: POVEventResume) : HostingList()
        data class Share(override val event: POVEventResume) : HostingList()
        data class QRCode(override val event: POVEventResume) : HostingList()
        data class Voicemail(override val event: POVEventResume) : HostingList()
    }
}
