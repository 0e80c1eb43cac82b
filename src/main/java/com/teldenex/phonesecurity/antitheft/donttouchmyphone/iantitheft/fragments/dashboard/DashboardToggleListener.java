package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard;

import callback.ResultCallback;

/**
 * Index 0 goes to onRequestPermissionResult and any other index to onPermissionLauncherResult.
 */
public final class DashboardToggleListener implements ResultCallback {
  public final DashboardFragment fragment;

  public final int index;

  public DashboardToggleListener(DashboardFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object arg) {
    int index = this.index;
    DashboardFragment dashboardFragment = this.fragment;
    // Unboxing fails with NullPointerException on null and ClassCastException on a non-Boolean.
    boolean granted = (Boolean) arg;
    switch (index) {
      case 0:
        DashboardFragment.onRequestPermissionResult(dashboardFragment, granted);
        return;

      default:
        DashboardFragment.onPermissionLauncherResult(dashboardFragment, granted);
        return;
    }
  }
}
