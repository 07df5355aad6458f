/*
 * Converts realtime-database submission responses into domain files, producing one POVFile per
 * response in the same order.
 */
package com.tallaria.pov.business.submissions.mapper

import com.tallaria.pov.business.model.submissions.POVFile
import com.tallaria.pov.business.model.time.POVTimestamp
import com.tallaria.pov.core.realtime_database.model.response.SubmissionDataResponse

internal fun List<SubmissionDataResponse>.mapListToDomain() = map(SubmissionDataResponse::mapToDomain)

/**
 * The stored value becomes the file path, the uid becomes userUid, and the raw timestamp is
 * wrapped through POVTimestamp.of.
 */
private fun SubmissionDataResponse.mapToDomain() = POVFile(
    id = id,
    name = name,
    userName = username,
    userUid = uid,
    path = value,
    timestamp = POVTimestamp.of(timestamp)
)
