/*
 * Ties a flow of one-off events to the composition and the host lifecycle, restarting collection
 * when the flow or the lifecycle owner changes.
 */
package com.tallaria.pov.shared_ui.compose.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects the events while the lifecycle is at least STARTED and hands each one to handleEvent.
 */
@Composable
fun <T> SingleEventEffect(event: Flow<T>, handleEvent: (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keeps the latest handler without restarting the effect, so a new lambda on recomposition
    // does not resubscribe.
    val currentHandleEvent by rememberUpdatedState(handleEvent)
    LaunchedEffect(event, lifecycleOwner) {
        // Collection is cancelled when the lifecycle drops below STARTED and starts again on
        // return.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            event.collect { currentHandleEvent(it) }
        }
    }
}
