/*
 * Hosts one onboarding page that loads a native ad into its bound views and advances the shared
 * OnBoardViewModel when the page's ad-layout button is tapped. The Activity comes from onAttach
 * and the binding from onCreateView. onViewCreated reads AppPreferences, starts the ad, registers
 * a receiver for the button broadcast and wires the button, and onDestroyView undoes the
 * registration.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.ScreenAdLoader
import app.di.AppPreferences
import app.viewmodel.OnBoardViewModel
import ui.binding.FragmentFourBinding

class OnBoardFourFragment : Fragment() {

    private var _binding: FragmentFourBinding? = null
    /**
     * Returns null before onCreateView; the force-unwraps in initAds rely on inflation having
     * already happened.
     */
    private val binding get() = _binding
    /**
     * Lazily built the first time initAds runs and then reused for the rest of this fragment
     * instance's life.
     */
    private val nativeBannerController by lazy { ScreenAdLoader() }
    private val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Throws if read before onAttach assigns it; onViewCreated always comes after attach.
     */
    private lateinit var activity: Activity
    private var prefHelper: AppPreferences? = null
    private var adClickedReceiver: BroadcastReceiver? = null

    /**
     * Passes placement "OnBoardFullOne", values from the "onBoardFour" preference keys (CTA size
     * falls back to 3) and the common onBoardNative settings; skipped entirely when prefHelper is
     * null.
     */
    private fun initAds() {
        if (prefHelper != null) {
            nativeBannerController.loadAd(
                activity,
                "OnBoardFullOne",
                5,
                binding?.adsLayout!!,
                binding!!.nativeAd,
                binding!!.nativeAdLoading,
                binding!!.nativeAd,
                binding!!.nativeAdLoading,
                binding!!.nativeAd,
                binding!!.nativeAdLoading,
                "",
                prefHelper?.prefs?.getString(
                    "onBoardFourNative", ""
                ).toString(),
                prefHelper!!.onBoardNativeCTAHeight,
                prefHelper!!.prefs!!.getInt(
                    "onBoardFourNativeCTASize", 3
                ),
                prefHelper!!.onBoardNativeClickAble,
                prefHelper!!.onBoardNativeCTATextColor.toString(),
                prefHelper!!.onBoardNativeCTABtnColor.toString(),
                prefHelper!!.onBoardAdLoadingControl,
                0,
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails with ClassCastException if the fragment's host context is not an
        // Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFourBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initAds because that method returns without loading while prefHelper is
        // null.
        prefHelper = AppPreferences.codec.getPrefs(activity)
        initAds()
        val adClickedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Both full-ad pages may be registered at once; only the one on screen goes on.
                if (intent?.action == "ad_layout_button_clicked" && isResumed) {
                    viewModel.setPageCommand("true")
                }
            }
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            adClickedReceiver, IntentFilter("ad_layout_button_clicked")
        )
        this.adClickedReceiver = adClickedReceiver
        // Sending a broadcast rather than calling the view model reaches all registered page
        // receivers, and only the resumed page acts on it.
        binding?.adLayoutButton?.setOnClickListener {
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("ad_layout_button_clicked"))
        }
    }

    override fun onDestroyView() {
        // The receiver goes with the view that registered it.
        adClickedReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
        // Reset so that a repeated onDestroyView does not try to unregister the same receiver
        // again.
        adClickedReceiver = null
        super.onDestroyView()
    }

}
