/*
 * Turns an event's end date into a flow of end states: a host choice, finished, or countdowns. A
 * countdown runs first to the end date for the camera, then to end date plus reveal delay for the
 * gallery, each built on StartCountdownTimerUseCase ticks.
 */
package com.tallaria.pov.domain.usecase

import com.tallaria.pov.business.model.time.EventEndDate
import com.tallaria.pov.business.model.time.EventEndType
import com.tallaria.pov.business.model.time.EventRevealDelay
import com.tallaria.pov.business.model.time.POVTimeMillis
import com.tallaria.pov.business.model.time.POVTimestamp
import com.tallaria.pov.business.model.time.isDuring
import com.tallaria.pov.business.model.time.time
import com.tallaria.pov.domain.usecase.time.StartCountdownTimerUseCase
import com.tallaria.pov.presentation.camera.state.CountdownType
import com.tallaria.pov.presentation.camera.state.EventEndState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

class HandleEventEndDateUseCase(
    private val startCountdownTimer: StartCountdownTimerUseCase
) {

    operator fun invoke(endDate: EventEndDate): Flow<EventEndState> = flow {
        // Destructuring follows the component order of EventEndDate: timestamp, reveal delay, end
        // type.
        val (timestamp, delay, type) = endDate

        // Branches are tried top to bottom, so the HOST type matters only while no timestamp is
        // set.
        return@flow when {
            // host needs to provide an end date
            timestamp == null && type == EventEndType.HOST -> emit(EventEndState.HostChoice)
            // no end date has been set, so we are done
            timestamp == null -> emit(EventEndState.Finished)
            // gallery reveal is in the past
            timestamp.withRevealDelay(delay).isInPast() -> emit(EventEndState.Finished)
            // end date is in the past, but reveal date is not
            timestamp.isInPast() ->
                emitAll(startCountdownForGallery(galleryRevealTime = timestamp.withRevealDelay(delay)))
            // camera reveal and gallery reveal might still happen
            else -> emitAll(startCountdownForCamera(timestamp, delay))
        }
    }

    private fun startCountdownForCamera(
        endDate: POVTimestamp,
        revealDelay: EventRevealDelay
    ): Flow<EventEndState> {
        // A zero delay means the gallery reveals at the end date itself, so no second countdown
        // follows.
        val shouldCountdownForGalleryAfter = revealDelay.time != 0

        return startCountdownTimer(endDate)
            .map {
                when {
                    // A zero tick ends everything only without a gallery phase; otherwise a zero
                    // CAMERA countdown is emitted and the gallery countdown takes over.
                    it == POVTimeMillis(0L) && !shouldCountdownForGalleryAfter -> EventEndState.Finished
                    else -> EventEndState.Countdown(
                        type = CountdownType.CAMERA,
                        timeLeft = it,
                        inHeartbeatRange = revealDelay.isDuring
                    )
                }
            }
            .onCompletion {
                // Runs once the camera timer flow completes; e.g. end 18:00 with a 30-minute delay
                // counts down to 18:00, then to 18:30.
                if (shouldCountdownForGalleryAfter) {
                    emitAll(startCountdownForGallery(endDate.withRevealDelay(revealDelay)))
                }
            }
    }

    private fun startCountdownForGallery(galleryRevealTime: POVTimestamp): Flow<EventEndState> {
        return startCountdownTimer(galleryRevealTime)
            .map {
                when {
                    // The gallery's zero tick is the final state, mapped to Finished.
                    it == POVTimeMillis(0L) -> EventEndState.Finished
                    else -> EventEndState.Countdown(
                        type = CountdownType.GALLERY,
                        timeLeft = it,
                        inHeartbeatRange = false
                    )
                }
            }
    }
}
