package com.tallaria.pov.core.realtime_database.ext

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.Query
import com.tallaria.pov.core.realtime_database.model.Identifiable
import com.tallaria.pov.shared.AppDefaults
import com.tallaria.pov.shared.logs.recordToCrashlytics
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration

/**
 * Query [this] [DatabaseReference] using [onPath] then convert it to [T].
 *
 * If any error occurs, just return [defaultValue]
 */
suspend inline fun <reified T> DatabaseReference.safeRunQuery(
    onPath: String,
    defaultValue: T,
) = run {
    // Any failure is logged and replaced by defaultValue, including a failed read after resume's
    // retries, a conversion error or missing data.
    runCatching {
        child(onPath)
            .resume()
            // Converting the `DataSnapshot` to `T`
            .getValue(object : GenericTypeIndicator<T>() {})
            // If result is null, fail -- because it MUST not be null
            ?: throw IllegalArgumentException("Query cannot resume with a null value")
    }.onFailure {
        // On record log:
        it.recordToCrashlytics("Realtime query failed -- path: $onPath")
    }.getOrNull() ?: defaultValue
}

/**
 * Query [this] [DatabaseReference] using [onPath] then convert it to [T].
 *
 * Just like [safeRunQuery] but without interception. __Thrown any exception if occurs__
 */
@Suppress("RedundantNullableReturnType") // It depends on [T], so we shall keep this [nullable]
suspend inline fun <reified T> DatabaseReference.runQuery(
    onPath: String,
): T? {
    // The snapshot is kept so its key, the last segment of onPath, can become the id.
    val snapshot = child(onPath).resume()
    // Missing data throws here instead of returning null; runNullableQuery covers the case where
    // absence is expected.
    return (snapshot
        // Converting the `DataSnapshot` to `T`
        .getValue(object : GenericTypeIndicator<T>() {})
        // If result is null, crash app -- because it MUST not be null
        ?: throw IllegalArgumentException("Query cannot resume with a null value"))
            // Also set its id: only if [T] is an [Identifiable] instance
            .apply { if (this is Identifiable) setId(requireNotNull(snapshot.key) { "Snapshot key MUST not be null" }) }
}

/**
 * List all T on db on path [onPath].
 *
 * @param onPath the reference path to run the [Query]
 * @param queryAction the Query block to apply on it.
 */
suspend inline fun <reified T> DatabaseReference.runListing(
    onPath: String,
    queryAction: (Query).() -> Query = { this },
): List<T> {
    // queryAction runs before resume, so ordering and limits shape the single read.
    return child(onPath)
        .queryAction()
        .resume()
        .children
        .mapNotNull {
            // Children whose value converts to null are dropped, so the list can be shorter than
            // the number of children.
            it.getValue(object : GenericTypeIndicator<T>() {})?.apply {
                // Also set its id: only if [T] is an [Identifiable] instance
                if (this is Identifiable) {
                    // Each item gets its own child key, not the key of onPath.
                    setId(requireNotNull(it.key) { "Snapshot key MUST not be null" })
                }
            }
        }
}

/**
 * Query [this] [DatabaseReference] using [onPath] then convert it to [T].
 *
 * Returns null when there is no data at [onPath].
 */
@Suppress("RedundantNullableReturnType")
suspend inline fun <reified T> DatabaseReference.runNullableQuery(onPath: String): T? {
    val snapshot = child(onPath).resume()
    // When there is no data, null is returned and no id is set.
    return snapshot
        .getValue(object : GenericTypeIndicator<T>() {})
        // Also set its id: only if [T] is an [Identifiable] instance
        ?.apply { if (this is Identifiable) setId(requireNotNull(snapshot.key) { "Snapshot key MUST not be null" }) }
}

/**
 * Wrapper arround [DatabaseReference.updateChildren] to set automatic [timeoutLimit]
 */
suspend fun DatabaseReference.awaitUpdateChildren(
    update: Map<String, Any?>,
    timeoutLimit: Duration = AppDefaults.Firebase.writeTimeoutLimit,
) {
    // Throws TimeoutCancellationException if the write is not acknowledged within timeoutLimit.
    withTimeout(timeout = timeoutLimit) {
        updateChildren(update).await()
    }
}
