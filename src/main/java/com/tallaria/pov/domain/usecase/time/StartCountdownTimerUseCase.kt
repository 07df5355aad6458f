package com.tallaria.pov.domain.usecase.time

import com.tallaria.pov.business.model.time.POVTimeMillis
import com.tallaria.pov.business.model.time.POVTimestamp

import kotlinx.coroutines.flow.Flow

/**
 * Contains logic for starting timer. To leverage update emit events when time is left.
 */
class StartCountdownTimerUseCase {

    /**
     * The remaining time is measured when invoked, not when the returned flow is collected.
     */
    operator fun invoke(targetTime: POVTimestamp): Flow<POVTimeMillis> = startCountdownFlow(
        countFrom = targetTime.getDiffFromNow()
    )
}
