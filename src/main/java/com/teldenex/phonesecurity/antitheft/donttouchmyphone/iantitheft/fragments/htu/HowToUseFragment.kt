/*
 * Shows the how-to-use screen, either during first launch (when the FROM_SPLASH argument is true)
 * or when opened from inside the app. onAttach keeps the activity and onCreateView inflates the
 * binding. onViewCreated then reads the preferences and the argument before init sets button
 * visibility, loads the ad slot, starts the navigation observer and wires the clicks. Most buttons
 * and the back key go through showAd, which registers this fragment as the ad listener. Both ad
 * callbacks end in initNavigate: onAdShown goes there through the view model's navigate flag, and
 * onAdDismissed calls it directly.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.htu

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils.Localization
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items.ExtensionNew
import app.ads.AdEventListener
import app.ads.ScreenAdLoader
import app.ads.AdsUtils
import app.di.AppPreferences
import app.viewmodel.OnBoardViewModel
import timing.AdTimestamp
import ui.binding.HowToUseBinding

class HowToUseFragment : Fragment(), AdEventListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so each use goes through binding with
     * ?. or !!.
     */
    private var _binding: HowToUseBinding? = null
    private val binding get() = _binding
    private val viewModel by activityViewModels<OnBoardViewModel>()
    private val dataViewModel: DataViewModel by activityViewModels()
    private var prefHelper: AppPreferences? = null
    private val nativeBannerController by lazy { ScreenAdLoader() }
    private var fromSplash = false
    /**
     * Action tag stored by onAdShown and replayed by the navigateEvent observer; it stays empty
     * until an ad is shown.
     */
    private var callFrom = ""
    /**
     * Given to both interstitial helpers so they can update the view model's ad-showing state,
     * which the back handler reads.
     */
    private val booleanLambda: (Boolean) -> Unit = { viewModel.setAdShowing(it) }
    /**
     * Set in onAttach; as a lateinit, reading it before attach throws.
     */
    private lateinit var activity: Activity

    private fun init() {
        // First launch shows start and hides back; otherwise start and skipLayout are hidden and
        // back is shown.
        if (fromSplash) {
            binding?.apply {
                start.visibility = View.VISIBLE
                back.visibility = View.GONE
            }
        } else {
            binding?.apply {
                start.visibility = View.GONE
                skipLayout.visibility = View.GONE
                back.visibility = View.VISIBLE
            }
        }
        initAds()
        initObserver()
        initClicks()
        binding?.let { with(ExtensionNew) { it.onHtuControl(activity, prefHelper) } }

    }

    private fun initAds() {
        // Does nothing without preferences; prefs!! still throws if the preferences object holds
        // none.
        val prefHelper = prefHelper ?: return
        val instance = prefHelper.prefs!!
        val intPref = instance.getInt("htuAdsType", 0)
        // Every setting comes from "htu" keys, with defaults when a key is missing: CTA height and
        // size 3, white CTA text on a black button, loading control on. The !! reads mean this
        // must run while the view exists.
        nativeBannerController.loadAd(
            activity,
            "Htu",
            intPref,
            binding?.adLayout?.root!!,
            binding!!.adLayout.nativeAdLarge,
            binding!!.adLayout.largeLayout.root,
            binding!!.adLayout.nativeAd,
            binding!!.adLayout.nativeLayout.root,
            binding!!.adLayout.banner,
            binding!!.adLayout.bannerLayout.root,
            instance.getString("htuBanner", "").toString(),
            instance.getString("htuNative", "").toString(),
            instance.getInt("htuNativeCTAHeight", 3),
            instance.getInt("htuNativeCTASize", 3),
            instance.getBoolean("htuNativeClickAble", false),
            instance.getString("htuCTATextColor", "#ffffff").toString(),
            instance.getString("htuCTABtnColor", "#000000").toString(),
            instance.getBoolean("htuAdsLoadingControl", true),
            instance.getInt("htuAdsRefreshConfig", 0),
        )
    }

    private fun initClicks() {
        // Each view gets its own listener carrying this fragment and a distinct integer code.
        binding?.start?.setOnClickListener(HowToUseClickListener(this, 2))
        binding?.startBottom?.setOnClickListener(HowToUseClickListener(this, 1))
        binding?.skip?.setOnClickListener(HowToUseClickListener(this, 3))
        binding?.skipAnim?.setOnClickListener(HowToUseClickListener(this, 0))
        binding?.back?.setOnClickListener(HowToUseClickListener(this, 4))
        binding?.premium?.setOnClickListener(HowToUseClickListener(this, 5))


        // Checked only during setup, so a purchase made later does not hide the button until the
        // view is rebuilt.
        if (prefHelper?.appPurchased == true) {
            binding?.premium?.visibility = View.GONE
        }

        // Tied to viewLifecycleOwner, so it is removed with the view. Back presses are ignored
        // while an ad shows and always on first launch; otherwise they request an "onBack"
        // interstitial.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (viewModel.adShowingState.value == true) return
                    if (fromSplash) return
                    showAd("onBack")
                }
            },
        )

    }

    /**
     * "start" always leads to the dashboard. Any other tag, such as "onBack" or an empty tag,
     * leads to the dashboard on first launch and otherwise pops back.
     */
    private fun initNavigate(from: String) {
        if (from == "start") {
            navigateToDashboard()
            return
        }

        if (fromSplash) {
            navigateToDashboard()
        } else {
            popBackStack()
        }
    }


    private fun initObserver() {
        if (!fromSplash) {
            // Copies DashboardFragment.isFloat into the view model, but only outside first launch.
            if (!DashboardFragment.isFloat) {
                viewModel.setFloat(false)
            } else {
                viewModel.setFloat(true)
            }

        }
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            if (it) {
                // The flag is cleared before navigating, so a stored true is not acted on a second
                // time.
                viewModel.setNavigate(false)
                initNavigate(callFrom)
            }
        }

    }


    private fun navigateToDashboard() {
        val action = HowToUseFragmentDirections.actionHowToUseFragmentToDashboardFragment()
        navigateToDestination(action)
    }

    /**
     * Acts only while the fragment is added and visible and the controller still sits on
     * howToUseFragment. A second call, from onAdShown after onAdDismissed or the reverse,
     * therefore does nothing. Exceptions are printed and swallowed.
     */
    private fun navigateToDestination(action: NavDirections) {
        if (isAdded && isVisible) {
            try {
                val navController = findNavController()
                val isHowToUseFragment = navController.currentDestination?.id == R.id.howToUseFragment

                if (isHowToUseFragment) {
                    view?.findNavController()?.navigate(action)
                }
            } catch (e: Exception) {
                e.printStackTrace() // Log the error for debugging
            }
        }
    }


    /**
     * Goes straight to the premium screen with an empty string argument, without an ad.
     */
    private fun navigateToPremium() {
        val action =
            com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.htu.HowToUseFragmentDirections.actionHowToUseFragmentToPremiumFragment(
                ""
            )
        navigateToDestination(action)
    }

    /**
     * Uses the same guards as navigateToDestination, so a pop happens at most once while this
     * screen is current.
     */
    private fun popBackStack() {
        if (isAdded && isVisible) {
            try {
                val navController = findNavController()
                val isHowToUseFragment = navController.currentDestination?.id == R.id.howToUseFragment
                if (isHowToUseFragment) {
                    view?.findNavController()?.popBackStack()
                }
            } catch (e: Exception) {
                e.printStackTrace() // Log the error for debugging
            }
        }
    }

    private fun showAd(string: String) {
        // The tag reaches only AdsUtils. The type values handed back to onAdShown and
        // onAdDismissed come from these helpers.
        if (fromSplash)
            AdTimestamp.showInterstitial(activity, this, prefHelper, booleanLambda)
        else
            AdsUtils.showInterstitial(activity, this, prefHelper, string, booleanLambda)

    }

    override fun onAdDismissed(adType: Int, type: String) {
        initNavigate(type)
    }

    override fun onAdShown(adType: Int, type: String) {
        // callFrom is set before the flag is raised, so the observer reads the new tag when it
        // fires.
        callFrom = type
        viewModel.setNavigate(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not an Activity throws here.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Localization.setLocalization(activity)
        // Inflated without a parent; the container argument is not used.
        _binding = HowToUseBinding.bind(layoutInflater.inflate(R.layout.fragment_how_to_use, null, false))
        return binding?.root
    }

    override fun onDestroyView() {
        // After this, binding?. calls do nothing and the !! reads in initAds would throw.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preferences and fromSplash must be set before init, because initAds, initClicks and the
        // visibility branch all read them.
        prefHelper = AppPreferences.getPrefs(activity)
        arguments?.let {
            fromSplash = it.getBoolean("FROM_SPLASH", false)
        }
        init()
    }

    /** The handlers HowToUseClickListener calls. */
    companion object {
        /**
         * Skip-anim, start-bottom, start and skip all use the "start" tag, so they reach the
         * dashboard once the ad flow ends.
         */
        @JvmStatic fun onSkipAnimClicked(fragment: HowToUseFragment, view: View?) = fragment.showAd("start")
        @JvmStatic fun onStartBottomClicked(fragment: HowToUseFragment, view: View?) = fragment.showAd("start")
        @JvmStatic fun onStartClicked(fragment: HowToUseFragment, view: View?) = fragment.showAd("start")
        @JvmStatic fun onSkipClicked(fragment: HowToUseFragment, view: View?) = fragment.showAd("start")
        /**
         * Unlike the system back key, this button still shows an ad on first launch, where
         * "onBack" also leads to the dashboard.
         */
        @JvmStatic fun onBackClicked(fragment: HowToUseFragment, view: View?) = fragment.showAd("onBack")
        @JvmStatic fun onPremiumClicked(fragment: HowToUseFragment, view: View?) = fragment.navigateToPremium()
    }
}
