package com.tallaria.pov.shared.logs

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

private const val TAG = "POV"

/**
 * Records a handled failure with its message and extra data; here the record goes to the log.
 */
fun recordToCrashlytics(t: Throwable, message: String, data: Map<String, Any?> = emptyMap()) {
    Log.e(TAG, if (data.isEmpty()) message else "$message $data", t)
}

fun Throwable.recordToCrashlytics(message: String? = null, reason: String? = null) {
    recordToCrashlytics(this, message ?: reason.orEmpty())
}

fun <T> recordOnFailure(result: Result<T>, message: () -> String): Result<T> =
    result.onFailure { recordToCrashlytics(it, message()) }

fun <T> Result<T>.recordOnFailure(message: (Throwable) -> String): Result<T> =
    onFailure { recordToCrashlytics(it, message(it)) }

/**
 * Records a failure of the flow and ends it without rethrowing.
 */
fun <T> Flow<T>.recordCatch(message: (Throwable) -> String): Flow<T> =
    catch { recordToCrashlytics(it, message(it)) }
