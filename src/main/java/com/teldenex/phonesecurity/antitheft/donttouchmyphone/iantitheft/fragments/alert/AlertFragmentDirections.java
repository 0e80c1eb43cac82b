/*
 * Offers one static factory for the alert-to-alarm-deactivated action; its ActionOnlyNavDirections
 * carries only that action id and an empty argument Bundle.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alert;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

public class AlertFragmentDirections {
    private AlertFragmentDirections() {}

    public static NavDirections actionAlertFragmentToAlarmDeactivatedFragment() {
        return new ActionOnlyNavDirections(R.id.action_alertFragment_to_alarmDeactivatedFragment);
    }
}
