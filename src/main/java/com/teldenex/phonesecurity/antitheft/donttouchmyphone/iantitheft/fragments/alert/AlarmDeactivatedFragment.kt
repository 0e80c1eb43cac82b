/*
 * Shows the alarm-deactivated screen: it applies localization, inflates its layout, copies the
 * dashboard's floating flag into the activity-scoped OnBoardViewModel, blocks back presses and
 * passes ad views and stored ad settings to an ad loader. The Activity saved in onAttach is used
 * later by onCreateView and onViewCreated, so attachment must come first. The companion helper
 * sets a dashboard flag and then navigates to the dashboard destination.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alert

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import app.ads.ScreenAdLoader
import app.di.AppPreferences
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils.Localization
import app.viewmodel.OnBoardViewModel
import ui.binding.FragmentAlarmDeactivatedBinding

class AlarmDeactivatedFragment : Fragment() {

    private var _binding: FragmentAlarmDeactivatedBinding? = null
    /**
     * Nullable getter, so every use is a safe call; it is null until onCreateView inflates the
     * layout.
     */
    private val binding get() = _binding
    /**
     * Scoped to the host activity, so other fragments of the same activity share these instances.
     */
    private val dataViewModel: DataViewModel by activityViewModels()
    private val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Created on first use, which is the loadAd call below.
     */
    private val nativeBannerController by lazy { ScreenAdLoader() }
    private lateinit var activity: Activity
    private var prefHelper: AppPreferences? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Localization.setLocalization(activity)
        _binding = FragmentAlarmDeactivatedBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefHelper = AppPreferences.getPrefs(activity)
        // The flag is copied as is: isFloat true gives isDeactivated true, and false gives false.
        if (!DashboardFragment.isFloat) {
            viewModel.isDeactivated = false
        }else{
            viewModel.isDeactivated = true
        }

        binding?.back?.setOnClickListener(AlertClickListener(1, view))
        // Back navigation is disabled on this screen
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is tied to viewLifecycleOwner, so it is removed when this view is
                // destroyed.
                override fun handleOnBackPressed() {}
            }
        )

        // Local vals let the null check below smart-cast prefs.
        val currentActivity = activity
        val prefs = prefHelper
        val currentBinding = binding
        // Ads are requested only when preferences were obtained.
        if (prefs != null) {
            // The !! throws if the helper holds no SharedPreferences.
            val sharedPreferences = prefs.prefs!!
            // Ad type, placement ids and native ad styling come from the stored remote config
            nativeBannerController.loadAd(
                currentActivity,
                "AlarmDeactivated",
                sharedPreferences.getInt("alarmDeactivatedAdsType", 0),
                currentBinding?.adLayout?.adContainer!!,
                currentBinding!!.adLayout.nativeAdLarge,
                currentBinding.adLayout.nativeLargeShimmer.root,
                currentBinding.adLayout.nativeAd,
                currentBinding.adLayout.nativeShimmer.root,
                currentBinding.adLayout.banner,
                currentBinding.adLayout.bannerShimmer.root,
                sharedPreferences.getString("alarmDeactivatedBanner", "").toString(),
                sharedPreferences.getString("alarmDeactivatedNative", "").toString(),
                sharedPreferences.getInt("alarmDeactivatedNativeCTAHeight", 3),
                sharedPreferences.getInt("alarmDeactivatedNativeCTASize", 3),
                sharedPreferences.getBoolean("alarmDeactivatedNativeClickAble", false),
                sharedPreferences.getString("alarmDeactivatedNativeCTATextColor", "#ffffff").toString(),
                sharedPreferences.getString("alarmDeactivatedNativeCTABtnColor", "#000000").toString(),
                sharedPreferences.getBoolean("alarmDeactivatedAdsLoadingControl", true),
                sharedPreferences.getInt("alarmDeactivatedAdsRefreshConfig", 0)
            )
        }

    }

    companion object {
        @JvmStatic
        fun navigateToDashboard(view: View, v: View) {
            // The static flag is set before navigate runs.
            DashboardFragment.isDeActivated = true
            view.findNavController().navigate(R.id.dashboardFragment)
        }
    }
}
