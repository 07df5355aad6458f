/*
 * A POVEvent is the event that EventRepositoryImpl loads and keeps as current. It is a plain
 * class, not a data class, so it has no copy and compares by identity. The parameters without val
 * are stored only under the property names below.
 */
package com.tallaria.pov.business.model.event

import com.tallaria.pov.business.model.event.camera.CameraConfigs
import com.tallaria.pov.business.model.event.cover.CoverTheme
import com.tallaria.pov.business.model.event.gallery.GalleryConfigs
import com.tallaria.pov.business.model.event.theme.EventTheme
import com.tallaria.pov.business.model.time.EventEndDate
import java.util.Date

/**
 * An event (a camera): the constructor takes the names of the stored data, the properties give the
 * names the app reads.
 */
class POVEvent(
    eventId: String,
    val host: EventHost,
    name: String,
    thumbnail: String?,
    val createdAt: Date?,
    val endDate: EventEndDate,
    typeformId: String,
    isVisible: Boolean,
    guestCap: Int,
    val tier: EventTier,
    val category: EventCategory,
    val type: EventType,
    val isButtonScreenEnabled: Boolean,
    val theme: EventTheme?,
    coverTheme: CoverTheme?,
    cameraConfigs: CameraConfigs,
    galleryConfigs: GalleryConfigs,
) {
    /**
     * This is the key that repositories pass to Firestore and the realtime database.
     */
    val key: String = eventId
    val title: String = name
    val thumbnailUrl: String? = thumbnail
    /**
     * GetEventDataUseCase reports this value to analytics.
     */
    val nodeId: String = typeformId
    val isAccessible: Boolean = isVisible
    /**
     * MakeUserJoinEventUseCase passes this value to isEventCapacityReached.
     */
    val maxGuests: Int = guestCap
    val cover: CoverTheme? = coverTheme
    val camera: CameraConfigs = cameraConfigs
    val gallery: GalleryConfigs = galleryConfigs
}

/**
 * EventHost follows the same scheme: the id parameter is exposed only as uid.
 */
class EventHost(
    id: String,
    val legacyId: String,
    val username: String,
    val hostPlatform: HostPlatform,
) {
    /**
     * MakeUserJoinEventUseCase takes the host's username, not this uid, for the guest-limit
     * result.
     */
    val uid: String = id
}

enum class HostPlatform { IOS, ANDROID }

/**
 * The type picks the backend in both repositories. GetEventDataUseCase calls valueOf on the link's
 * type name, which must be exactly "SCHEDULED" or "INSTANT", or it throws
 * IllegalArgumentException.
 */
enum class EventType { SCHEDULED, INSTANT }
