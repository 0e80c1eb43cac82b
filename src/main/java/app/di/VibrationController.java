package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import kotlin.jvm.internal.Intrinsics;

public final class VibrationController {
    public Vibrator vibrator;
    /**
     * Sets the vibration mode of the device based on the provided value.
     *
     * @param context The context to access [SharedPreferences] and resources.
     * @param value The vibration mode label; the default label selects a single short
     * vibration, any other value a strong waveform.
     */
    public final void setVibrationMode(Activity context, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The default label saves vibration_default and vibrates once for 500 ms at the default
        // amplitude (-1).
        if (Intrinsics.areEqual(value, context.getString(R.string.defaults))) {
            SharedPreferences.Editor edit = context.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE).edit();
            edit.putString("vibration_mode", "vibration_default");
            edit.apply();
            Vibrator vibrator = this.vibrator;
            // Without a vibrator, the setting is still saved.
            if (vibrator != null) {
                vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
                return;
            }
            return;
        }
        SharedPreferences.Editor edit2 = context.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE).edit();
        edit2.putString("vibration_mode", "vibration_strong");
        edit2.apply();
        // Three 500 ms pulses separated by 200 ms pauses. Even indexes get amplitude 0 and odd
        // ones 255, so the leading 0 ms entry is a zero-length off step.
        long[] timings = {0, 500, 200, 500, 200, 500};
        int[] amplitudes = new int[6];
        for (int i = 0; i < 6; i++) {
            amplitudes[i] = i % 2 == 0 ? 0 : 255;
        }
        // Repeat index -1 plays the waveform once.
        VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitudes, -1);
        Vibrator vibrator = this.vibrator;
        if (vibrator != null) {
            vibrator.vibrate(effect);
        }
    }
}
