/*
 * Suspending function that waits three seconds, then calls the stored callback.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedInvoke(
    private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking; cancellation here skips the callback.
        delay(3000L)
        callback()
    }
}
