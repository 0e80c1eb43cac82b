package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import torch.DiscoTickRunnable;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * A utility class for managing flashlight effects in the application.
 *
 * This class handles different flashlight modes, including toggling the torch on and off,
 * and running a "disco" mode that continuously toggles the flashlight to create a flashing effect.
 *
 */
public final class FlashController {
    /**
     * A null cameraId or cameraManager is treated as no flash, and methods return without error.
     */
    public CameraManager cameraManager;
    public String cameraId;
    public Handler handler;
    public Runnable discoRunnable;
    /**
     * Keeps a second disco loop from starting. It is set before the first post and cleared before
     * the torch coroutine is launched.
     */
    public boolean discoRunning;

    /**
     * Sets the flashlight mode based on the provided mode string.
     *
     * The default mode label stops a running disco effect and uses the plain torch;
     * any other value turns the torch off and starts the disco effect.
     * The chosen mode is stored in the alarm settings.
     *
     * @param context The activity used for resources and [SharedPreferences].
     * @param mode The selected flash mode label.
     * @param fragment The fragment whose scope runs the torch coroutine in default mode.
     */
    public final void setFlashMode(Activity context, String mode, Fragment fragment) {
        Intrinsics.checkNotNullParameter(mode, "value");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Without a camera id, neither the mode nor the stored preference changes.
        if (cameraId != null) {
            if (Intrinsics.areEqual(mode, context.getString(R.string.defaults))) {
                // CancelDiscoCallbacks is launched on the IO dispatcher only when disco was running.
                if (discoRunning) {
                    discoRunning = false;
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelDiscoCallbacks(this, null));
                }
                try {
                    SharedPreferences.Editor edit = context.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE).edit();
                    // A fixed key is stored rather than the localized label, so the saved setting
                    // does not depend on the display language.
                    edit.putString("flash_mode", "flash_default");
                    edit.apply();
                    String id = this.cameraId;
                    if (id != null) {
                        CameraManager manager = this.cameraManager;
                        CameraCharacteristics characteristics;
                        if (manager != null) {
                            characteristics = manager.getCameraCharacteristics(id);
                        } else {
                            characteristics = null;
                        }
                        // The torch coroutine starts only when FLASH_INFO_AVAILABLE is true. A
                        // missing or false value skips it silently.
                        if (characteristics != null
                                && Intrinsics.areEqual(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE),
                                Boolean.TRUE)) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TorchOnCoroutine(this, id));
                        }
                    }
                } catch (CameraAccessException e) {
                    // Camera access failures are only logged, and the preference written above
                    // stays in place.
                    e.printStackTrace();
                }
            } else {
                // Any label other than the default selects disco, and the steady torch is switched
                // off first.
                turnOffTorch();
                SharedPreferences.Editor edit2 = context.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE).edit();
                edit2.putString("flash_mode", "flash_disco");
                edit2.apply();
                // A repeated disco request saves the preference again but never starts a second
                // handler or runnable.
                if (!discoRunning) {
                    discoRunning = true;
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The handler and runnable are kept on the controller so that
                    // CancelDiscoCallbacks can remove this same runnable later.
                    this.handler = handler;
                    Runnable runnable = new DiscoTickRunnable(this, 1);
                    discoRunnable = runnable;
                    handler.post(runnable);
                }
            }
        }
    }

    /**
     * Switches the torch off only when an id, a manager and a flash unit are all present. Camera
     * access errors are logged, not thrown.
     */
    public final void turnOffTorch() {
        try {
            String id = this.cameraId;
            if (id != null) {
                CameraManager cameraManager = this.cameraManager;
                CameraCharacteristics characteristics;
                if (cameraManager != null) {
                    characteristics = cameraManager.getCameraCharacteristics(id);
                } else {
                    characteristics = null;
                }
                if (characteristics != null
                        && Intrinsics.areEqual(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE),
                        Boolean.TRUE)) {
                    cameraManager.setTorchMode(id, false);
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
