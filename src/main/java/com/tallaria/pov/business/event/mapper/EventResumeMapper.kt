/*
 * Turns scheduled episodes and instant events into POVEventResume summaries, one per input item
 * and in input order. Each public list function loops over its input and calls a private per-item
 * mapper. Scheduled items read cameraDetails first and fall back to legacy node values. Instant
 * items read flat fields. Tier comes from the shared getEventTier in EventSharedMapper.
 */
package com.tallaria.pov.business.event.mapper

import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.POVEventResume
import com.tallaria.pov.business.model.time.EventRevealDelay
import com.tallaria.pov.business.model.time.POVTimestamp
import com.tallaria.pov.core.firestore.model.response.episode.EpisodeResponse
import com.tallaria.pov.core.realtime_database.model.response.InstantEventResponse
import com.tallaria.pov.shared.ext.types.ifNullOrBlank

/**
 * Mappers for scheduled and instant POV events to [POVEventResume].
 */

private fun EpisodeResponse.mapToResume(): POVEventResume {
    // podcastTimestamp takes the cameraDetails endDate, else the legacy nodes endDate, else null.
    // revealDelay falls back the same way and finally to NONE's int value. isOngoing is false when
    // cameraDetails is absent.
    return POVEventResume(
        povId = data.id,
        title = data.title.ifNullOrBlank("Instant POV Camera"),
        previewImageUrl = data.thumbnail,
        eventTimestamp = null,
        podcastTimestamp = data.cameraDetails?.endDate?.let { POVTimestamp.of(it) } ?: legacyData?.nodes?.endDate?.let { POVTimestamp.of(it) },
        revealDelay = EventRevealDelay.getByIntValue(
            data.cameraDetails?.revealDelay ?: legacyData?.nodes?.revealDelay ?: EventRevealDelay.NONE.intValue
        ),
        tier = getEventTier(),
        type = EventType.SCHEDULED,
        isDeleted = data.privacy == "deleted",
        isOngoing = data.cameraDetails?.ongoingCamera ?: false
    )
}

fun List<EpisodeResponse>.mapScheduledToResume(): List<POVEventResume> {
    val parsedEvents = mutableListOf<POVEventResume>()

    forEach { event ->
        parsedEvents.add(event.mapToResume())
    }

    return parsedEvents
}

private fun InstantEventResponse.mapToResume(): POVEventResume {
    // A null id becomes an empty povId. The delay goes through mapRevealDelayToDomain, so unlisted
    // hour values become NONE. isDeleted is true whenever deletedAt is set.
    return POVEventResume(
        povId = id.orEmpty(),
        title = title.ifNullOrBlank("Instant POV Camera"),
        previewImageUrl = null,
        eventTimestamp = createdAt?.let { POVTimestamp.of(it) },
        podcastTimestamp = endDate?.let { POVTimestamp.of(it) },
        revealDelay = mapRevealDelayToDomain(),
        tier = getEventTier(),
        type = EventType.INSTANT,
        isDeleted = deletedAt != null,
    )
}

fun List<InstantEventResponse>.mapInstantToResume(): List<POVEventResume> {
    val parsedEvents = mutableListOf<POVEventResume>()

    forEach { event ->
        parsedEvents.add(event.mapToResume())
    }

    return parsedEvents
}
