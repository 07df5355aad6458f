/*
 * Turns event-creation inputs into CreationAnalyticsEvent values and passes each one to
 * AppAnalytics.track. Flow steps come from EventDetails, a created camera from EventCreationInfo
 * plus the upgrade id, and edits from the diff of two EventDetails. The class holds no state, so
 * its methods may be called in any order.
 */
package com.tallaria.pov.features.eventCreation.analytics

import com.tallaria.pov.features.eventCreation.creation.model.EventDetails
import com.tallaria.pov.features.eventCreation.creation.model.fieldsDiff
import com.tallaria.pov.features.eventCreation.creation.model.isUpgradeFrom
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.shared.analytics.AppAnalytics
import com.tallaria.pov.shared.datetime.extensions.daysUntil

class CreationAnalytics {

    fun trackScheduledCameraFlow(
        step: String,
        eventDetails: EventDetails,
        abandonStep: String? = null,
    ) {
        // maxGuests and tier are always null from this path; daysUntil is null whenever the
        // details have no endDate.
        AppAnalytics.track(
            event = CreationAnalyticsEvent.ScheduledCameraFlow(
                step = step,
                eventCategory = eventDetails.category,
                daysUntil = eventDetails.endDate?.daysUntil(),
                abandonStep = abandonStep,
                maxGuests = null,
                tier = null,
            ),
        )
    }

    fun trackCreatedScheduledCamera(
        event: EventCreationInfo,
        upgradeId: String,
    ) {
        AppAnalytics.track(
            event = CreationAnalyticsEvent.CreatedScheduledCamera(
                event = event,
                upgradeId = upgradeId,
            ),
        )
    }

    fun trackCameraEdited(
        original: EventDetails,
        updated: EventDetails,
    ) {
        // Nothing is tracked when fieldsDiff returns an empty map. Each changed key k with value v
        // becomes the string "k:v", so key tier with value x gives "tier:x". A null id becomes an
        // empty string, and isUpgradeFrom receives the updated details first.
        val entries = fieldsDiff(original, updated)
        if (entries.isEmpty()) return
        AppAnalytics.track(
            event = CreationAnalyticsEvent.CameraEdited(
                id = updated.id ?: "",
                changedFields = entries.entries.map { (k, v) -> "$k:$v" },
                tierChange = entries["tier"],
                maxGuestsChange = entries["maxGuests"],
                isPaidUpgrade = isUpgradeFrom(updated, original),
            ),
        )
    }
}
