package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.vectordrawable.graphics.drawable.g_2;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel;

public final class DashboardItemDiffCallback extends DiffUtil.ItemCallback<DashboardModel> {
  /**
   * areItemsTheSame uses this same comparison, so DiffUtil only asks about contents for pairs that
   * comparison already matched.
   */
  @Override
  public boolean areContentsTheSame(DashboardModel oldItem, DashboardModel newItem) {
    g_2.j(oldItem, "oldItem");
    g_2.j(newItem, "newItem");
    return g_2.d(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(DashboardModel oldItem, DashboardModel newItem) {
    g_2.j(oldItem, "oldItem");
    g_2.j(newItem, "newItem");
    return g_2.d(oldItem, newItem);
  }
}
