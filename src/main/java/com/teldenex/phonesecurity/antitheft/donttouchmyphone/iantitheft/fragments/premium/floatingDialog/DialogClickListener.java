/*
 * One click listener class serves both premium offer dialogs: the action number picks whose static
 * handler runs, and that handler gets the activity, the dialog and the clicked view.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.floatingDialog;

import android.app.Activity;
import android.view.View;

/** The action button of a premium offer dialog: 5 is DialogPremiumTwo, 6 DialogSavePurchaseDashboard. */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;
    public final Object dialog;

    public DialogClickListener(int action, Activity activity, Object dialog) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 5:
                // The dialog is cast to the type the action names, so a mismatched pair throws
                // ClassCastException; an action other than 5 or 6 does nothing.
                DialogPremiumTwo.onButtonClicked(activity, (DialogPremiumTwo) dialog, view);
                break;
            case 6:
                DialogSavePurchaseDashboard.onButtonClicked(activity, (DialogSavePurchaseDashboard) dialog, view);
                break;
        }
    }
}
