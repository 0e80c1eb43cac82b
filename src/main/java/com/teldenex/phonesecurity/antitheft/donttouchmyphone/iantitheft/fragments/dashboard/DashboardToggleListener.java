/*
 * Receives a Boolean activity result, unboxes it and passes it to one of two DashboardFragment
 * permission-result handlers, picked by the index stored at construction.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard;

import androidx.activity.result.ActivityResultCallback;

public final class DashboardToggleListener implements ActivityResultCallback<Boolean> {
  public final DashboardFragment fragment;

  public final int index;

  public DashboardToggleListener(DashboardFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(Boolean arg) {
    int index = this.index;
    DashboardFragment dashboardFragment = this.fragment;
    // Unboxing fails with NullPointerException on null.
    boolean granted = (Boolean) arg;
    switch (index) {
      case 0:
        dashboardFragment.onRequestPermissionResult(granted);
        return;

      // Index 0 goes to the request-permission handler; any other index lands here.
      default:
        dashboardFragment.onPermissionLauncherResult(granted);
        return;
    }
  }
}
