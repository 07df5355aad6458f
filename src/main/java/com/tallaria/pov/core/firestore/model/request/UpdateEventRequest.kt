/*
 * Turns a partial episode update into the field map handed to Firestore. Each non-null property
 * adds one entry. Camera and theme settings use dotted paths into the nested cameraDetails object,
 * and every map also gets a server-set updatedAt.
 */
package com.tallaria.pov.core.firestore.model.request

import com.google.firebase.firestore.FieldValue
import java.util.Date

/**
 * Partial update of the episode [id]: a null field means "leave unchanged", so only the fields
 * that were set are sent.
 */
data class UpdateEventRequest(
    val id: String,
    val title: String? = null,
    val thumbnail: String? = null,
    val povMaxParticipants: Int? = null,
    val cameraTitle: String? = null,
    val cameraSubtitle: String? = null,
    val cameraName: String? = null,
    val cameraImage: String? = null,
    val cameraEndDate: Date? = null,
    val cameraRevealDelay: Int? = null,
    val cameraMaxGuests: Int? = null,
    val cameraPhotoFilter: String? = null,
    val cameraGuestsCanViewGallery: Boolean? = null,
    val cameraPhotosPerPerson: Int? = null,
    val cameraTier: String? = null,
    val cameraVoicemailEnabled: Boolean? = null,
    val cameraThemeTitle: String? = null,
    val cameraThemeSubtitle: String? = null,
    val cameraThemeImage: String? = null,
    val cameraThemeButtonTitle: String? = null,
) {
    /**
     * The id is never put in the map, since it names the document rather than a field. An all-null
     * request still yields one entry, updatedAt.
     */
    fun toMap(): Map<String, Any> = buildMap {
        title?.let { put("title", it) }
        thumbnail?.let { put("thumbnail", it) }
        povMaxParticipants?.let { put("povMaxParticipants", it) }
        // In a Firestore update, a dotted key targets only that nested subfield and leaves the
        // other cameraDetails fields alone. For example, setting only cameraTier gives
        // {"cameraDetails.tier": tier, "updatedAt": sentinel}.
        cameraTitle?.let { put("cameraDetails.title", it) }
        cameraSubtitle?.let { put("cameraDetails.subtitle", it) }
        cameraName?.let { put("cameraDetails.name", it) }
        cameraImage?.let { put("cameraDetails.image", it) }
        cameraEndDate?.let { put("cameraDetails.endDate", it) }
        cameraRevealDelay?.let { put("cameraDetails.revealDelay", it) }
        cameraMaxGuests?.let { put("cameraDetails.maxGuests", it) }
        cameraPhotoFilter?.let { put("cameraDetails.photoFilter", it) }
        cameraGuestsCanViewGallery?.let { put("cameraDetails.guestsCanViewGallery", it) }
        cameraPhotosPerPerson?.let { put("cameraDetails.photosPerPerson", it) }
        cameraTier?.let { put("cameraDetails.tier", it) }
        cameraVoicemailEnabled?.let { put("cameraDetails.voicemailEnabled", it) }
        cameraThemeTitle?.let { put("cameraDetails.theme.title", it) }
        cameraThemeSubtitle?.let { put("cameraDetails.theme.subtitle", it) }
        cameraThemeImage?.let { put("cameraDetails.theme.image", it) }
        cameraThemeButtonTitle?.let { put("cameraDetails.theme.button.title", it) }
        // serverTimestamp() is a sentinel that the Firestore server replaces with its own time at
        // write, so the device clock plays no part.
        put("updatedAt", FieldValue.serverTimestamp())
    }
}
