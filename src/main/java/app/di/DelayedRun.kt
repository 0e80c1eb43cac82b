/*
 * Waits three seconds inside the calling coroutine, then runs the given callback.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedRun(
    private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the coroutine during this wait means the callback never runs.
        delay(3000L)
        callback()
    }
}
