/*
 * Shows an untitled, non-cancelable dialog inflated from dialog_timer and starts a
 * DialogCountdownTimer on it; from then on the timer is the only thing that closes it. onTimeout
 * is passed through unchanged. The class keeps no state, so each call makes a new dialog and a new
 * timer.
 */
package app.di;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.binding.ActionBinding;

/**
 * The countdown shown before the alarm is armed. DialogCountdownTimer ticks the seconds into the
 * dialog, dismisses it when the time is up and then calls onTimeout.
 */
public final class TimerDialog {

    public final void showTimerDialog(Activity activity, Function0<Unit> onTimeout) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With no cancel, neither the back key nor an outside tap can dismiss it before the
        // countdown ends.
        dialog.setCancelable(false);

        ActionBinding binding = ActionBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_timer, null));
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            // The window takes the full width and its content's height, centred. The transparent
            // background replaces the default dialog frame, so the layout's own background shows.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.show();
        // The timer starts only after show(), so its first tick writes into a dialog that is
        // already visible.
        new DialogCountdownTimer(binding, activity, dialog, onTimeout).start();
    }
}
