/*
 * Defines two notification modes with integer codes: SILENTLY is 1, WAKE_UP is 0.
 */
package com.tallaria.pov.features.notifications.data

enum class NotificationMode(val value: Int) {
    SILENTLY(1),
    WAKE_UP(0);

}
