package com.tallaria.pov.features.eventCreation.creation.model

import android.os.Parcelable

import com.tallaria.pov.business.model.event.EventCategory
import com.tallaria.pov.business.model.event.EventTier

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in a Bundle; isEditMode and tier must always be given, while
 * maxGuests defaults to 10 and category to OTHER.
 */
@Parcelize
data class EventDetails(
    var id: String? = null,
    var name: String? = null,
    var image: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var buttonText: String? = null,
    var createdAt: Date? = null,
    var upgradeId: String? = null,
    var endDate: Date? = null,
    var revealDelay: Int? = null,
    var photoFilter: String? = null,
    var photosPerPerson: Int? = null,
    var maxGuests: Int = 10,
    var guestsCanViewGallery: Boolean? = null,
    var isEditMode: Boolean,
    var wasImageModified: Boolean = false,
    var tier: EventTier,
    var category: EventCategory = EventCategory.OTHER,
) : Parcelable {
    companion object
}
