/*
 * Routes a view click to one of six DashboardFragment handlers, chosen by the index fixed at
 * construction, so one listener class can serve several buttons by being built with different
 * indexes.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard;

import android.view.View;

public final class DashboardClickListener implements View.OnClickListener {
  public final DashboardFragment fragment;

  public final int index;

  public DashboardClickListener(DashboardFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View arg) {
    int index = this.index;
    DashboardFragment dashboardFragment = this.fragment;
    switch (index) {
      case 0:
        dashboardFragment.onPremiumClicked(arg);
        return;

      case 1:
        dashboardFragment.onCheckPermissionClicked(arg);
        return;

      case 2:
        dashboardFragment.onActivateClicked(arg);
        return;

      case 3:
        dashboardFragment.onSettingClicked(arg);
        return;

      case 4:
        dashboardFragment.onHowToUseClicked(arg);
        return;

      // Indexes 0 to 4 map to premium, permission check, activate, settings and how-to-use; any
      // other value, negative or above 4, opens load-more.
      default:
        dashboardFragment.onLoadMoreClicked(arg);
        return;
    }
  }
}
