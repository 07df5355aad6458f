/*
 * Serializable bundle of event notification data; the upload counts and both Long date fields are
 * nullable, so each may be absent.
 */
package com.tallaria.pov.features.notifications.data

import kotlinx.serialization.Serializable

@Serializable
data class EventNotificationParams(
    val title: String,
    val imageURL: String?,
    val eventId: String,
    val eventNodeId: String,
    val eventURL: String,
    val uploadsCount: Int?,
    val maxUploadsCount: Int?,
    val cameraCloseDate: Long?,
    val galleryRevealDate: Long?
)
