package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.adapter;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel;

public final class DashboardItemDiffCallback extends DiffUtil.ItemCallback<DashboardModel> {
  @Override
  public boolean areContentsTheSame(DashboardModel oldItem, DashboardModel newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(DashboardModel oldItem, DashboardModel newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    // A row is the same sound (or the ad row) by its title, so a changed flag updates it in place.
    return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
  }
}
