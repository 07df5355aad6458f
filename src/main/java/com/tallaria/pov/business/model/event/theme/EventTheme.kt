package com.tallaria.pov.business.model.event.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The texts and image of an event's cover screen.
 */
@Parcelize
data class EventTheme(
    val title: String?,
    val subtitle: String?,
    val buttonText: String?,
    val image: String?,
) : Parcelable
