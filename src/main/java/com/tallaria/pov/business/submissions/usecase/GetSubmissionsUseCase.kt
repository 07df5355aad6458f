/*
 * Turns the repository's stream of event files into day-grouped galleries. Each emission is
 * narrowed to one creator when one is given, sorted by upload time, then grouped by a
 * gallery-header date label, so groups and their files come out oldest first.
 */
package com.tallaria.pov.business.submissions.usecase

import com.tallaria.pov.business.model.submissions.POVFile
import com.tallaria.pov.business.model.time.util.formatPatterns.SimpleDateFormatPattern
import com.tallaria.pov.business.submissions.repository.SubmissionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSubmissionsUseCase(private val submissionsRepository: SubmissionsRepository) {
    operator fun invoke(eventNodeId: String, fromUserId: String? = null): Flow<Map<String, List<POVFile>>> = submissionsRepository.getFiles(eventNodeId).map { files ->
        files.run { fromUserId?.let { filter { it.creatorUid == fromUserId } } ?: this }
            .sortedBy { it.uploadTime.simpleTime }
            .groupBy { it.uploadTime.formatAs(SimpleDateFormatPattern.GALLERY_HEADER) }
    }
}
