/*
 * Returns the activity's ViewModelStore, so ViewModels fetched with it are shared with the
 * activity and its fragments.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel Store provider class.
 */
class ActivityViewModelStoreSecond(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val store = fragment.requireActivity().viewModelStore
        return store
    }
}
