/*
 * One View.OnClickListener class serves several settings views. It carries an integer action code
 * fixed at construction and forwards each click, with its view, to one of three static
 * SettingFragment handlers.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment settingFragment, int action) {
        this.action = action;
        this.fragment = settingFragment;
    }

    // Dispatches to the fragment's click handler selected by action.
    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingFragment settingFragment = this.fragment;
        // Codes 0 and 1 select fixed handlers; any other value, negatives included, falls through
        // to the premium handler.
        switch (action) {
            case 0:
                SettingFragment.onHtuClicked(settingFragment, view);
                return;
            case 1:
                SettingFragment.onBackClicked(settingFragment, view);
                return;
            default:
                SettingFragment.onPremiumClicked(settingFragment, view);
                return;
        }
    }
}
