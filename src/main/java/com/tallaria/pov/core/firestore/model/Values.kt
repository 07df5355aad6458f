/*
 * Shared Firestore constants; the read timeout is fifteen seconds.
 */
package com.tallaria.pov.core.firestore.model

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object Values {
    object Timeout {
        val read: Duration = 15.seconds
    }
}
