/*
 * Switches the controller's torch off when its camera reports a flash unit, then runs
 * CancelDiscoCallbacks on the main dispatcher.
 */
package app.di

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TorchOffCoroutine(
    private val torch: FlashController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Switches the torch off only when the camera reports a flash unit.
        try {
            val cameraId = torch.cameraId
            // Without a camera id nothing is switched, yet the main-thread step below still runs.
            if (cameraId != null) {
                val characteristics = torch.cameraManager?.getCameraCharacteristics(cameraId)
                if (characteristics != null &&
                    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                ) {
                    torch.cameraManager?.setTorchMode(cameraId, false)
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        // withContext suspends until that block finishes on Main.
        withContext(Dispatchers.Main, CancelDiscoCallbacks(torch, null) as suspend CoroutineScope.() -> Unit)
    }
}
