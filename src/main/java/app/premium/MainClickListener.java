package app.premium;

import android.view.View;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.floatingDialog.DialogPremiumTwo;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.floatingDialog.DialogSavePurchaseDashboard;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.interface_.FloatInterface;

/**
 * The floating premium control of MainActivity: 0 is its cross, which hides it until a screen asks
 * for it again; 1 opens the offer dialog of the stored "iPremiumDialogType" (2 is DialogPremiumTwo,
 * any other value DialogSavePurchaseDashboard). The dialog reports back here.
 */
public final class MainClickListener implements View.OnClickListener, FloatInterface {
    public final MainActivity activity;
    public final int action;

    public MainClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.getPremiumViewModel().setFloat(false);
                break;
            default:
                // Either dialog shows itself when it is constructed.
                if (activity.getAppPreferences().getIPremiumDialogType() == 2) {
                    new DialogPremiumTwo(activity, this);
                } else {
                    new DialogSavePurchaseDashboard(activity, this);
                }
        }
    }

    /**
     * A dialog's rewarded ad was dismissed with its reward: the event goes to MainActivity through
     * eventFlow, and from there to onRewardDismissed.
     */
    @Override
    public void onPopClose(boolean closed) {
        activity.getPremiumViewModel().getEventFlow().tryEmit(closed);
    }
}
