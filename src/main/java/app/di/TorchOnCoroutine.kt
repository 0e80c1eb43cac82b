/*
 * Waits 100 ms, then switches the torch on for the given camera id.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TorchOnCoroutine(
    private val torch: FlashController,
    private val cameraId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Short pause before switching the torch on.
        delay(100L)
        // Nothing happens if the controller has no camera manager.
        torch.cameraManager?.setTorchMode(cameraId, true)
    }
}
