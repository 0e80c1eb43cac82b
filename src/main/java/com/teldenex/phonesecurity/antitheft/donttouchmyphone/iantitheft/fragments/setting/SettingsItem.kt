package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting

sealed class SettingsItem {
    data class Header(val title: String, val iconResId: Int) : SettingsItem()
    /**
     * selected and showRadioButton are mutable but part of equals and hashCode, so changing them
     * changes equality.
     */
    data class Option(
        val text: String,
        var showRadioButton: Boolean,  // Use var to allow modifying this property
        var selected: Boolean = false,  // Use var to allow modifying this property
        val headerType: String // Indicates the header type this option belongs to
    ) : SettingsItem()
}
