/*
 * Tells DiffUtil how to compare SettingsItem values during list updates. Both checks throw on null
 * through the Kotlin runtime and then use null-safe equals, so an item whose fields change counts
 * as a different item, not an updated one.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemDiffCallback extends DiffUtil.ItemCallback<SettingsItem> {
    @Override
    public boolean areContentsTheSame(SettingsItem oldItem, SettingsItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(SettingsItem oldItem, SettingsItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
