package com.tallaria.pov.features.notifications.ext

import android.content.BroadcastReceiver
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Helper function to allow long blocking jobs inside `onReceive` method. Behavior of the short
 * version is by design as `onReceive` has to be executed synchronously and fast.
 * For more info read [BroadcastReceiver] description and `goAsync` JavaDocs.
 *
 * How to use:
 * ```
 * override fun onReceive(context: Context, intent: Intent) {
 *     goAsync {
 *         // Perform any suspendable work ...
 *     }
 * }
 * ```
 */
internal fun BroadcastReceiver.goAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    // Capture PendingResult before broadcast code finished
    val pendingResult: BroadcastReceiver.PendingResult = goAsync()
    // Launch global scope so it isn't affected by broadcast receiver lifecycle
    GlobalScope.launch(context) {
        try {
            // Because of finally, the pending result is finished even if block throws. Without it
            // the broadcast would stay open until the system gives up on it. The system still
            // limits how long it stays pending, so block should not run indefinitely.
            block()
        } finally {
            // Make sure to finish PendingResult once we done
            pendingResult.finish()
        }
    }
}
