/*
 * Shows the screen that appears once the alarm is active. It builds the layout and copies the
 * dashboard's float flag into the shared view model. It starts the alarm foreground service when
 * its static flag says it is not running. System back presses are swallowed, and the on-screen
 * back button goes to AlertClickListener. It then reads this screen's ad settings from stored
 * preferences, passes them with the ad layout's views to ScreenAdLoader, and sets a preference
 * flag; onAttach must run first, because later steps use the activity it stores.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import app.ads.ScreenAdLoader
import app.di.AppPreferences
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils.Localization
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.service.AlarmService
import databinding.AlarmActivatedBinding
import app.viewmodel.OnBoardViewModel

class AlarmActivatedFragment : Fragment() {

    private var _binding: AlarmActivatedBinding? = null
    /**
     * Set in onAttach; the cast throws ClassCastException if the host context is not an Activity.
     */
    private lateinit var attachedActivity: Activity
    private var prefHelper: AppPreferences? = null
    private val viewModel: OnBoardViewModel by activityViewModels()
    private val dataViewModel: DataViewModel by activityViewModels()

    /**
     * Lazy, so the loader is only created when loadAd first runs.
     */
    private val nativeBannerController by lazy { ScreenAdLoader() }
    /**
     * Nullable view: it is null until onCreateView assigns it, so callers use safe calls or
     * assert.
     */
    private val binding get() = _binding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation, so the layout is built after the locale is applied.
        Localization.setLocalization(attachedActivity)
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        _binding = AlarmActivatedBinding.bind(layoutInflater.inflate(R.layout.fragment_alarm_activated, null, false))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefHelper = AppPreferences.lock.getPrefs(attachedActivity)

        // Passes DashboardFragment.isFloat straight into the activity-scoped view model, so other
        // fragments sharing it see the same value.
        if (!DashboardFragment.isFloat) {
            viewModel.setFloat(false)
        }else{
            viewModel.setFloat(true)
        }

        // The static flag avoids a second start request; on API 26+ a service started this way
        // must call startForeground promptly.
        if (!AlarmService.serviceRunning){
            ContextCompat.startForegroundService(attachedActivity,Intent(attachedActivity, AlarmService::class.java))
        }
        binding?.back?.setOnClickListener(AlertClickListener(0, view))

        // Enabled with an empty body and bound to the view lifecycle, so back presses do nothing
        // while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
        //ads
        prefHelper?.let {
            val pref = it.prefs!!
            // Each setting has an alarmActivated key prefix; missing keys fall back to defaults,
            // e.g. type 0 and CTA height and size 3.
            val type = pref.getInt("alarmActivatedAdsType" , 0)
            // The non-null assertions hold because onCreateView has already set the binding.
            val smallContainer = binding?.adLayout?.root!!
            val largeContainer = binding!!.adLayout.nativeAdLarge
            val largeShimmer = binding!!.adLayout.nativeAdLargeShimmer.root
            val nativeContainer = binding!!.adLayout.nativeAd
            val nativeShimmer = binding!!.adLayout.nativeAdShimmer.root
            val bannerContainer = binding!!.adLayout.banner
            val bannerShimmer = binding!!.adLayout.bannerShimmer.root
            val bannerId = pref.getString("alarmActivatedBanner" , "")
            val nativeId = pref.getString("alarmActivatedNative" , "")
            val nativeCTAHeight  = pref.getInt("alarmActivatedNativeCTAHeight" , 3)
            val nativeCTASize  = pref.getInt("alarmActivatedNativeCTASize" , 3)
            val nativeClickAble  = pref.getBoolean("alarmActivatedNativeClickAble" , false)
            val nativeCTATextColor  = pref.getString("alarmActivatedNativeCTATextColor" , "#ffffff")
            val nativeCTABtnColor  = pref.getString("alarmActivatedNativeCTABtnColor" , "#000000")
            val adLoadingControl = pref.getBoolean("alarmActivatedAdsLoadingControl" , true)
            val adRefreshConfig = pref.getInt("alarmActivatedAdsRefreshConfig" , 0)

            // The "AlarmActivated" label names this screen to the loader; getString results are
            // turned into non-null Strings with toString().
            nativeBannerController.loadAd(
                attachedActivity,
                "AlarmActivated",
                type,
                smallContainer,
                largeContainer,
                largeShimmer,
                nativeContainer,
                nativeShimmer,
                bannerContainer,
                bannerShimmer,
                bannerId.toString(),
                nativeId.toString(),
                nativeCTAHeight,
                nativeCTASize,
                nativeClickAble,
                nativeCTATextColor.toString(),
                nativeCTABtnColor.toString(),
                adLoadingControl,
                adRefreshConfig
            )
        }

        prefHelper?.let {
            // apply() queues the write without blocking the UI thread.
            it.prefs!!.edit().putBoolean("serviceActivationAnimation", true).apply()
        }
    }

    companion object {
        /**
         * Makes this callable as a static method on the class from Java.
         */
        @JvmStatic
        fun onBackClick(view: View, v: View) {
            // Only the first view is used, to find its NavController.
            view.findNavController().navigate(R.id.dashboardFragment)
        }
    }
}
