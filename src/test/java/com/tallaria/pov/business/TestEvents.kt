/*
 * Shared builders for test data. newCamera gives a complete creation form whose end date is
 * computed at call time, one day ahead, and whose defaults of 10 guests and MINI match the
 * guest-count tier rule. guest builds a user from a uid.
 */
package com.tallaria.pov.business

import com.tallaria.pov.business.model.event.EventCategory
import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.business.model.session.POVUser
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * What a host fills in for a new camera, ending in a day.
 */
fun newCamera(id: String, guests: Int = 10, tier: EventTier = EventTier.MINI) = EventCreationInfo(
    id = id,
    creatorId = "host-uid",
    creatorUsername = "hosty",
    title = "Welcome",
    subtitle = "Take your shots",
    buttonText = "Start",
    name = "Anna & Ben",
    image = "https://images.example/cover.jpg",
    createdAt = null,
    endDate = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)),
    revealDelay = 0,
    maxGuests = guests,
    photosPerPerson = 10,
    guestsCanViewGallery = true,
    photoFilter = "disposable",
    tier = tier,
    category = EventCategory.WEDDING,
    wasImageModified = false,
    isEditMode = false,
)

/**
 * The uid is reused in the name and the username, so guests built from different uids stay
 * distinct.
 */
fun guest(uid: String) = POVUser(uid, "Guest $uid", "guest_$uid", null)
