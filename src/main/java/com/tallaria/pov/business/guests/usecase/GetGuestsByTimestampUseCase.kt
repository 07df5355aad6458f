/*
 * Fetches one page of guests for an event and emits it as a single GuestsListPagingResult from a
 * cold flow, so the repository call runs only when collected. The reversed page's last guest
 * supplies the submission timestamp used as the next page's start.
 */
package com.tallaria.pov.business.guests.usecase

import com.tallaria.pov.business.guests.repository.GuestsRepository
import com.tallaria.pov.business.model.guests.GuestsListPagingResult
import com.tallaria.pov.business.model.time.POVTimestamp
import kotlinx.coroutines.flow.flow

class GetGuestsByTimestampUseCase(private val guestsRepository: GuestsRepository) {
    operator fun invoke(
        eventId: String,
        startFromTimestamp: POVTimestamp? = null,
        pageLimit: Int? = null
    ) = flow {
        val results = guestsRepository
            .getGuestsList(
                eventId = eventId,
                startFrom = startFromTimestamp?.simpleTime,
                limitTo = pageLimit
            ).reversed()
        emit(
            GuestsListPagingResult(
                nextTimestamp = results.lastOrNull()?.lastSubmissionTimestamp,
                guests = results,
                hasMoreResults = results.isNotEmpty() && pageLimit != null && results.size == pageLimit
            )
        )
    }
}
