/*
 * Treats notifications as enabled unless the event id is in the repository's disabled set; toggle
 * flips that membership by writing a new set back.
 */
package com.tallaria.pov.business.event.usecase

import com.tallaria.pov.business.event.repository.EventRepository

class IsNotificationsEnabledUseCase(private val repository: EventRepository) {

    operator fun invoke(eventId: String) = !repository.disabledNotifications.contains(eventId)

    fun toggle(eventId: String): Boolean {
        val isEnabled = this(eventId)
        repository.disabledNotifications = when (isEnabled) {
            true -> repository.disabledNotifications + eventId
            else -> repository.disabledNotifications - eventId
        }

        // Returns the new state: an event enabled before the call has just been added to the set,
        // so false comes back.
        return !isEnabled
    }
}
