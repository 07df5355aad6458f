/*
 * Declares the notification scheduling contract: timed or repeating alarms keyed by an id, an
 * immediate launch, and cancelling a scheduled id.
 */
package com.tallaria.pov.features.notifications.scheduler

import com.tallaria.pov.features.notifications.data.NotificationMode

interface NotificationScheduler {
    fun schedule(
        time: Long,
        id: Int,
        mode: NotificationMode,
        encodedParams: String?,
        className: String,
        intervals: Long?
    )

    fun launch(
        encodedParams: String?,
        className: String
    )

    fun cancel(id: Int)
}
