package com.tallaria.pov.business.model.event.creation

import android.os.Parcelable
import com.tallaria.pov.business.model.event.EventCategory
import com.tallaria.pov.business.model.event.EventTier
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * What the host filled in for a new camera or for an edit of one (isEditMode), with the guest count
 * the paywall settled on (participantsNumber).
 */
@Parcelize
data class EventCreationInfo(
    val id: String,
    val creatorId: String,
    val creatorUsername: String,
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val name: String,
    val image: String,
    val createdAt: Date?,
    val endDate: Date,
    val revealDelay: Int,
    val maxGuests: Int,
    val photosPerPerson: Int,
    val guestsCanViewGallery: Boolean,
    val photoFilter: String,
    val tier: EventTier,
    val category: EventCategory,
    val wasImageModified: Boolean,
    val isEditMode: Boolean,
    val participantsNumber: Int = maxGuests,
) : Parcelable {
    val thumbnail: String get() = image
    val maxPhotosPerGuest: Int get() = photosPerPerson

    @get:JvmName("isUpdateValue")
    val isUpdate: Boolean get() = isEditMode

    fun isUpdate(): Boolean = isEditMode
}
