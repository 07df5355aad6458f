/*
 * Hands flowEmitting a block that fetches the FCM token and registers the user under the event's
 * key and type, the same repository call JoinEventUseCase makes for first-time joiners.
 */
package com.tallaria.pov.business.event.usecase

import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.session.usecase.GetFCMTokenUseCase
import com.tallaria.pov.shared.coroutines.flowEmitting

class RegisterUserInEventUseCase(
    private val eventRepository: EventRepository,
    private val getFCMTokenUseCase: GetFCMTokenUseCase
) {

    operator fun invoke(user: POVUser, event: POVEvent) = flowEmitting {
        eventRepository.registerUser(user, event.key, event.type, getFCMTokenUseCase())
    }
}
