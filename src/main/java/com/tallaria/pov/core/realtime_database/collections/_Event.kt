/*
 * Reads event camera details from the Realtime Database: a single event under the base path, a
 * batch of events by id, or only the end date. The single-event read throws on a null value, while
 * the batch and end-date reads record failures to Crashlytics and return null instead.
 */
package com.tallaria.pov.core.realtime_database.collections

import com.google.firebase.database.GenericTypeIndicator
import com.tallaria.pov.core.realtime_database.RealtimeDatabaseImpl
import com.tallaria.pov.core.realtime_database.ext.resume
import com.tallaria.pov.core.realtime_database.model.Identifiable
import com.tallaria.pov.core.realtime_database.model.response.InstantEventResponse
import com.tallaria.pov.shared.coroutines.mapAsync
import com.tallaria.pov.shared.logs.recordToCrashlytics

internal suspend fun RealtimeDatabaseImpl.getEventDataImpl(): InstantEventResponse {
    val path = withBasePath("instant/cameraDetails")

    val snapshot = databaseRef.child(path)
        .resume()
    // A missing node makes getValue return null, so this throws to the caller rather than
    // returning an empty model.
    val value = requireNotNull(snapshot.getValue(object : GenericTypeIndicator<InstantEventResponse>() {})) {
        "Query cannot resume with a null value"
    }
    // Identifiable models take the snapshot key as their id
    val target: Any = value
    // The check is made through an Any-typed reference, so it compiles whether or not the response
    // type implements Identifiable.
    if (target is Identifiable) {
        target.id = requireNotNull(snapshot.key) { "Snapshot key MUST not be null" }
    }
    return value
}

internal suspend fun RealtimeDatabaseImpl.getEventsDataImpl(ids: List<String>): List<InstantEventResponse> {
    // Failed reads become null and are dropped, so the result may be shorter than ids.
    return ids.mapAsync { eventId ->
        getEventDataOrNull(eventId)
    }.filterNotNull()
}

private suspend fun RealtimeDatabaseImpl.getEventDataOrNull(
    eventId: String
): InstantEventResponse? {
    // Any failure, including a null value, is recorded with the eventId and becomes null, so one
    // bad event does not fail the batch.
    return runCatching {
        val path = "episodes/$eventId/instant/cameraDetails"

        val response = databaseRef.child(path)
            .resume()
            .getValue(object : GenericTypeIndicator<InstantEventResponse>() {})
        // The id comes from the eventId argument, not from the snapshot key.
        requireNotNull(response) { "Query cannot resume with a null value" }
            .copy(id = eventId)
    }.onFailure { exception ->
        recordToCrashlytics(
            exception,
            "Failed to retrieve event data from realtime",
            mapOf("eventId" to eventId)
        )
    }.getOrNull()
}

internal suspend fun RealtimeDatabaseImpl.getEventEndDateImpl(): Long? {
    val path = withBasePath("instant/cameraDetails/endDate")
    val reference = databaseRef

    val value = runCatching {
        val endDate = reference.child(path)
            .resume()
            .getValue(object : GenericTypeIndicator<Any>() {})
        requireNotNull(endDate) { "Query cannot resume with a null value" }
    }.onFailure { exception ->
        recordToCrashlytics(exception, "Realtime query failed -- path: $path")
    }.getOrNull()

    // A numeric value such as 1.7E12 becomes 1700000000000L; a non-numeric value or a failed read
    // gives null.
    return (value as? Number)?.toLong()
}
