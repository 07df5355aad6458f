/*
 * Converts raw guest records from the realtime database into Guest domain objects, capitalizing
 * names and turning the optional raw timestamp into a POVTimestamp.
 */
package com.tallaria.pov.business.guests.mapper

import com.tallaria.pov.business.model.guests.Guest
import com.tallaria.pov.business.model.time.POVTimestamp
import com.tallaria.pov.core.realtime_database.model.response.GuestResponse
import com.tallaria.pov.shared.ext.types.capitalizedCase

internal fun List<GuestResponse>.mapToDomain() = map {
    Guest(
        uid = it.id,
        name = it.name.capitalizedCase,
        username = it.username,
        profilePictureUrl = it.profilePicture,
        photosNumber = (it.submissionCount + it.cameraRollCount).toInt(),
        lastSubmissionTimestamp = it.timestamp?.let(POVTimestamp::of)
    )
}
