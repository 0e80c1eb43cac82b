package app.di;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatTextView;

import ui.binding.ActionBinding;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment;

import kotlin.jvm.functions.Function0;

/**
 * A custom implementation of [CountDownTimer] that updates a TextView on each tick
 * and dismisses a dialog when the countdown finishes.
 *
 * This is typically used for temporary UI dialogs (e.g., short timeouts, loading screens)
 * that automatically close after a set duration.
 *
 * ### Features:
 * - Updates a [TextView] with the remaining seconds
 * - Dismisses the provided dialog after the timeout
 */
public final class DialogCountdownTimer extends CountDownTimer {
    public final Activity $activity;
    public final Dialog $dialog;
    public final Function0 $onTimeout;
    public final ActionBinding textHolder;

    public DialogCountdownTimer(ActionBinding actionBinding, Activity activity, Dialog dialog, Function0 adCloseCallback) {
        // Counts down six seconds with one tick per second. Integer division truncates the
        // display, so 5999 ms left shows 5.
        super(6000L, 1000L);
        this.textHolder = actionBinding;
        this.$activity = activity;
        this.$dialog = dialog;
        this.$onTimeout = adCloseCallback;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ((AppCompatTextView) this.textHolder.startIcon).setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public final void onFinish() {
        // If the activity is finishing or destroyed, nothing happens. The dialog stays open,
        // onTimeout is not called and the dashboard flag is not set.
        if (!this.$activity.isFinishing() && !this.$activity.isDestroyed()) {
            if (this.$dialog.isShowing()) {
                this.$dialog.dismiss();
            }
            this.$onTimeout.invoke();
            DashboardFragment.Companion.setDialog(true);
        }
    }
}
