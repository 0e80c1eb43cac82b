package torch;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import app.di.FlashController;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.service.AlarmService;

/**
 * One tick of the disco flash: switches the torch of the owner's flash camera to the other state
 * and posts itself again on the owner's handler, so it runs until that handler's callbacks are
 * removed. kind 0: the owner is an AlarmService; any other value: a FlashController.
 */
public final class DiscoTickRunnable implements Runnable {
    private static final long TICK_MS = 200L;

    public final Object owner;
    public final int kind;
    private boolean torchOn;

    public DiscoTickRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraManager cameraManager;
        String cameraId;
        Handler handler;
        switch (kind) {
            case 0:
                AlarmService service = (AlarmService) owner;
                cameraManager = service.getCameraManager();
                cameraId = service.getTorchCameraId();
                handler = service.getFlashHandler();
                break;
            default:
                FlashController controller = (FlashController) owner;
                // The settings screen clears the flag when disco stops, so a tick already posted
                // does not turn the torch back on.
                if (!controller.discoRunning) {
                    return;
                }
                cameraManager = controller.cameraManager;
                cameraId = controller.cameraId;
                handler = controller.handler;
                break;
        }
        if (cameraManager != null && cameraId != null) {
            torchOn = !torchOn;
            try {
                cameraManager.setTorchMode(cameraId, torchOn);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        if (handler != null) {
            handler.postDelayed(this, TICK_MS);
        }
    }
}
