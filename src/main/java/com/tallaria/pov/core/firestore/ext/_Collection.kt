package com.tallaria.pov.core.firestore.ext

import com.google.firebase.firestore.CollectionReference
import com.tallaria.pov.core.firestore.model.Values
import com.tallaria.pov.shared.logs.recordOnFailure
import kotlin.time.Duration
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout

/**
 * Gets a single value from Firebase, parses it into [T]. Failures are recorded and turned into null.
 *
 * @param T: Class that we hope to get the value into
 * @param documentPath: path of document to fetch value from
 * @param timeout: time before firestore times out and throws an exception (default [Values.Timeout] [Values.Timeout.read])
 *
 * @return: [T] if found and successfully parsed, null otherwise
 */
suspend inline fun <reified T> CollectionReference.awaitValueOrNull(
    documentPath: String,
    timeout: Duration = Values.Timeout.read
): T? {
    // Built before the request so the failure message names the full collection and document path.
    val requestReference = "$path/$documentPath"
    return recordOnFailure(
        runCatching {
            // The timeout covers the whole fetch and parse. A timeout, a missing document or a
            // failed parse is caught by runCatching, recorded and returned as null.
            withTimeout(timeout) { // throws TimeoutCancellationException
                document(documentPath)
                    .get()
                    .await()
                    .toObject(T::class.java)
                    ?: throw IllegalArgumentException("Reference path has null value or doesn't exist")
            }
        }
    ) { "Failed to get value for $requestReference" }
        .getOrNull()
}
