/*
 * Groups the app's read and write timeout limits, both 15 seconds, under Firebase.
 */
package com.tallaria.pov.shared

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object AppDefaults {

    object Firebase {
        val readTimeoutLimit: Duration = 15.seconds
        val writeTimeoutLimit: Duration = 15.seconds
    }
}
