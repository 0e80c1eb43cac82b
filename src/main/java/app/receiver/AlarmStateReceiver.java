package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity;

/**
 * MainActivity's receiver of the alarm service's broadcasts. ALARM_TRIGGERED shows the alert
 * screen; SERVICE_STOPPED while the alert screen is shown (the alarm ran its time out) moves on to
 * the deactivated screen, as "turn off" does. Navigation happens only while the activity is at
 * least started; on return the dashboard's onResume routes to the alert screen itself.
 */
public final class AlarmStateReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public final int kind;

    public AlarmStateReceiver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        NavController navController = activity.getNavController();
        if (navController == null || !activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        NavDestination current = navController.getCurrentDestination();
        boolean onAlert = current != null && current.getId() == R.id.alertFragment;
        if ("ALARM_TRIGGERED".equals(intent.getAction())) {
            if (!onAlert) {
                navController.navigate(R.id.alertFragment);
            }
        } else if ("SERVICE_STOPPED".equals(intent.getAction())) {
            if (onAlert) {
                navController.navigate(R.id.action_alertFragment_to_alarmDeactivatedFragment);
            }
        }
    }
}
