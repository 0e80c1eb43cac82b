/*
 * Forwards a dialog button press, with its dialog and button code unchanged, to one of two
 * DashboardFragment handlers picked by the index stored at construction.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard;

import android.content.DialogInterface;

public final class DashboardDialogListener implements DialogInterface.OnClickListener {
  public final DashboardFragment fragment;

  public final int index;

  public DashboardDialogListener(DashboardFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int index = this.index;
    DashboardFragment dashboardFragment = this.fragment;
    switch (index) {
      case 0:
        dashboardFragment.onGoToSettingsClicked(dialog, which);
        return;

      // Every index other than 0, not only 1, reaches the rationale OK handler.
      default:
        dashboardFragment.onRationaleOkClicked(dialog, which);
        return;
    }
  }
}
