/*
 * Holds the event form's mutable, mostly nullable state as a Parcelable data class. It compares an
 * original copy with an edited one field by field in fieldsDiff, and by tier and guest count in
 * isUpgradeFrom.
 */
package com.tallaria.pov.features.eventCreation.creation.model

import android.os.Parcelable

import com.tallaria.pov.business.model.event.EventCategory
import com.tallaria.pov.business.model.event.EventTier

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Unset fields stay null, maxGuests starts at the MINI limit, and tier and isEditMode must be
 * supplied.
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
    var maxGuests: Int = EventTier.MINI_MAX_GUESTS,
    var guestsCanViewGallery: Boolean? = null,
    var isEditMode: Boolean,
    var wasImageModified: Boolean = false,
    var tier: EventTier,
    var category: EventCategory = EventCategory.OTHER,
) : Parcelable {
    companion object
}

/**
 * The fields an edit changed, by name, each as "before->after".
 */
fun fieldsDiff(original: EventDetails, updated: EventDetails): Map<String, String?> {
    val before = original.fields()
    // Both maps have the same keys, so before[name] is always present. A maxGuests change from 50
    // to 100 yields "50->100", and a null value prints as "null".
    return updated.fields().filter { (name, value) -> before[name] != value }
        .mapValues { (name, value) -> "${before[name]}->$value" }
}

/**
 * An edit is a paid upgrade when it raises the tier or the guest count.
 */
fun isUpgradeFrom(updated: EventDetails, original: EventDetails): Boolean =
    updated.tier > original.tier || updated.maxGuests > original.maxGuests

/**
 * Dates are compared as epoch milliseconds, and tier and category by their id and value. The
 * fields id, createdAt, upgradeId, wasImageModified and isEditMode never appear in a diff.
 */
private fun EventDetails.fields(): Map<String, Any?> = mapOf(
    "name" to name,
    "image" to image,
    "title" to title,
    "subtitle" to subtitle,
    "buttonText" to buttonText,
    "endDate" to endDate?.time,
    "revealDelay" to revealDelay,
    "photoFilter" to photoFilter,
    "photosPerPerson" to photosPerPerson,
    "maxGuests" to maxGuests,
    "guestsCanViewGallery" to guestsCanViewGallery,
    "tier" to tier.id,
    "category" to category.value,
)
