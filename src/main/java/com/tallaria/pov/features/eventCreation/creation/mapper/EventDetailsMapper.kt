/*
 * Converts between the editable EventDetails form model and domain types. mapToDomain builds an
 * EventCreationInfo for saving, and mapToPresentation fills an EventDetails from an existing
 * POVEvent so it can be edited.
 */
package com.tallaria.pov.features.eventCreation.creation.mapper

import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.features.eventCreation.creation.model.EventDetails

/**
 * Every field marked with !! must be filled, or a NullPointerException is thrown, so call this
 * only once the form is complete. The creator id and username come from the caller because
 * EventDetails has no such fields.
 */
fun EventDetails.mapToDomain(creatorId: String, creatorUsername: String) = EventCreationInfo(
    id = id!!,
    creatorId = creatorId,
    creatorUsername = creatorUsername,
    title = title!!,
    subtitle = subtitle!!,
    buttonText = buttonText!!,
    name = name!!,
    image = image!!,
    createdAt = createdAt,
    endDate = endDate!!,
    revealDelay = revealDelay!!,
    maxGuests = maxGuests,
    photosPerPerson = photosPerPerson!!,
    guestsCanViewGallery = guestsCanViewGallery!!,
    photoFilter = photoFilter!!,
    tier = tier,
    category = category,
    wasImageModified = wasImageModified,
    isEditMode = isEditMode,
)

/**
 * The result is always in edit mode, with the event's key as its id and its title as its name. A
 * missing theme leaves title, subtitle and buttonText null, and upgradeId and wasImageModified
 * keep their defaults.
 */
fun POVEvent.mapToPresentation() = EventDetails(
    id = key,
    name = title,
    image = thumbnailUrl,
    title = theme?.title,
    subtitle = theme?.subtitle,
    buttonText = theme?.buttonText,
    createdAt = createdAt,
    endDate = endDate.timestamp?.date,
    revealDelay = endDate.revealDelay.intValue,
    maxGuests = maxGuests,
    photosPerPerson = camera.maxShots,
    guestsCanViewGallery = gallery.isPublic,
    photoFilter = gallery.photoFilter.value,
    tier = tier,
    category = category,
    isEditMode = true,
)
