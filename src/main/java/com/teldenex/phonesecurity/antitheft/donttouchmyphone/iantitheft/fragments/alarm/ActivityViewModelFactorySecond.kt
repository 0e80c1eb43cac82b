/*
 * Gives the host activity's default ViewModelProvider factory rather than the fragment's own
 * factory.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel Factory provider class.
 */
class ActivityViewModelFactorySecond(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment has no activity.
        val factory = fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
