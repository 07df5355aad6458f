package com.tallaria.pov.core.storage.request

import java.io.File

/**
 * A photo to store for an event. Callers of two generations build it: the older names (hostUid,
 * eventKey, fileName) fill the newer ones (eventHostUid, eventUid, id).
 */
data class UploadFileRequest(
    val file: File,
    val hostUid: String? = null,
    val eventKey: String? = null,
    val eventNodeId: String? = null,
    val fileName: String? = null,
    val id: String = requireNotNull(fileName) { "A file needs an id" },
    val eventUid: String = requireNotNull(eventKey) { "A file needs its event" },
    val eventHostUid: String = hostUid.orEmpty(),
    val uploaderUid: String? = null,
    val uploaderUsername: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
)
