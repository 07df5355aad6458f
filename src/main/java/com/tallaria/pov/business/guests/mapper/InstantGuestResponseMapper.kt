/*
 * Converts joined-guest database records into InstantGuest domain objects; only the list function
 * is visible outside this file, and it maps each record through the private single-record
 * converter.
 */
package com.tallaria.pov.business.guests.mapper

import com.tallaria.pov.business.model.guests.InstantGuest
import com.tallaria.pov.business.model.time.POVTimestamp
import com.tallaria.pov.core.realtime_database.model.response.JoinedGuestResponse
import com.tallaria.pov.shared.ext.types.capitalizedCase

internal fun List<JoinedGuestResponse>.mapListToDomain() = map { it.mapToDomain() }

private fun JoinedGuestResponse.mapToDomain() = InstantGuest(
    uid = uid.orEmpty(),
    name = name.capitalizedCase,
    username = username,
    profilePictureUrl = profilePicture,
    timestamp = POVTimestamp.of(timestamp),
    fcm = androidFCM ?: (fcm ?: "")
)
