/*
 * Sends a click to one of two static handlers, passing the stored view along with the clicked one:
 * code 0 goes to AlarmActivatedFragment.onBackClick and any other code to
 * AlarmDeactivatedFragment.navigateToDashboard.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alert;

import android.view.View;

public final class AlertClickListener implements View.OnClickListener {

    public final int kind;
    public final View view;

    public AlertClickListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AlarmActivatedFragment.onBackClick(view, v);
                break;
            default:
                AlarmDeactivatedFragment.navigateToDashboard(view, v);
                break;
        }
    }
}
