/*
 * Describes a new episode and turns it into the nested map written as a Firestore document. Some
 * inputs are written under more than one key, and a few values are fixed by toMap rather than
 * taken from the caller.
 */
package com.tallaria.pov.core.firestore.model.request

import com.google.firebase.firestore.FieldValue
import java.util.Date

/**
 * A new episode document with its camera details and theme.
 */
data class CreateEpisodeRequest(
    val id: String,
    val creator: String,
    val creatorUsername: String,
    val title: String,
    val thumbnail: String,
    val povMaxParticipants: Int,
    val cameraTitle: String,
    val cameraSubtitle: String,
    val cameraButtonTitle: String,
    val endDate: Date,
    val revealDelay: Int,
    val photosPerPerson: Int,
    val guestsCanViewGallery: Boolean,
    val photoFilter: String,
    val tier: String,
    val voicemailEnabled: Boolean,
) {
    /**
     * privacy is always "public" and android is always true. createdAt is a server timestamp at
     * both the top level and in cameraDetails. povMaxParticipants is also written as
     * cameraDetails.maxGuests, title as cameraDetails.name, and thumbnail as both
     * cameraDetails.image and theme.image. For example, title "Party" with cameraTitle "Smile"
     * gives name "Party", title "Smile" and theme.title "Smile".
     */
    fun toMap(): Map<String, Any> = mapOf(
        "id" to id,
        "creator" to creator,
        "creatorUsername" to creatorUsername,
        "title" to title,
        "thumbnail" to thumbnail,
        "privacy" to "public",
        "android" to true,
        "povMaxParticipants" to povMaxParticipants,
        "createdAt" to FieldValue.serverTimestamp(),
        "cameraDetails" to mapOf(
            "id" to id,
            "name" to title,
            "title" to cameraTitle,
            "subtitle" to cameraSubtitle,
            "image" to thumbnail,
            "endDate" to endDate,
            "revealDelay" to revealDelay,
            "maxGuests" to povMaxParticipants,
            "photosPerPerson" to photosPerPerson,
            "guestsCanViewGallery" to guestsCanViewGallery,
            "photoFilter" to photoFilter,
            "tier" to tier,
            "voicemailEnabled" to voicemailEnabled,
            "createdAt" to FieldValue.serverTimestamp(),
            "theme" to mapOf(
                "title" to cameraTitle,
                "subtitle" to cameraSubtitle,
                "image" to thumbnail,
                "button" to mapOf("title" to cameraButtonTitle),
            ),
        ),
    )
}
