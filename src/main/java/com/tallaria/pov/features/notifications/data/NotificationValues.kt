/*
 * Groups notification constants: two fixed notification ids, mode codes matching
 * NotificationMode's values, and two channel definitions that each pair an id and name with a
 * NotificationManagerCompat importance level.
 */
package com.tallaria.pov.features.notifications.data

import androidx.core.app.NotificationManagerCompat

object NotificationValues {

    object Ids {
        const val EVENT = 151515
        const val FIREBASE = 202020
    }

    sealed class Mode(val value: Int) {
        data object Silently : Mode(1)
        data object WakeUp : Mode(0)
    }

    /**
     * Sealed, so only the two objects below exist and a when over Channel needs no else branch.
     */
    sealed class Channel(
        val id: String,
        val name: String,
        val importance: Int
    ) {
        data object HighImportance : Channel(
            id = "POVHighImpChannelId",
            name = "POVHighImpChannelName",
            importance = NotificationManagerCompat.IMPORTANCE_HIGH
        )

        data object LowImportance : Channel(
            id = "POVLowImpChannelId",
            name = "POVLowImpChannelName",
            importance = NotificationManagerCompat.IMPORTANCE_LOW
        )

    }
}
