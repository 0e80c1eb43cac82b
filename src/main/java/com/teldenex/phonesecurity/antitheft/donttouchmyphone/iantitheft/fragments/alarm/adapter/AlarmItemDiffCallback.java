/*
 * Tells DiffUtil how AlarmAdapter lists differ; both checks use DashboardModel.equals, so the
 * identity test and the content test are the same test.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm.adapter;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel;

public final class AlarmItemDiffCallback extends DiffUtil.ItemCallback<DashboardModel> {

    /**
     * Because every field that equals compares also decides identity, an edited item is treated as
     * removed and reinserted rather than changed.
     */
    public boolean areItemsTheSame(DashboardModel oldItem, DashboardModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean areContentsTheSame(DashboardModel oldItem, DashboardModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
