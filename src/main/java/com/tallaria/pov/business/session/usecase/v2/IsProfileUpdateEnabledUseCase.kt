/*
 * Emits whether a profile update is allowed: true at once when no last update is recorded,
 * otherwise false, then true once a one-per-second countdown passes five minutes after that
 * update.
 */
package com.tallaria.pov.business.session.usecase.v2

import com.tallaria.pov.business.session.repository.SessionRepository
import com.tallaria.pov.shared.datetime.model.TimeMillis
import com.tallaria.pov.shared.datetime.model.TimeMillis.Companion.toTimeMillis
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class IsProfileUpdateEnabledUseCase(
  repository: SessionRepository
) {
  /**
   * Read once at construction, so later repository changes are not seen by this instance.
   */
  private val lastUpdateTime = repository.lastProfileUpdate?.toTimeMillis()

  operator fun invoke(): Flow<Boolean> = flow {
    if (lastUpdateTime == null) {
      emit(true)
      return@flow
    }

    val now = TimeMillis.now.duration
    // Example: an update at 10:00:00 ends at 10:05:00; invoked at 10:02:00, the range holds 181
    // whole seconds, so true follows about 181 seconds later.
    val expired = lastUpdateTime.duration + 5.minutes

    // Disabled while the timer runs, enabled again once it completes
    runTimer(
      from = now,
      to = expired
    ).onStart { this@flow.emit(false) }
      .onCompletion { this@flow.emit(true) }
      .collect()
  }

  /**
   * Emits each whole second from [from] to [to], one per second.
   *
   * @param from timer's start time
   * @param to timer's end time
   */
  private fun runTimer(
    from: Duration,
    to: Duration
  ): Flow<Long> = flow {
    // Already past the deadline: one value, no delay, so false then true arrive at once.
    if (from > to) {
      emit(0)
      return@flow
    }

    (from.inWholeSeconds..to.inWholeSeconds)
      .asSequence()
      .asFlow()
      .onEach {
        delay(1.toDuration(DurationUnit.SECONDS))
        emit(it)
      }.collect()
  }
}
