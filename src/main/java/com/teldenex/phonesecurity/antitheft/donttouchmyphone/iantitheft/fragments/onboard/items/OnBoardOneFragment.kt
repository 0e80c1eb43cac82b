/*
 * Shows the first onboarding page, routes its buttons to handlers that post page commands to a
 * view model shared with the host activity, and loads an ad into the page's bottom ad area each
 * time the page resumes. The steps depend on lifecycle order: onAttach stores the activity,
 * onCreateView inflates the binding, onViewCreated fetches preferences and attaches listeners, and
 * onResume reads ad settings from those preferences and starts the load.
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
import app.viewmodel.OnBoardViewModel
import ui.binding.OnboardPageOneBinding
import app.di.AppPreferences

class OnBoardOneFragment : Fragment() {

    /**
     * Set in onAttach by casting the context, so attaching to a context that is not an Activity
     * throws ClassCastException.
     */
    private lateinit var activity: Activity

    private var _binding: OnboardPageOneBinding? = null
    /**
     * Nullable getter, so every view access below uses safe calls and yields null rather than
     * throwing when the binding is absent.
     */
    private val binding get() = _binding

    private var prefHelper: AppPreferences? = null
    /**
     * Created on the first initAds call and reused on later resumes.
     */
    private val nativeBannerController by lazy { ScreenAdLoader() }
    /**
     * Scoped to the host activity, so commands posted here reach any observer of the same
     * OnBoardViewModel in that activity.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding =
            OnboardPageOneBinding.inflate(inflater, container, false)
        return binding?.root

    }

    override fun onResume() {
        super.onResume()
        initAds()
    }

    private fun initAds() {
        // prefHelper is assigned in onViewCreated, which runs before onResume, so this guard only
        // skips the load if that assignment produced null.
        if (prefHelper != null) {
            // Throws NullPointerException if AppPreferences holds no prefs object.
            val remotePrefs = prefHelper!!.prefs!!

            // Falls back to 0 when the key is absent.
            val onBoardAdsType = remotePrefs.getInt("onBoardAdsTypeOne", 0)
            val hmrLoadingRaw = prefHelper!!.getOnBoardNativeCTAHeight()

            // These are null if the binding is missing; the !! in the loadAd call then throws
            // NullPointerException.
            val shimmerEffectFrameLayout = binding?.nativeLayoutBottom?.adContainer
            val nativeAdLarge = binding?.nativeLayoutBottom?.nativeAdLarge
            val nativeAdSmall = binding?.nativeLayoutBottom?.nativeAdSmall?.root
            val nativeAd = binding?.nativeLayoutBottom?.nativeAd
            val nativeAdMedium = binding?.nativeLayoutBottom?.nativeAdMedium?.root
            val banner = binding?.nativeLayoutBottom?.banner
            val bannerShimmer = binding?.nativeLayoutBottom?.bannerAdRoot?.root


            val bannerId = remotePrefs.getString("onBoardOneBanner", "")
            val mediumNativeId = remotePrefs.getString("onBoardOneNative", "")
            // Falls back to 3 when the key is absent.
            val nativeCtaSize = remotePrefs.getInt("onBoardOneNativeCTASize", 3)

            val cornerRadius = prefHelper!!.getOnBoardNativeClickAble()
            val adSize = prefHelper!!.getOnBoardNativeCTATextColor()
            val bgColor = prefHelper!!.getOnBoardNativeCTABtnColor()

            val isShowRetryButton = prefHelper!!.getOnBoardAdLoadingControl()
            // Runs on every resume, so returning to this page starts a fresh load with the current
            // preference values.
            nativeBannerController.loadAd(
                activity,
                "OnBoardOne",
                onBoardAdsType,
                shimmerEffectFrameLayout!!,
                nativeAdLarge!!,
                nativeAdSmall!!,
                nativeAd!!,
                nativeAdMedium!!,
                banner!!,
                bannerShimmer!!,
                bannerId.toString(),
                mediumNativeId.toString(),
                hmrLoadingRaw,
               nativeCtaSize,
                cornerRadius,
                adSize.toString(),
                bgColor.toString(),
                isShowRetryButton,
                0,
            )



        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        prefHelper = AppPreferences.getPrefs(activity)
        // Runs once per created view, passing false and the preferences fetched just above.
        binding?.let { binding -> with(ExtensionNew) { binding.onBoardControl(activity, false, prefHelper) } }
        // Each button gets its own listener holding this fragment and a distinct code from 0 to 4.
        binding?.btnNext?.setOnClickListener(OnBoardOneClickListener(this, 1))
        binding?.continueBtnDown?.setOnClickListener(OnBoardOneClickListener(this, 0))
        binding?.continueBtn?.setOnClickListener(OnBoardOneClickListener(this, 2))
        binding?.skipBtn?.setOnClickListener(OnBoardOneClickListener(this, 4))
        binding?.skipAnim?.setOnClickListener(OnBoardOneClickListener(this, 3))


    }

    /** The handlers OnBoardOneClickListener calls. */
    companion object {
        /**
         * All three accept handlers post "true" and ignore the view argument.
         */
        @JvmStatic fun handleAcceptClickFirst(fragment: OnBoardOneFragment, view: View?) = fragment.viewModel.setPageCommand("true")
        @JvmStatic fun handleAcceptClickSecond(fragment: OnBoardOneFragment, view: View?) = fragment.viewModel.setPageCommand("true")
        @JvmStatic fun handleAcceptClickThird(fragment: OnBoardOneFragment, view: View?) = fragment.viewModel.setPageCommand("true")
        /**
         * Both skip handlers post "skip", so the view model sees no difference between the two
         * skip buttons.
         */
        @JvmStatic fun handleSkipClickFirst(fragment: OnBoardOneFragment, view: View?) = fragment.viewModel.setPageCommand("skip")
        @JvmStatic fun handleSkipClickSecond(fragment: OnBoardOneFragment, view: View?) = fragment.viewModel.setPageCommand("skip")
    }
}
