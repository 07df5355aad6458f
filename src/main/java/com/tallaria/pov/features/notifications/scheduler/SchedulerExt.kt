package com.tallaria.pov.features.notifications.scheduler

import com.tallaria.pov.features.notifications.data.NotificationMode
import com.tallaria.pov.shared.datetime.isPast
import com.tallaria.pov.shared.datetime.model.TimeMillis.Companion.toTimeMillis

import kotlin.time.Duration

/**
 * @param encodedParams encoded notification params to be scheduled in [T]
 * @param intervals if not null then launch as repeatable request
 * */
inline fun <reified T> NotificationScheduler.schedule(
    time: Long,
    id: Int,
    mode: NotificationMode,
    encodedParams: String?,
    intervals: Duration? = null
) {
    // A one-shot request for a past time is skipped; a repeating one is still scheduled.
    if (time.toTimeMillis().isPast && intervals == null) {
        return
    }
    // T is passed by simple name only, without its package.
    schedule(
        time = time,
        id = id,
        mode = mode,
        encodedParams = encodedParams,
        className = T::class.simpleName.orEmpty(),
        intervals = intervals?.inWholeMilliseconds
    )
}

/**
 * Sends at once, with no past-time check.
 */
inline fun <reified T> NotificationScheduler.launch(encodedParams: String?) {
    launch(encodedParams, T::class.simpleName.orEmpty())
}
