/*
 * Derives the capacity, tier and link-out button values used by both the scheduled and the instant
 * mappers. getEventTier first calls getMaxGuests, then passes that capacity, the stripe tier and
 * whether a voicemail code exists to EventTier.findBy. The JvmName wrappers at the end expose the
 * episode versions as plain functions.
 */
package com.tallaria.pov.business.event.mapper

import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.business.model.event.gallery.LinkOutButton
import com.tallaria.pov.core.firestore.model.response.episode.EpisodeResponse
import com.tallaria.pov.core.realtime_database.model.response.InstantEventResponse
import com.tallaria.pov.shared.ext.types.EMPTY
import com.tallaria.pov.shared.ext.types.isGreaterThanZero
import com.tallaria.pov.shared.ext.types.isNotNullOrBlank

/**
 * Uses cameraDetails.maxGuests, else povMaxParticipants, but only a null triggers the fallback. If
 * maxGuests is 0, povMaxParticipants is never read, even when it is 50, and the result is 10.
 */
fun EpisodeResponse.getMaxGuests(): Int {
    val maxGuests = data.cameraDetails?.maxGuests
        ?: data.povMaxParticipants

    return maxGuests?.takeIf { it.isGreaterThanZero() } ?: 10
}

/**
 * A povMaxParticipants that fails isGreaterThanZero counts as null and yields 10. Any other value
 * is converted with toInt.
 */
fun InstantEventResponse.getMaxGuests(): Int {
    val maxGuests = povMaxParticipants?.takeIf { it.isGreaterThanZero() }

    return maxGuests?.toInt() ?: 10
}

fun EpisodeResponse.getEventTier(): EventTier {
    val maxGuests = getMaxGuests()

    return EventTier.findBy(
        maxPovCapacity = maxGuests,
        stripeCameraTier = data.cameraDetails?.tier,
        hasVoicemailInvitation = data.cameraDetails?.voicemailCode.isNotNullOrBlank()
    )
}

fun InstantEventResponse.getEventTier(): EventTier {
    val maxGuests = getMaxGuests()

    return EventTier.findBy(
        maxPovCapacity = maxGuests,
        stripeCameraTier = tier,
        hasVoicemailInvitation = voicemailCode.isNotNullOrBlank(),
    )
}

/**
 * Anything that is not a Map yields null. Each missing or non-String key becomes String.EMPTY, so
 * an empty map still produces a button.
 */
fun getLinkOutButtonProps(value: Any?): LinkOutButton? {
    if (value !is Map<*, *>) return null

    return LinkOutButton(
        text = value["text"] as? String ?: String.EMPTY,
        icon = value["icon"] as? String ?: String.EMPTY,
        url = value["url"] as? String ?: String.EMPTY
    )
}

@JvmName("getMaxGuestsOf")
fun getMaxGuests(episode: EpisodeResponse): Int = episode.getMaxGuests()

@JvmName("getEventTierOf")
fun getEventTier(episodeResponse: EpisodeResponse): EventTier = episodeResponse.getEventTier()
