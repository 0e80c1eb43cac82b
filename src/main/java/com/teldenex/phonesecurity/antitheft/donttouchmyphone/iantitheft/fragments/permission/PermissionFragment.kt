/*
 * Marks the permission screen as shown in the onboarding state that the host activity shares, once
 * this fragment's view has been created. The layout is fragment_permission, wrapped in a
 * PermissionBinding that is held only between onCreateView and onDestroyView. The host Activity is
 * captured in onAttach. The navigation helper acts only while the fragment is added and visible
 * and the current destination is splashFragment.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.permission

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import app.di.AppPreferences

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R

import app.viewmodel.OnBoardViewModel

import databinding.PermissionBinding

class PermissionFragment : Fragment() {
    private val binding get() = _binding
    private var activity: Activity? = null
    private var _binding: PermissionBinding? = null
    /**
     * Scoped to the host activity, so the flag set here can be read by other fragments of the same
     * activity.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()
    private lateinit var prefHelper: AppPreferences


    /**
     * Runs from onViewCreated, so the flag is set again each time the view is recreated.
     */
    private fun init() {
        viewModel.setPermissionShown(true)
    }

    private fun navigateToDestination(actionId: NavDirections) {
        if (isAdded && isVisible) {
            try {
                val navController = findNavController()
                // Navigation happens only from splashFragment, so a repeated call after leaving
                // that destination does nothing. Exceptions from finding the controller or
                // navigating are caught and printed.
                if (navController.currentDestination?.id == R.id.splashFragment) {
                    view?.findNavController()?.navigate(actionId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        activity = context as Activity

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val iflater = layoutInflater
        val view: View = iflater.inflate(R.layout.fragment_permission, null as ViewGroup?, false)
        _binding = PermissionBinding.bind(view)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the reference means binding returns null after the view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
