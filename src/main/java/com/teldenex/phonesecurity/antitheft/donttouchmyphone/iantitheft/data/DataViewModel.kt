/*
 * Keeps UI state for a volume string, the dashboard item list and the settings list. Both lists
 * are loaded synchronously from DataRepo using an Activity passed in by the caller. Until
 * fetchDashboardData runs, the dashboard value is null and both premium updaters do nothing. Each
 * updater copies the current list and writes the copy back.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting.SettingsItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.di.AppPreferences

@HiltViewModel
class DataViewModel @Inject constructor(private val dataRepo: DataRepo) : ViewModel() {

    private val _volumeData = MutableStateFlow<String?>(null)
    val volumeData: StateFlow<String?> get() = _volumeData

    // Holds the list of dashboard items
    private val _dashboardData = MutableStateFlow<List<DashboardModel>?>(null)
    val dashboardData: StateFlow<List<DashboardModel>?> get() = _dashboardData


    private val _settingData = MutableLiveData<List<SettingsItem>>()
    val settingData: MutableLiveData<List<SettingsItem>> get() = _settingData


    fun fetchVolumeData(value: String) {
        _volumeData.value = value
    }

    /**
     * Replaces only the item at position with a copy that carries the new flag, so the old list
     * and item stay unchanged and the new list differs from the old one. For a list of 3, position
     * 3 is out of range and is only logged.
     */
    fun updatePremiumStatus(position: Int, newStatus: Boolean) {
        _dashboardData.value?.let { list ->
            if (position in list.indices) { // Check if the position is valid
                val updatedList = list.toMutableList()
                val currentItem = updatedList[position]
                updatedList[position] = currentItem.copy(isPremium = newStatus)
                _dashboardData.value = updatedList
            } else {
                Log.d("321654", "Invalid index: $position for list size: ${list.size}")
            }
        }
    }

    /**
     * Clears the flag on every item by changing the item objects themselves, because the copied
     * list holds the same instances as the previous value.
     */
    fun updatePremiumStatus() {
        _dashboardData.value?.let { list ->
            val updatedList = list.toMutableList()
            updatedList.forEach { item ->
                item.isPremium = false
            }
            _dashboardData.value = updatedList
        }
    }


    /**
     * Returns true for an empty list.
     */
    fun areAllItemsNonPremium(list: List<DashboardModel>): Boolean {
        return list.all { !it.isPremium }
    }


    fun fetchDashboardData(activity: Activity, appPreferences: AppPreferences?) {
        val toolsData = dataRepo.fetchDashboardData(activity, appPreferences)
        _dashboardData.value = toolsData
    }

    fun fetchSettingData(activity: Activity) {
        val settingData = dataRepo.fetchSettingData(activity)
        _settingData.value = settingData
    }

}
