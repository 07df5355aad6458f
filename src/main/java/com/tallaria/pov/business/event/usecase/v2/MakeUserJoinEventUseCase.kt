package com.tallaria.pov.business.event.usecase.v2

import com.tallaria.pov.business.event.model.UserJoinEventResult
import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.session.usecase.GetFCMTokenUseCase

/**
 * Joins the user to the event: a guest who joined before gets in again, a new guest only while the
 * event has room, and is then registered. A failure of any step is Failed.
 */
class MakeUserJoinEventUseCase(
    private val eventRepository: EventRepository,
    private val getFCMToken: GetFCMTokenUseCase,
) {

    suspend operator fun invoke(user: POVUser, event: POVEvent): UserJoinEventResult = runCatching {
        if (eventRepository.hasUserJoinedEvent(user.uid, event.key)) return UserJoinEventResult.Joined
        if (eventRepository.isEventCapacityReached(event.maxGuests)) {
            return UserJoinEventResult.GuestLimitReached(
                hostName = event.host.username,
                eventURL = eventRepository.lastRequestedURL.orEmpty(),
            )
        }
        eventRepository.registerUser(user, event.key, event.type, getFCMToken())
        UserJoinEventResult.Joined
    }.getOrElse { UserJoinEventResult.Failed }
}
