/*
 * Defines the creation events as a sealed family of AnalyticsEvent subclasses. Each one pairs a
 * fixed eventName with an entries map built once from its private constructor values.
 * CreationAnalytics builds these events and hands them to AppAnalytics.track. The maps keep null
 * values under their keys rather than leaving those keys out.
 */
package com.tallaria.pov.features.eventCreation.analytics

import com.tallaria.pov.business.model.event.EventCategory
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.business.model.event.isGold
import com.tallaria.pov.shared.analytics.AnalyticsEvent
import com.tallaria.pov.shared.datetime.extensions.daysUntil

sealed class CreationAnalyticsEvent : AnalyticsEvent() {

    data class ScheduledCameraFlow(
        private val step: String,
        private val eventCategory: EventCategory,
        private val daysUntil: Int? = null,
        private val abandonStep: String? = null,
        private val maxGuests: Int? = null,
        private val tier: String? = null,
    ) : CreationAnalyticsEvent() {
        override val eventName: String = "Scheduled Camera Flow"
        /**
         * The category's own value and its intent's value are both sent, so one category fills two
         * keys.
         */
        override val entries: Map<String, Any?> = mapOf(
            "step" to step,
            "eventCategory" to eventCategory.value,
            "eventIntent" to eventCategory.intent.value,
            "daysUntil" to daysUntil,
            "abandonStep" to abandonStep,
            "maxGuests" to maxGuests,
            "tier" to tier,
        )
    }

    data class CreatedScheduledCamera(
        private val event: EventCreationInfo,
        private val upgradeId: String,
    ) : CreationAnalyticsEvent() {
        override val eventName: String = "Created Scheduled Camera"
        /**
         * The map is built when the object is created, so daysUntil counts from the moment of
         * construction. The sku key carries the upgradeId argument, and voicemailEnabled is true
         * exactly when the tier isGold.
         */
        override val entries: Map<String, Any?> = mapOf(
            "id" to event.id,
            "name" to event.name,
            "maxGuests" to event.maxGuests,
            "tier" to event.tier.id,
            "sku" to upgradeId,
            "voicemailEnabled" to event.tier.isGold(),
            "endDate" to event.endDate.time,
            "daysUntil" to event.endDate.daysUntil(),
            "photoFilter" to event.photoFilter,
            "photosPerPerson" to event.maxPhotosPerGuest,
            "eventCategory" to event.category.value,
            "eventIntent" to event.category.intent.value,
        )
    }

    /**
     * The values come from CreationAnalytics.trackCameraEdited. tierChange and maxGuestsChange are
     * the diff values for those keys, and each is null when the diff has no such key.
     */
    data class CameraEdited(
        private val id: String,
        private val changedFields: List<String>,
        private val tierChange: String?,
        private val maxGuestsChange: String?,
        private val isPaidUpgrade: Boolean,
    ) : CreationAnalyticsEvent() {
        override val eventName: String = "Camera Edited"
        override val entries: Map<String, Any?> = mapOf(
            "id" to id,
            "changedFields" to changedFields,
            "tierChange" to tierChange,
            "maxGuestsChange" to maxGuestsChange,
            "isPaidUpgrade" to isPaidUpgrade,
        )
    }
}
