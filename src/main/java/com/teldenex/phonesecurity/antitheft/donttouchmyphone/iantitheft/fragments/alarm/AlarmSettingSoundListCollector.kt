package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm

import android.util.Log
import android.view.View

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmSettingSoundListCollector(private val fragment: AlarmSettingFragment):FlowCollector<List<DashboardModel>?> {
    override suspend fun emit(value: List<DashboardModel>?) {
        // A null or empty list returns early, leaving the adapter and loadMoreSounds unchanged.
        val data = value ?: return
        if (data.isEmpty()) return

        delay(100)
        // A currentItemCount of 0 or less makes take throw IllegalArgumentException.
        Log.d("kljdkljskl", "init dashboardData   alarm : 3")

        // Take one item less than currentItemCount
        val adapterList = data.take(DashboardFragment.currentItemCount - 1)

        // Remember the position of every shown item
        adapterList.forEachIndexed { index, _ ->
            if (!fragment.viewModel.loadedPositions.contains(index)) {
                // Indices run 0 until currentItemCount - 1; for example, a count of 5 records
                // 0..3. The contains check prevents duplicates.
                fragment.viewModel.loadedPositions.add(index)
            }
        }

        // Set the adapter data
        fragment.adapter?.submitList(adapterList)

        // If we've shown all available items (one less than currentItemCount is shown)
        if (DashboardFragment.currentItemCount > data.size) {
            fragment.binding?.loadMoreSounds?.visibility = View.GONE

            // Check if all items are non-premium
            if (fragment.dataViewModel.areAllItemsNonPremium(adapterList)) {
                // isFloat becomes false only when every submitted item is non-premium; otherwise
                // it is set to true.
                fragment.viewModel.setFloat(false)
                DashboardFragment.isFloat = false
            } else {
                DashboardFragment.isFloat = true
            }
        } else {
            // More items remain
            fragment.binding?.loadMoreSounds?.visibility = View.VISIBLE
        }
    }

}
