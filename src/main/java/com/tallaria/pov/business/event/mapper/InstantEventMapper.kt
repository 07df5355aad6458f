/*
 * Builds a full POVEvent from an instant event response and the key it is stored under.
 * mapToDomain derives the title, dates, tier, category and capacity. It then builds the camera and
 * gallery configs and passes everything positionally to POVEvent. The end date and the reveal time
 * both start from the numeric endDate that asTimestamp converts. mapRevealDelayToDomain turns the
 * stored hour count into an EventRevealDelay, and the resume mapper calls it too.
 */
package com.tallaria.pov.business.event.mapper

import com.tallaria.pov.business.event.classifier.EventCategoryClassifier
import com.tallaria.pov.business.model.event.EventHost
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.HostPlatform
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.event.camera.CameraConfigs
import com.tallaria.pov.business.model.event.gallery.GalleryConfigs
import com.tallaria.pov.business.model.event.gallery.PhotoFilter
import com.tallaria.pov.business.model.time.EventEndDate
import com.tallaria.pov.business.model.time.EventEndType
import com.tallaria.pov.business.model.time.EventRevealDelay
import com.tallaria.pov.business.model.time.POVTimestamp
import com.tallaria.pov.core.realtime_database.model.response.EventHostResponse
import com.tallaria.pov.core.realtime_database.model.response.InstantEventResponse
import com.tallaria.pov.shared.datetime.extensions.plusHours
import com.tallaria.pov.shared.ext.types.ifNullOrBlank
import com.tallaria.pov.shared.ext.types.isLesserThanZero
import java.util.Date

/**
 * Mappers for instant POV events to [POVEvent] and related model types.
 */

fun InstantEventResponse.mapToDomain(key: String): POVEvent {
    val povTitle = title.ifNullOrBlank("Instant POV Camera")
    val povCreationDate = createdAt?.let { Date(it) }
    val povEndDate = mapEndDateToDomainModel(this)
    val povIsActive = deletedAt == null

    val povTier = getEventTier()
    val povCategory = EventCategoryClassifier.classify(title)
    val povType = EventType.INSTANT

    val povEndTimestamp = asTimestamp(endDate)

    // Shots per person default to 10. The camera end time is null when endDate is not a Number.
    // Photobooks are available unless the visibility is exactly "hidden". ageVerificationLimit is
    // kept only when it is a Number.
    val cameraConfigs = CameraConfigs(
        maxNumberOfShots = photosPerPerson?.toInt() ?: 10,
        allowImportFromRoll = true,
        isContinuenCamera = false,
        cameraEndTime = povEndTimestamp?.simpleTime,
        isPhotoBooksAvailable = photobooksVisibility != "hidden",
        termsAndConditions = customLegal,
        ageVerificationLimit = (ageVerificationLimit as? Number)?.toInt(),
        instagramCallToActionPrompt = instagramPrompt,
        voiceMailCode = voicemailCode
    )

    // revealTime is the end time plus revealDelay hours. For example, a delay of 12 gives endDate
    // plus 12 hours. A negative delay such as -1 gives null, as does a missing end time.
    val galleryConfigs = GalleryConfigs(
        isPublicGallery = true,
        abbreviateGalleryNames = false,
        hideGalleryWatermark = false,
        photoFilter = PhotoFilter.from(photoFilter),
        photoOverlays = null,
        revealTime = povEndTimestamp?.simpleTime?.takeUnless { revealDelay.isLesserThanZero() }?.run {
            plusHours(revealDelay.toInt())
        },
        linkOutButtonProps = getLinkOutButtonProps(galleryLinkOut),
        showFeaturedTab = showFeaturedTab
    )

    // Arguments are positional, so this order must track POVEvent's constructor. povIsActive is
    // true only while deletedAt is null.
    return POVEvent(
        key,
        host.mapToDomain(),
        povTitle,
        null,
        povCreationDate,
        povEndDate,
        nodeID,
        povIsActive,
        getMaxGuests(),
        povTier,
        povCategory,
        povType,
        false,
        null,
        null,
        cameraConfigs,
        galleryConfigs
    )
}

/**
 * name maps to legacyId and username to username. The platform is always IOS.
 */
private fun EventHostResponse.mapToDomain(): EventHost {
    return EventHost(
        id = uid,
        legacyId = name,
        username = username,
        hostPlatform = HostPlatform.IOS
    )
}

fun InstantEventResponse.mapRevealDelayToDomain(): EventRevealDelay {
    // Only -1, 0, 12 and 24 hours have their own values. Any other delay, for example 6, becomes
    // NONE.
    return when (revealDelay) {
        -1L -> EventRevealDelay.DURING
        0L -> EventRevealDelay.AFTER
        12L -> EventRevealDelay.AFTER_12
        24L -> EventRevealDelay.AFTER_24
        else -> EventRevealDelay.NONE
    }
}

private fun asTimestamp(value: Any?): POVTimestamp? {
    // A null or non-numeric value yields null instead of a timestamp.
    val number = value as? Number ?: return null
    return POVTimestamp.of(number)
}

private fun mapEndDateToDomainModel(event: InstantEventResponse): EventEndDate {
    val timestamp = asTimestamp(event.endDate)
    val delay = event.mapRevealDelayToDomain()
    // A missing or non-numeric endDate gives the HOST end type. Any numeric endDate gives TIMER.
    val type = when (timestamp) {
        null -> EventEndType.HOST
        else -> EventEndType.TIMER
    }

    return EventEndDate(
        timestamp = timestamp,
        revealDelay = delay,
        type = type
    )
}
