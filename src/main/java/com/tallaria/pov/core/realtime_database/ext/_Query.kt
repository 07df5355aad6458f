package com.tallaria.pov.core.realtime_database.ext

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.Query
import com.tallaria.pov.core.realtime_database.model.query.QueryLimit
import com.tallaria.pov.shared.AppDefaults
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration

/**
 * <a href="https://firebase.google.com/docs/reference/kotlin/com/google/firebase/database/Query">
 * Query
 * </a> offers a variety of methods for slicing and dicing your data
 * into a set meeting certain parameters
 *
 * On this version of __Resume__, the implementation already wrap on [Result].
 *
 * Retries up to [maxRetry] times until one attempt succeeds.
 */
suspend fun Query.resume(
    maxRetry: Int = 3,
    timeoutLimit: Duration = AppDefaults.Firebase.readTimeoutLimit,
): DataSnapshot = run {
    // This stays null only when maxRetry is zero or less; then no attempt runs and the call throws
    // IllegalArgumentException.
    var response: Result<DataSnapshot>? = null // Holds the latest attempt's Result
    for (attempt in 0 until maxRetry) {
        response = kotlin.runCatching {
            // The timeout applies to each attempt, so with the defaults a call can wait up to 3 ×
            // readTimeoutLimit. runCatching catches a timeout, which counts as a failed attempt.
            withTimeout(timeout =  timeoutLimit) { get().await() }
        }
        // Attempts follow each other with no delay; if all fail, the last exception is the one
        // thrown.
        if (response.isSuccess) break // Stop loop if Result.isSuccess is true
    }
    // Throw any error if occurs
    response?.getOrThrow()
        ?: throw IllegalArgumentException("Query resume response MUST have one Result value")
}

/**
 * Automatically run [this] as [Query] and collect its result as [T].
 * By execution [Query.resume] and convert it to [T].
 */
@Suppress("RedundantNullableReturnType")
suspend inline fun <reified T> Query.resumeValue(): T =
    resume()
        .getValue(object : GenericTypeIndicator<T>() {})
        // If result is null, crash app -- because it MUST not be null
        ?: throw IllegalArgumentException("Query cannot resume with a null value")

/**
 * Automatically run [this] as [Query] and collect its result as [Map].
 * By execution [Query.resume] and convert it to [Map]
 */
suspend fun Query.resumeMap(): Map<String, Any> =
    resume()
        .children
        .associate { it.key to it.value }
        .mapNotNull { (key, value) -> if(key == null || value == null) null else key to value }
        .toMap()

/**
 * Execute any [QueryLimit] configuration to [this] [Query]
 */
fun Query.limitTo(
    queryLimit: QueryLimit,
): Query = when (queryLimit) {
    is QueryLimit.None -> this
    is QueryLimit.First -> limitToFirst(queryLimit.value)
    is QueryLimit.Last -> limitToLast(queryLimit.value)
}

/**
 * Executes `startAfter()` as goal only if [value] is not null.
 */
fun Query.startAfterNotNull(
    value: Number?,
): Query {
    // Null means no cursor, for example on a first page, so the query is returned unchanged.
    return if (value == null) this
    else startAfter(value.toDouble()) ?: this
}

/**
 * Executes `endBefore()` only if [value] is not null.
 */
fun Query.endBeforeNotNull(
    value: Number?,
): Query = if (value == null) this else endBefore(value.toDouble())
