package com.tallaria.pov.domain.usecase.time

import android.os.CountDownTimer

import com.tallaria.pov.business.model.time.POVTimeMillis
import com.tallaria.pov.business.model.time.timeMillisOf
import com.tallaria.pov.business.model.time.toTimeMillis

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose

private const val TICK_TIME = 1000L

/**
 * Starts new [CountDownTimer] and emits flow of informing about mills left.
 * When [CountDownTimer.onFinish] is called emits zero and closes flow.
 */
internal fun startCountdownFlow(
    countFrom: POVTimeMillis,
): Flow<POVTimeMillis> = callbackFlow {
    // Each collection of the flow starts its own timer.
    val counter = object : CountDownTimer(countFrom.value, TICK_TIME) {
        override fun onTick(millisUntilFinished: Long) {
            trySend(millisUntilFinished.toTimeMillis())
        }

        override fun onFinish() {
            // Zero is sent explicitly so collectors see the end value before the flow completes.
            trySend(timeMillisOf { 0L })
            close()
        }
    }.start()
    // Stops the timer when the collector cancels, so no ticks follow.
    awaitClose { counter.cancel() }

}
