package com.tallaria.pov.business.model.submissions

import com.tallaria.pov.business.model.time.POVTimestamp

/**
 * A photo of an event's gallery: the constructor takes the names of the stored data, the
 * properties give the names the app reads.
 */
data class POVFile(
    val id: String,
    val name: String,
    val userName: String,
    val userUid: String,
    val path: String,
    val timestamp: POVTimestamp,
) {
    val key: String get() = id
    val creatorName: String get() = name
    val creatorUsername: String get() = userName
    val creatorUid: String get() = userUid
    val urlRef: String get() = path
    val uploadTime: POVTimestamp get() = timestamp
}
