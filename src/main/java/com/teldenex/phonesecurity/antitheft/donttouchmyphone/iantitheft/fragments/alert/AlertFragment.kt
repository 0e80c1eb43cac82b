/*
 * Runs the screen shown while the alarm is ringing. Tapping the turn-off button stops AlarmService
 * and moves to the deactivated screen. Back presses are swallowed, and the dashboard's float flag
 * is copied into the shared OnBoardViewModel. An ad is loaded into the ad layout using settings
 * read from preferences. onAttach must run before onCreateView, because both onCreateView and
 * onViewCreated use the stored activity.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import app.ads.ScreenAdLoader
import app.di.AppPreferences
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils.Localization
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.service.AlarmService
import app.viewmodel.OnBoardViewModel
import databinding.FragmentAlertBinding

class AlertFragment : Fragment() {
    private var _binding: FragmentAlertBinding? = null
    /**
     * Assigned in onAttach, so any use before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Stays null until onCreateView inflates the layout, which is why every use goes through a
     * null-safe call.
     */
    private val binding get() = _binding
    private val viewModel: OnBoardViewModel by activityViewModels()
    private val dataViewModel: DataViewModel by activityViewModels()
    /**
     * Created on first access in onViewCreated, giving one loader per fragment instance.
     */
    private val nativeBannerController: ScreenAdLoader by lazy {
        ScreenAdLoader()
    }
    private var prefHelper: AppPreferences? = null
    private fun onTurnOffClick(view: View) {
        // Stops the service through an explicit Intent on the host activity before leaving this
        // screen.
        activity.stopService(Intent(activity, AlarmService::class.java))
        navigateToAlarmActivated()
    }

    private fun navigateToAlarmActivated() {
        val action = AlertFragmentDirections.actionAlertFragmentToAlarmDeactivatedFragment()
        // Navigation goes ahead only while the fragment is added, visible and still on
        // alertFragment. A second tap after navigating therefore does nothing, and any navigation
        // exception is printed instead of crashing.
        if (isAdded && isVisible) {
            try {
                val currentDestination = findNavController().currentDestination
                if (currentDestination != null && currentDestination.id == R.id.alertFragment) {
                    view?.findNavController()
                        ?.navigate(action)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the host context is an Activity; any other context throws ClassCastException
        // here.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Localization.setLocalization(activity)
        _binding = FragmentAlertBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefHelper = AppPreferences.getPrefs(activity)
        // Passes the current value straight through: when isFloat is true, setFloat(true) is
        // called, otherwise setFloat(false).
        if (!DashboardFragment.isFloat)
            viewModel.setFloat(false)
        else
            viewModel.setFloat(true)
        binding?.turnOffAlert?.setOnClickListener(::onTurnOffClick)
        val backEvent = requireActivity().onBackPressedDispatcher
        // Bound to viewLifecycleOwner, so the callback is removed with the view. While it is
        // registered, its empty body consumes every back press.
        backEvent.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back is ignored while the alert is showing
            }
        })
        val adType = nativeBannerController
        val helper = prefHelper
        val currentBinding = binding

        // The ad loads only when preferences exist. prefs.prefs!! and the root!! throw if either
        // is null, and that check lets later lines use currentBinding without null-safe calls.
        // Missing keys fall back to ad type 0, empty ad ids, CTA height and size 3, white text on
        // a black button, loading control on and refresh 0.
        helper?.let { prefs ->
            prefs.prefs!!.apply {
                adType.loadAd(
                    activity,
                    "Alert",
                    getInt("alertAdsType", 0),
                    currentBinding?.adLayout?.root!!,
                    currentBinding.adLayout.nativeAdLarge,
                    currentBinding.adLayout.nativeBannerLayout.root,
                    currentBinding.adLayout.nativeAd,
                    currentBinding.adLayout.nativeAdLayout.root,
                    currentBinding.adLayout.banner,
                    currentBinding.adLayout.bannerLayout.root,
                    getString("alertBanner", "").toString(),
                    getString("alertNative", "").toString(),
                    getInt("alertNativeCTAHeight", 3),
                    getInt("alertNativeCTASize", 3),
                    getBoolean("alertNativeClickAble", false),
                    getString("alertNativeCTATextColor", "#ffffff").toString(),
                    getString("alertNativeCTABtnColor", "#000000").toString(),
                    getBoolean("alertAdsLoadingControl", true),
                    getInt("alertAdsRefreshConfig", 0)
                )
            }
        }

    }
}
