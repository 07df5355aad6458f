/*
 * Models a pending-uploads run as running, done with uploaded and total counts, or failed with a
 * list of upload parameters.
 */
package com.tallaria.pov.business.submissions.model

sealed interface PendingUploadsResult {

    data object Running : PendingUploadsResult

    data class Done(
        val uploadedCount: Int,
        val totalCount: Int,
    ) : PendingUploadsResult

    data class Failed(val uploads: List<PhotoUploadParams>) : PendingUploadsResult

}
