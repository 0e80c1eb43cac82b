/*
 * Takes each emitted sound list, adds an ad row for unpurchased users, trims it to the fragment's
 * current item count and submits it to the adapter. It also records shown row indices in the view
 * model and sets the load-more visibility and the float flag.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard

import android.view.View

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel

import kotlinx.coroutines.flow.FlowCollector

internal class DashboardSoundListCollector(private val fragment: DashboardFragment) :
    FlowCollector<List<DashboardModel>?> {

    override suspend fun emit(value: List<DashboardModel>?) {
        // A null emission is ignored, leaving the adapter's list unchanged.
        if (value != null) {
            val items = value.toMutableList()
            val prefHelper = fragment.prefHelper
            // An ad slot goes at position 3 unless the app has been purchased
            if (prefHelper != null && !prefHelper.appPurchased) {
                items.add(3, DashboardModel("ads", 0, 0, true, "", false))
            }
            val shownItems = items.take(DashboardFragment.currentItemCount)
            // Indices count only non-ad rows: five items plus an ad at 3 with count 4 records 0, 1
            // and 2.
            shownItems.filter { it.title != "ads" }.forEachIndexed { index, _ ->
                if (!fragment.viewModel.loadedPositions.contains(index)) {
                    fragment.viewModel.loadedPositions.add(index)
                }
            }
            fragment.adapter?.submitList(shownItems)
            // This compares against items.size, which includes the inserted ad slot.
            if (DashboardFragment.currentItemCount >= items.size) {
                fragment.binding?.loadMoreSounds?.visibility = View.GONE
                if (fragment.dataViewModel.areAllItemsNonPremium(shownItems)) {
                    DashboardFragment.isFloat = false
                    fragment.viewModel.setFloat(false)
                } else {
                    DashboardFragment.isFloat = true
                }
            } else {
                fragment.binding?.loadMoreSounds?.visibility = View.VISIBLE
            }
        }
    }
}
