/*
 * Complete only for Done with uploadedCount equal to totalCount, so Done(3, 5) is not complete.
 */
package com.tallaria.pov.business.submissions.model

fun PendingUploadsResult.isCompleted(): Boolean {
    return when (this) {
        is PendingUploadsResult.Done -> uploadedCount == totalCount
        else -> false
    }
}
