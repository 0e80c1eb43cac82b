/*
 * Returns the host activity's default ViewModel factory, so ViewModels requested with it are built
 * by the activity's factory.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel Factory provider class.
 */
class ActivityViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not attached.
        val factory = fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
