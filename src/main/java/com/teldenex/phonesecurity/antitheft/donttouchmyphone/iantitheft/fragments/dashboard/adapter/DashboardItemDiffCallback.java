package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.vectordrawable.graphics.drawable.g_2;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel;

public final class DashboardItemDiffCallback extends DiffUtil.ItemCallback<DashboardModel> {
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
    // A row is the same sound (or the ad row) by its title, so a changed flag updates it in place.
    return g_2.d(oldItem.getTitle(), newItem.getTitle());
  }
}
