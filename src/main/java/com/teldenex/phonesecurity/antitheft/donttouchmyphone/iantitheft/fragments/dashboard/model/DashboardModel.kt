/*
 * Pairs one dashboard entry's title, icon and sound resources with selection and premium flags
 * that can change in place.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model

data class DashboardModel(
    val title: String,
    val iconResId: Int,
    val soundResId: Int,
    var isSelected: Boolean,
    val soundKey: String,
    var isPremium: Boolean
)
