package com.tallaria.pov.business.model.event

import com.tallaria.pov.business.model.time.EventRevealDelay
import com.tallaria.pov.business.model.time.POVTimestamp
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * An event in a list of cameras: the constructor takes the names of the stored data, the
 * properties give the names the app reads.
 */
data class POVEventResume(
    val povId: String,
    val title: String,
    val previewImageUrl: String?,
    val eventTimestamp: POVTimestamp?,
    val podcastTimestamp: POVTimestamp?,
    val revealDelay: EventRevealDelay,
    val tier: EventTier,
    val type: EventType,
    val isDeleted: Boolean,
    val isOngoing: Boolean = false,
) {
    val key: String get() = povId
    val thumbnailURL: String? get() = previewImageUrl
    val createdDate: POVTimestamp? get() = eventTimestamp
    val endDate: POVTimestamp? get() = podcastTimestamp
    val isOngoingCamera: Boolean get() = isOngoing
}

private val POVEventResume.revealTime: POVTimestamp? get() = endDate?.withRevealDelay(revealDelay)

val POVEventResume.hasNotEnded: Boolean get() = endDate?.isInPast != true

/**
 * Ended, with its gallery not revealed yet.
 */
fun POVEventResume.isDeveloping(): Boolean = !hasNotEnded && revealTime?.isInPast == false

/**
 * Whole hours, rounded up, until the gallery of a developing event is revealed.
 */
val POVEventResume.developingTime: Int?
    get() = if (isDeveloping()) {
        ceil(revealTime!!.getDiffFromNow().value / TimeUnit.HOURS.toMillis(1).toDouble()).toInt()
    } else {
        null
    }

/**
 * The gallery was revealed within the last day.
 */
val POVEventResume.showNotification: Boolean
    get() = revealTime?.let { it.isInPast && System.currentTimeMillis() - it.simpleTime < TimeUnit.DAYS.toMillis(1) } == true
