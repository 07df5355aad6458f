package com.tallaria.pov.shared_ui.arch.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs request in the ViewModel's scope: onStart first, then onFinish once it ends, then onSuccess
 * with its result or onError with what it threw. Cancellation calls neither.
 */
fun <T> ViewModel.launchRequest(
    onStart: () -> Unit = {},
    onFinish: () -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onSuccess: (T) -> Unit = {},
    request: suspend () -> T,
): Job = viewModelScope.launch {
    onStart()
    val result = try {
        Result.success(request())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    } finally {
        onFinish()
    }
    result.fold(onSuccess, onError)
}
