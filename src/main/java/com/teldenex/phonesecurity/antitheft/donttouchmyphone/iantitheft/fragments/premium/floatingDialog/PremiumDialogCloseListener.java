/*
 * Sends a tap on a close control to one dialog's static handler, chosen by the action number given
 * at construction, and passes it the dialog and the clicked view.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.floatingDialog;

import android.view.View;

/** The close control of a premium offer dialog: 3 is DialogPremiumTwo's cross, 4 DialogSavePurchaseDashboard's close. */
public final class PremiumDialogCloseListener implements View.OnClickListener {
    public final Object dialog;
    public final int action;

    public PremiumDialogCloseListener(Object dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 3:
                // The dialog is cast according to the action, so pairing 3 with another dialog
                // type throws ClassCastException; numbers other than 3 and 4 are ignored.
                DialogPremiumTwo.onCrossClicked((DialogPremiumTwo) dialog, view);
                break;
            case 4:
                DialogSavePurchaseDashboard.onCloseClicked((DialogSavePurchaseDashboard) dialog, view);
                break;
        }
    }
}
