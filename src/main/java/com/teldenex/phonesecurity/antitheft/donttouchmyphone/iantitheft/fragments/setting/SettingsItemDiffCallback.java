package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting;

import androidx.recyclerview.widget.DiffUtil;
import androidx.vectordrawable.graphics.drawable.g_2;

public final class SettingsItemDiffCallback extends DiffUtil.ItemCallback<SettingsItem> {
    @Override
    public boolean areContentsTheSame(SettingsItem oldItem, SettingsItem newItem) {
        // Both callbacks check their arguments the same way before comparing.
        g_2.j(oldItem, "oldItem");
        g_2.j(newItem, "newItem");
        return g_2.d(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(SettingsItem oldItem, SettingsItem newItem) {
        g_2.j(oldItem, "oldItem");
        g_2.j(newItem, "newItem");
        return g_2.d(oldItem, newItem);
    }
}
