package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated Hilt entry point for DashboardFragment.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = DashboardFragment.class
)
@GeneratedEntryPoint
public interface DashboardFragment_GeneratedInjector {
  /**
   * Injects the dependencies of the given fragment.
   */
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
