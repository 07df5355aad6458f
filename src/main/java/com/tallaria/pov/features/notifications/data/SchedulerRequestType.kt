/*
 * Lists three scheduler request kinds, with a shorthand check for SCHEDULE.
 */
package com.tallaria.pov.features.notifications.data

enum class SchedulerRequestType {
    LAUNCH, SCHEDULE, CANCEL
}

val SchedulerRequestType.isSchedule get() = this == SchedulerRequestType.SCHEDULE
