/*
 * An onboarding page that sends page commands to an activity-scoped OnBoardViewModel and loads an
 * ad at the bottom of its layout. The host is captured in onAttach, the binding is inflated in
 * onCreateView, and preferences are read in onViewCreated before the buttons are wired. Each
 * button gets an OnBoardTwoClickListener, and the listeners reach the private handlers through the
 * companion's static methods. Every onResume reads ad settings from preferences and passes them,
 * together with the bottom layout's views, to the ad loader.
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
import app.ads.ScreenAdLoader as NativeBannerController
import ui.binding.FragmentOnBoardTwoBinding
import app.di.AppPreferences
import app.viewmodel.OnBoardViewModel

class OnBoardTwoFragment : Fragment() {
    /**
     * Scoped to the host activity, so other fragments of that activity share these page commands.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()
    private var _binding: FragmentOnBoardTwoBinding? = null
    /**
     * Assigned in onAttach by casting the context, which throws if the host is not an Activity.
     */
    private lateinit var activity: Activity
    private val binding get() = _binding
    /**
     * Stays null until onViewCreated, and initAds does nothing while it is null.
     */
    private var prefHelper: AppPreferences? = null
    /**
     * Built on the first initAds call and then reused on every later resume.
     */
    private val nativeBannerController by lazy { NativeBannerController() }

    /**
     * Every choice in this method follows getOnBoardLoadControl. When it is true, the "One" keys
     * and adStatus "OnBoardOne" are used; when it is false, the "Two" keys and "OnBoardTwo" are
     * used.
     */
    private fun initAds() {
        val controller = nativeBannerController
        val activity = this.activity
        val sharedPref = prefHelper
        val binding1 = binding
        if (sharedPref != null) {
            var adStatus = "OnBoardTwo"
            var bannerId = ""
            if (sharedPref.getOnBoardLoadControl()) {
                adStatus = "OnBoardOne"
                bannerId = sharedPref.prefs!!.getString("onBoardOneBanner", "").toString()
            } else {
                bannerId = sharedPref.prefs!!.getString("onBoardTwoBanner", "").toString()
            }
            var nativeID = ""
            if (sharedPref.getOnBoardLoadControl()) {
                nativeID =
                    sharedPref.prefs!!.getString("onBoardOneNative", "").toString()
            } else {
                nativeID =
                    sharedPref.prefs!!.getString("onBoardTwoNative", "").toString()
            }
            // The defaults of 3 for CTA size and 0 for the ads type apply only when the preference
            // key is absent.
            var nativeCtaSize: Int = 3
            if (sharedPref.getOnBoardLoadControl()) {
                nativeCtaSize = sharedPref.prefs!!.getInt("onBoardOneNativeCTASize", 3)
            } else {
                nativeCtaSize = sharedPref.prefs!!.getInt("onBoardTwoNativeCTASize", 3)
            }
            var adsTypeOne: Int = 0
            if (sharedPref.getOnBoardLoadControl()) {
                adsTypeOne = sharedPref.prefs!!.getInt("onBoardAdsTypeOne", 0)
            } else {
                adsTypeOne = sharedPref.prefs!!.getInt("onBoardAdsTypeTwo", 0)
            }
            // Both non-null assertions throw if the binding is null. onResume follows
            // onCreateView, so the binding is normally set by then.
            val adContainer = binding1?.nativeLayoutBottom?.adContainer!!
            val adLayout = binding1!!.nativeLayoutBottom
            // The arguments are positional, so their order must match loadAd's parameter list. The
            // large native, small native and banner views are each passed next to their shimmer
            // root.
            controller.loadAd(
                activity,
                adStatus,
                adsTypeOne,
                adContainer,
                adLayout.nativeAdLarge,
                adLayout.nativeAdLargeShimmer.root,
                adLayout.nativeAd,
                adLayout.nativeAdShimmer.root,
                adLayout.banner,
                adLayout.bannerShimmer.root,
                bannerId,
                nativeID,
                sharedPref.getOnBoardNativeCTAHeight(),
                nativeCtaSize,
                sharedPref.getOnBoardNativeClickAble(),
                sharedPref.getOnBoardNativeCTATextColor().toString(),
                sharedPref.getOnBoardNativeCTABtnColor().toString(),
                sharedPref.getOnBoardAdLoadingControl(),
                0
            )
        }
    }

    /**
     * Next, continue-down and continue all send the same "true" command.
     */
    private fun onNextClick(view: View?) {
        viewModel.setPageCommand("true")
    }

    private fun onContinueDownClick(view: View?) {
        viewModel.setPageCommand("true")
    }

    private fun onContinueClick(view: View?) {
        viewModel.setPageCommand("true")
    }

    /**
     * Skip and skip-animation both send "skip" instead.
     */
    private fun onSkipClick(view: View?) {
        viewModel.setPageCommand("skip")
    }

    private fun onSkipAnimClick(view: View?) {
        viewModel.setPageCommand("skip")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the preference lookup, the onboarding setup call and ad loading.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnBoardTwoBinding.inflate(inflater, container, false)
        // Returns the root of the binding that was just inflated.
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this page calls loadAd again.
        initAds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must happen before initAds, which relies on onViewCreated preceding onResume.
        prefHelper = AppPreferences.getPrefs(activity)
        binding?.let {
            // Passes the host, false and the loaded preferences to the shared onboarding setup.
            with(ExtensionNew) { it.onBoardControl(activity, false, prefHelper) }
        }
        // Each button gets its own listener with a distinct index from 0 to 4.
        binding?.btnNext?.setOnClickListener(OnBoardTwoClickListener(this, 0))
        binding?.continueBtnDown?.setOnClickListener(OnBoardTwoClickListener(this, 1))
        binding?.continueBtn?.setOnClickListener(OnBoardTwoClickListener(this, 2))
        binding?.skipBtn?.setOnClickListener(OnBoardTwoClickListener(this, 3))
        binding?.skipAnim?.setOnClickListener(OnBoardTwoClickListener(this, 4))
    }

    /** The handlers OnBoardTwoClickListener calls. */
    companion object {
        @JvmStatic fun handleClickFirst(fragment: OnBoardTwoFragment, view: View?) = fragment.onNextClick(view)
        @JvmStatic fun handleClickSecond(fragment: OnBoardTwoFragment, view: View?) = fragment.onContinueDownClick(view)
        @JvmStatic fun handleClickThird(fragment: OnBoardTwoFragment, view: View?) = fragment.onContinueClick(view)
        @JvmStatic fun handleClickFourth(fragment: OnBoardTwoFragment, view: View?) = fragment.onSkipClick(view)
        @JvmStatic fun handleClickFifth(fragment: OnBoardTwoFragment, view: View?) = fragment.onSkipAnimClick(view)
    }

}
