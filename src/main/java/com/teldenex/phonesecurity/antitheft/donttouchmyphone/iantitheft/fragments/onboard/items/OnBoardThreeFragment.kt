/*
 * Shows the third onboarding page, wiring its buttons to a view model shared with the host
 * activity and loading an ad into the page's bottom layout. onAttach stores the activity,
 * onCreateView inflates the binding, and onViewCreated reads the preferences, applies the
 * onboarding setup and attaches the click listeners. onResume then calls initAds, which needs the
 * preferences from onViewCreated and returns without loading while they are absent. Button presses
 * go through OnBoardThreeClickListener to the companion handlers, which send page commands to the
 * view model.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ads.ScreenAdLoader
import app.di.AppPreferences
import ui.binding.FragmentOnBoardThreeBinding
import app.viewmodel.OnBoardViewModel

class OnBoardThreeFragment : Fragment() {

    /**
     * Holds the inflated view binding; binding exposes it nullable, so every view access here is
     * guarded or forced.
     */
    private var _binding: FragmentOnBoardThreeBinding? = null
    private val binding get() = _binding
    /**
     * Created on the first initAds call and then reused on every later resume.
     */
    private val nativeBannerController: ScreenAdLoader by lazy { ScreenAdLoader() }
    /**
     * Scoped to the host activity, so page commands set here reach any observer of that activity's
     * OnBoardViewModel.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Assigned in onAttach, so the cast requires the fragment to be attached to an Activity;
     * onViewCreated and initAds both read it.
     */
    private lateinit var activity: Activity

    /**
     * Filled in onViewCreated, before onResume runs, and read by initAds for every ad setting.
     */
    private var prefHelper: AppPreferences? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentOnBoardThreeBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onResume() {
        super.onResume()
        initAds()
    }

    private fun initAds() {
        val controller = nativeBannerController
        val hostActivity = activity
        val preferences = prefHelper ?: return
        // With the flag false, the ad uses "OnBoardThree", type "onBoardAdsTypeThree" (default 0),
        // banner and native ids from "onBoardThreeBanner" and "onBoardThreeNative" (default
        // empty), and CTA size "onBoardThreeNativeCTASize" (default 3); with it true, each Three
        // becomes One. CTA height, clickability, colours and loading control are read the same way
        // in both cases.
        val currentBinding = binding

        // When the load control flag is set, the first onboarding page's ad settings are used
        controller.loadAd(
            hostActivity,
            if (preferences.getOnBoardLoadControl().not()) "OnBoardThree" else "OnBoardOne",
            if (preferences.getOnBoardLoadControl()
                    .not()
            ) preferences.prefs!!.getInt("onBoardAdsTypeThree", 0)
            else preferences.prefs!!.getInt("onBoardAdsTypeOne", 0),
            currentBinding?.nativeLayoutBottom?.adContainer!!,
            currentBinding!!.nativeLayoutBottom.nativeAdLarge,
            currentBinding.nativeLayoutBottom.shimmerNativeLarge.root,
            currentBinding.nativeLayoutBottom.nativeAd,
            currentBinding.nativeLayoutBottom.shimmerNative.root,
            currentBinding.nativeLayoutBottom.banner,
            currentBinding.nativeLayoutBottom.loadingBanner.root,
            if (preferences.getOnBoardLoadControl().not()) preferences.prefs!!.getString(
                "onBoardThreeBanner",
                ""
            ).toString() else preferences.prefs!!.getString("onBoardOneBanner", "").toString(),
            if (preferences.getOnBoardLoadControl().not()) preferences.prefs!!.getString(
                "onBoardThreeNative",
                ""
            ).toString() else preferences.prefs!!.getString("onBoardOneNative", "").toString(),
            preferences.getOnBoardNativeCTAHeight(),
            if (preferences.getOnBoardLoadControl().not()) preferences.prefs!!.getInt(
                "onBoardThreeNativeCTASize",
                3
            ) else preferences.prefs!!.getInt("onBoardOneNativeCTASize", 3),

            preferences.getOnBoardNativeClickAble(),

            preferences.getOnBoardNativeCTATextColor().toString(),
            preferences.getOnBoardNativeCTABtnColor().toString(),
            preferences.getOnBoardAdLoadingControl(),
            0
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefHelper = AppPreferences.lock.getPrefs(activity)
        // Runs the shared onboarding setup on this page's binding with the activity, the flag true
        // and the preferences just loaded.
        binding?.let { with(ExtensionNew) { it.onBoardControl(activity, true, prefHelper) } }
        // Each listener gets this fragment and a distinct index from 0 to 4 for the five clickable
        // views.
        binding?.btnNext?.setOnClickListener(OnBoardThreeClickListener(this, 0))
        binding?.continueBtnDown?.setOnClickListener(OnBoardThreeClickListener(this, 1))
        binding?.continueBtn?.setOnClickListener(OnBoardThreeClickListener(this, 2))
        binding?.skipBtn?.setOnClickListener(OnBoardThreeClickListener(this, 3))
        binding?.skipAnim?.setOnClickListener(OnBoardThreeClickListener(this, 4))
        // Both skip controls start hidden, though their listeners stay attached.
        binding?.skipAnim?.visibility = View.GONE
        binding?.skipBtn?.visibility = View.GONE

    }

    /** The handlers OnBoardThreeClickListener calls. */
    companion object {
        /**
         * The first three handlers send "true" and the last two send "skip"; the view parameter is
         * not used.
         */
        @JvmStatic fun handleClickFirst(fragment: OnBoardThreeFragment, view: View?) = fragment.viewModel.setPageCommand("true")
        @JvmStatic fun handleClickSecond(fragment: OnBoardThreeFragment, view: View?) = fragment.viewModel.setPageCommand("true")
        @JvmStatic fun handleClickThird(fragment: OnBoardThreeFragment, view: View?) = fragment.viewModel.setPageCommand("true")
        @JvmStatic fun handleClickFourth(fragment: OnBoardThreeFragment, view: View?) = fragment.viewModel.setPageCommand("skip")
        @JvmStatic fun handleClickFifth(fragment: OnBoardThreeFragment, view: View?) = fragment.viewModel.setPageCommand("skip")
    }

}
