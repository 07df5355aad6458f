/*
 * Builds a cold flow that resolves an event URL, fetches the event, decides whether the user may
 * join, registers first-time joiners with their FCM token, and then emits one JoinEventResult.
 * Nothing runs until the flow is collected.
 */
package com.tallaria.pov.business.event.usecase

import com.tallaria.pov.business.event.model.JoinEventResult
import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.session.usecase.GetFCMTokenUseCase
import com.tallaria.pov.shared.util.EventURLResolver
import kotlinx.coroutines.flow.flow

class JoinEventUseCase(
    private val eventRepository: EventRepository,
    private val getFCMToken: GetFCMTokenUseCase
) {

    operator fun invoke(
        eventURL: String,
        user: POVUser
    ) = flow {
        val resolver = EventURLResolver(eventURL)
        // valueOf throws IllegalArgumentException when the resolved type name matches no EventType
        // constant, which fails the flow.
        val event = eventRepository.requestEventData(resolver.id, EventType.valueOf(resolver.typeName))
        val userAlreadyJoinedEvent = eventRepository.hasUserJoinedEvent(user.uid, resolver.id)
        // The capacity check is skipped for users already in the event, so a returning guest is
        // not refused because the event is full.
        val eventCapacityReached = userAlreadyJoinedEvent.not() && eventRepository.isEventCapacityReached(event.maxGuests)

        // Order matters: a full event yields GuestLimitReached even when it is not accessible, and
        // only otherwise does inaccessibility report EventDeleted.
        val response = when {
            eventCapacityReached -> JoinEventResult.GuestLimitReached
            event.isAccessible -> JoinEventResult.Success(event, resolver.redirectTo)
            else -> JoinEventResult.EventDeleted
        }

        // Registration finishes before the emit, so collectors see Success only after the
        // repository call returns; returning users are not registered again.
        if (response is JoinEventResult.Success && userAlreadyJoinedEvent.not()) {
            registerUserInEvent(event, user)
        }

        emit(response)
    }

    private suspend fun registerUserInEvent(event: POVEvent, user: POVUser) {
        eventRepository.registerUser(user, event.key, event.type, getFCMToken())
    }
}
