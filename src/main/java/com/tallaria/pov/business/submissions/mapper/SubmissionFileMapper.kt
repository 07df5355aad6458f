/*
 * Turns realtime submission responses into SubmissionFile models. The file is tagged camera roll
 * when cameraRollTimestamp is present, and normal when it is absent.
 */
package com.tallaria.pov.business.submissions.mapper

import com.tallaria.pov.business.submissions.model.SubmissionFile
import com.tallaria.pov.business.submissions.model.SubmissionFileSource
import com.tallaria.pov.core.realtime_database.model.response.SubmissionDataResponse

/**
 * The file extension is read from the response's value field, and the uid comes from its key.
 */
private fun SubmissionDataResponse.toSubmissionFile() = SubmissionFile(
    uid = key,
    name = name,
    userUsername = username,
    userUid = uid,
    extension = value,
    timestamp = timestamp,
    photoSource = getSource()
)

private fun SubmissionDataResponse.getSource(): SubmissionFileSource {
    return when {
        cameraRollTimestamp != null -> SubmissionFileSource.CAMERA_ROLL
        else -> SubmissionFileSource.NORMAL
    }
}

fun List<SubmissionDataResponse>.mapToSubmissionFiles() = this.map { it.toSubmissionFile() }
