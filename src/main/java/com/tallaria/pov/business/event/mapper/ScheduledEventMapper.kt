/*
 * Converts a Firestore episode response into a POVEvent for scheduled events, reading from one of
 * two source layouts. mapToDomain checks legacyData and routes to either a node-graph path or a
 * camera-details path. Each path builds the host, end date, camera configs and gallery configs
 * from its own source through overloaded private helpers. Both paths share the same
 * deleted-privacy check, title fallback, tier and guest-cap lookups and category classification.
 */
package com.tallaria.pov.business.event.mapper

import com.tallaria.pov.business.event.classifier.EventCategoryClassifier
import com.tallaria.pov.business.event.mapper.cover.toCoverElements
import com.tallaria.pov.business.event.mapper.gallery.toPhotoOverlay
import com.tallaria.pov.business.event.mapper.themes.mapToDomain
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
import com.tallaria.pov.core.firestore.model.legacy.LegacyDataFields
import com.tallaria.pov.core.firestore.model.response.episode.CameraDetailsResponse
import com.tallaria.pov.core.firestore.model.response.episode.EpisodeDataResponse
import com.tallaria.pov.core.firestore.model.response.episode.EpisodeResponse
import com.tallaria.pov.shared.datetime.extensions.plusHours
import com.tallaria.pov.shared.ext.types.ifNullOrBlank
import com.tallaria.pov.shared.ext.types.isLesserThanZero

/**
 * The presence of legacyData alone decides the path, so a response carrying both legacyData and
 * cameraDetails is mapped from legacyData. A response with neither reaches mapUsingCameraDetails
 * and fails its non-null assertion.
 */
fun EpisodeResponse.mapToDomain(): POVEvent {
    return if (legacyData != null) mapUsingNodeGraphs() else mapUsingCameraDetails()
}

/**
 * Legacy path: the end date, reveal delay, node id and camera and gallery settings all come from
 * legacyData.nodes. The host platform is fixed to iOS regardless of data.android.
 */
private fun EpisodeResponse.mapUsingNodeGraphs(): POVEvent {
    // A null privacy becomes empty and so counts as visible; only the exact lowercase "deleted"
    // hides the event.
    val isNotDeleted = data.privacy.orEmpty() != "deleted"
    val tier = getEventTier(episodeResponse = this)
    val legacyData = legacyData!! // never null due to mapping logic
    // Here the button screen depends on the recorded POV version rather than on a theme, unlike
    // the camera-details path.
    val isLegacyButtonScreenEnabled = data.isLegacyButtonScreenEnabled
    return POVEvent(
        eventId = data.id,
        host = EventHost(
            id = data.creator,
            legacyId = data.creatorUsername,
            username = data.creatorUsername,
            hostPlatform = HostPlatform.IOS,
        ),
        name = data.title.ifNullOrBlank("Instant POV Camera"),
        thumbnail = data.thumbnail,
        createdAt = data.createdAt,
        endDate = mapEndDate(legacyData.nodes.endDate, legacyData.nodes.revealDelay),
        typeformId = legacyData.nodes.nodeId,
        isVisible = isNotDeleted,
        guestCap = getMaxGuests(episode = this),
        tier = tier,
        category = EventCategoryClassifier.classify(title = data.title),
        type = EventType.SCHEDULED,
        isButtonScreenEnabled = isLegacyButtonScreenEnabled,
        theme = null,
        coverTheme = legacyData.theme?.toCoverElements(themeId = data.themeId.orEmpty()),
        cameraConfigs = getCameraConfigs(legacyData),
        galleryConfigs = getGalleryConfigs(legacyData),
    )
}

/**
 * Camera-details path: taken whenever legacyData is null, so cameraDetails must then be present.
 */
private fun EpisodeResponse.mapUsingCameraDetails(): POVEvent {
    val cameraDetails = data.cameraDetails!! // never null due to mapping logic
    val isNotDeleted = data.privacy.orEmpty() != "deleted"
    val tier = getEventTier(episodeResponse = this)
    val isButtonScreenEnabled = data.isButtonScreenEnabled
    // typeformId is a fixed constant on this path instead of coming from the data, and the host
    // platform follows data.android.
    return POVEvent(

        eventId = data.id,
        host = EventHost(
            id = data.creator,
            legacyId = data.creatorUsername,
            username = data.creatorUsername,
            hostPlatform = if (data.android) HostPlatform.ANDROID else HostPlatform.IOS,
        ),
        name = data.title.ifNullOrBlank("Instant POV Camera"),
        thumbnail = data.thumbnail,
        createdAt = data.createdAt,
        endDate = mapEndDate(cameraDetails.endDate.time.toLong(), cameraDetails.revealDelay),
        typeformId = "1915A747-6CCE-43D6-84AF-3BF93DDDB131",
        isVisible = isNotDeleted,
        guestCap = getMaxGuests(episode = this),
        tier = tier,
        category = EventCategoryClassifier.classify(title = data.title),
        type = EventType.SCHEDULED,
        isButtonScreenEnabled = isButtonScreenEnabled,
        theme = cameraDetails.theme?.mapToDomain(),
        coverTheme = cameraDetails.theme?.toCoverElements(),
        cameraConfigs = getCameraConfigs(cameraDetails),
        galleryConfigs = getGalleryConfigs(cameraDetails)
    )
}

/**
 * True only for a non-null povVersion at or above 4.2; for example, 4.2 or 5.0 give true, while
 * 4.1 or null give false.
 */
private val EpisodeDataResponse.isLegacyButtonScreenEnabled: Boolean
    get() = povVersion.let { version -> version != null && version >= MINIMAL_BUTTON_SCREEN_ENABLED_VERSION }

/**
 * Requires both an Android creator and a theme in cameraDetails, so an iOS episode with a theme
 * still gets false.
 */
private val EpisodeDataResponse.isButtonScreenEnabled: Boolean
    get() = android && cameraDetails?.theme != null

/**
 * Both paths produce a TIMER end type. delayValue goes unchanged to
 * EventRevealDelay.getByIntValue, so negative delays reach it too.
 */
private fun mapEndDate(endDate: Long, delayValue: Int): EventEndDate {
    return EventEndDate(
        timestamp = POVTimestamp.of(endDate),
        revealDelay = EventRevealDelay.getByIntValue(delayValue),
        type = EventEndType.TIMER,
    )
}

/**
 * revealTime is the camera end date passed through plusHours with revealDelay. A delay of 2 calls
 * plusHours(2) on the end date, a delay of 0 calls plusHours(0), and a delay of -1 skips the call
 * and leaves revealTime null. Overlays stay null when the response has none.
 */
private fun getGalleryConfigs(cameraDetails: CameraDetailsResponse): GalleryConfigs {
    return GalleryConfigs(
        isPublicGallery = cameraDetails.guestsCanViewGallery,
        abbreviateGalleryNames = cameraDetails.abbreviateGalleryNames,
        hideGalleryWatermark = cameraDetails.hideGalleryWatermark,
        photoFilter = PhotoFilter.from(cameraDetails.photoFilter),
        photoOverlays = cameraDetails.overlays?.toPhotoOverlay(),
        // No reveal time when the reveal delay is negative
        revealTime = cameraDetails.endDate.time.toLong()
            .takeUnless { cameraDetails.revealDelay.isLesserThanZero() }
            ?.let { endDate ->
                endDate.plusHours(cameraDetails.revealDelay)
            },
        linkOutButtonProps = getLinkOutButtonProps(cameraDetails.galleryLinkOut),
        showFeaturedTab = cameraDetails.showFeaturedTab,
    )
}

/**
 * ageVerificationLimit keeps only numeric values and truncates them with toInt, so 18.0 becomes 18
 * and a string becomes null. Photo books are available unless photobooksVisibility is exactly
 * "hidden", so a null value also counts as available.
 */
private fun getCameraConfigs(cameraDetails: CameraDetailsResponse): CameraConfigs {
    return CameraConfigs(
        maxNumberOfShots = cameraDetails.photosPerPerson,
        allowImportFromRoll = cameraDetails.allowCameraRollUploads,
        isContinuenCamera = cameraDetails.ongoingCamera,
        cameraEndTime = cameraDetails.endDate.time.toLong(),
        isPhotoBooksAvailable = cameraDetails.photobooksVisibility != "hidden",
        termsAndConditions = cameraDetails.customLegal,
        ageVerificationLimit = cameraDetails.ageVerificationLimit?.let { it as? Number }?.toInt(),
        instagramCallToActionPrompt = cameraDetails.instagramPrompt,
        voiceMailCode = cameraDetails.voicemailCode,
    )
}

/**
 * Legacy nodes carry no watermark, name-abbreviation, overlay, link-out or featured-tab settings,
 * so those are fixed to false or null here.
 */
private fun getGalleryConfigs(legacyData: LegacyDataFields): GalleryConfigs {
    return GalleryConfigs(
        isPublicGallery = legacyData.nodes.isPublicGallery,
        abbreviateGalleryNames = false,
        hideGalleryWatermark = false,
        photoFilter = PhotoFilter.from(legacyData.nodes.photoFilter),
        photoOverlays = null,
        // No reveal time when the reveal delay is negative
        revealTime = legacyData.nodes.endDate
            .takeUnless { legacyData.nodes.revealDelay.isLesserThanZero() }
            ?.let {
                // Same rule as the camera-details overload: a delay of 3 passes 3 to plusHours on
                // the node end date, while a negative delay skips this lambda and revealTime stays
                // null.
                it.plusHours(legacyData.nodes.revealDelay)
            },
        linkOutButtonProps = null,
        showFeaturedTab = false,
    )
}

/**
 * Only the shot limit and end time come from the nodes. Roll imports and photo books are always
 * allowed here, and the camera is never continuous.
 */
private fun getCameraConfigs(legacyData: LegacyDataFields): CameraConfigs {
    return CameraConfigs(
        maxNumberOfShots = legacyData.nodes.maxNumberOfShots,
        allowImportFromRoll = true,
        isContinuenCamera = false,
        cameraEndTime = legacyData.nodes.endDate,
        isPhotoBooksAvailable = true,
        termsAndConditions = null,
        ageVerificationLimit = null,
        instagramCallToActionPrompt = false,
        voiceMailCode = null,
    )
}

/**
 * Float threshold that isLegacyButtonScreenEnabled compares povVersion against.
 */
private const val MINIMAL_BUTTON_SCREEN_ENABLED_VERSION = 4.2f
