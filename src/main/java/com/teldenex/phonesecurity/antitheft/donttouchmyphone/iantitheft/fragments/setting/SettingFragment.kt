/*
 * Shows a settings list and reacts to taps by item title, opening rating, share, email, privacy or
 * more-apps helpers or setting flash and vibration modes. Moving to the language or how-to-use
 * screen, and going back, always passes through an interstitial ad. showAd hands a tag to
 * AdsUtils.showInterstitial, and the ad callbacks return that tag to initNavigate(String), either
 * at once on dismissal or through the shared view model's navigate event after onAdShown stores it
 * in callFrom. onAttach must run first because it sets the lateinit activity, and init (called
 * from onViewCreated) sets the camera and vibrator handles before it wires up ads, the list,
 * observers, clicks and back handling.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdEventListener
import app.ads.ScreenAdLoader
import app.ads.AdsUtils
import app.di.AppPreferences
import app.di.FlashController
import app.di.RatingDialogHelper
import app.di.TorchOffCoroutine
import app.di.VibrationController
import kotlinx.coroutines.Dispatchers
import ui.binding.ListBinding
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils.Localization
import app.viewmodel.OnBoardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingFragment : Fragment(),
    AdEventListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; outside that window it
     * is null.
     */
    private var _binding: ListBinding? = null; private val binding get() = _binding
    /**
     * Tag saved by onAdShown and read when the navigate event fires; the initial value matches
     * none of the tags, so it triggers no navigation.
     */
    private var callFrom = ""
    /**
     * Assigned in onAttach; every method that uses it runs later in the lifecycle.
     */
    private lateinit var activity: Activity
    private val dataViewModel: DataViewModel by activityViewModels()
    private val viewModel: OnBoardViewModel by activityViewModels()
    private var adapter: SettingsAdapter? = null
    private var prefHelper: AppPreferences? = null
    private val dialog: RatingDialogHelper by lazy { RatingDialogHelper() }
    private val vibrationUtils: VibrationController by lazy { VibrationController() }
    private val flashUtils: FlashController by lazy { FlashController() }
    /**
     * The helpers are created lazily; flashUtils and vibrationUtils get their hardware handles in
     * init.
     */
    private val nativeBannerController: ScreenAdLoader by lazy { ScreenAdLoader() }

    // Passes the ad loading state on to the shared view model
    private val booleanLambda: (Boolean) -> Unit = { viewModel.setAdLoading(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Localization.setLocalization(activity)
        _binding = ListBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // Stop a running disco flash before the torch and vibration are switched off
        if (flashUtils.discoRunning) {
            flashUtils.discoRunning = false
            // This scope is not tied to the fragment, so the torch-off work can keep running after
            // the view is destroyed.
            CoroutineScope(Dispatchers.IO).launch {
                TorchOffCoroutine(flashUtils).invoke(this)
            }
        }
        flashUtils.turnOffTorch()
        vibrationUtils.vibrator?.cancel()
        // Cleared so the binding does not outlive the view it inflated.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Compares the tapped title with localized strings, so the first branch whose text matches
     * wins. The defaults title appears under both flash and vibration, and pos decides which one
     * applies: a defaults item at pos 1 calls setFlashMode, and one at pos 3 calls
     * setVibrationMode.
     */
    private fun initNavigate(name: String, pos: Int) {
        when (name) {
            // Only the ad is started here; navigation happens when an ad callback sends back the
            // tag lang.
            activity.getString(R.string.app_language) -> showAd("lang")
            activity.getString(R.string.rate_us) -> {
                dialog.showRateDialog(activity, "other")
            }

            activity.getString(R.string.share_app) -> {
                dialog.shareApp(activity)
            }

            activity.getString(R.string.feedback) -> {
                dialog.sendEmail(activity)
            }

            activity.getString(R.string.privacy) -> {
                dialog.openPrivacyPolicy(activity)
            }

            activity.getString(R.string.more_apps) -> {
                dialog.openMoreApps(activity)
            }

            activity.getString(R.string.strong_mode) -> {
                vibrationUtils.setVibrationMode(activity, name)
            }

            activity.getString(R.string.defaults) -> {
                if (pos == 1) {
                    flashUtils.setFlashMode(activity, name, this)
                } else {
                    vibrationUtils.setVibrationMode(activity, name)
                }
            }

            activity.getString(R.string.disco) -> {
                flashUtils.setFlashMode(activity, name, this)
            }
        }
    }

    /**
     * Handles the tags that ad callbacks send back; any other tag is ignored.
     */
    private fun initNavigate(name: String) {
        when (name) {
            "onBack" -> this@SettingFragment.view?.findNavController()?.popBackStack()
            "lang" -> navigateToLanguage()
            "htu" -> navigateToHtu()
        }
    }

    private fun init() {
        // The camera manager must be set before the cameraId lookup below, which queries it.
        flashUtils.cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Picks the first camera that reports FLASH_INFO_AVAILABLE, or null if no camera has a
        // flash.
        flashUtils.cameraId = flashUtils.cameraManager!!.cameraIdList?.firstOrNull { id ->
            val characteristics = flashUtils.cameraManager?.getCameraCharacteristics(id)
            characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
        // On API 31 and later the vibrator comes from VibratorManager's default; earlier versions
        // read VIBRATOR_SERVICE directly.
        vibrationUtils.vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // Preferences are loaded before initAds, which does nothing when prefHelper is null.
        prefHelper = AppPreferences.getPrefs(activity)
        initAds()
        // The adapter is created before initObserver so that submitList has a target when data
        // arrives.
        initRecyclerView()
        initObserver()
        initClicks()
        initBack()
    }

    /**
     * Reads the ad configuration from drawer-prefixed preference keys, with defaults such as ad
     * type 0, CTA text colour #ffffff and CTA button colour #000000.
     */
    private fun initAds() {
        prefHelper?.let {
            // Throws if the preferences object inside the helper is null.
            val pref = it.prefs!!
            val drawerAds = pref.getInt("drawerAdsType", 0)
            val adLayout = binding!!.header

            val fragmentName ="Setting"

            nativeBannerController.loadAd(
                context = activity,
                fragmentName = fragmentName,
                drawerAdsType = drawerAds,
                nativeBannerLayout = adLayout.adContainer,
                nativeLargeContainer = adLayout.nativeAdLarge,
                nativeLargeLayout = adLayout.shimmerNativeLarge.root,
                nativeSmallContainer = adLayout.nativeAd,
                nativeSmallLayout = adLayout.shimmerNative.root,
                bannerContainer = adLayout.banner,
                bannerLayout = adLayout.shimmerBanner.root,
                bannerAdKey = "${pref.getString("drawerBanner", "")}",
                nativeAdKey = "${pref.getString("drawerNative", "")}",
                nativeHeadLine =  pref.getInt("drawerNativeCTAHeight", 3),
                nativeCTASize =  pref.getInt("drawerNativeCTASize", 3),
                clickAbleAds = pref.getBoolean("drawerNativeClickAble", false),
                ctaTextColorAd = "${pref.getString("drawerNativeCTATextColor", "#ffffff")}",
                ctaButtonColorAd =  "${pref.getString("drawerNativeCTABtnColor", "#000000")}",
                isAdsLoadingController = pref.getBoolean("drawerAdsLoadingControl", true),
                adsRefreshConfig = pref.getInt("drawerAdsRefreshConfig", 0),
            )
        }
    }

    private fun initBack() {
        // The callback is bound to viewLifecycleOwner, so it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are ignored while an ad is loading; the loading flag arrives
                    // through booleanLambda.
                    if (viewModel.adLoading.value == true) return
                    // The ad's callbacks later pop the back stack using the onBack tag.
                    showAd("onBack")
                }
            },
        )
    }

    private fun initClicks() {
        binding?.toolbar?.let { toolbar ->
            val tv = toolbar.title
            tv.text = activity.getString(R.string.settings)
            toolbar.setting.visibility = View.GONE
            // Each toolbar button gets a SettingClickListener with its own index: 0 for
            // how-to-use, 1 for back, 2 for premium.
            toolbar.htuButton.setOnClickListener(SettingClickListener(this, 0))
            toolbar.backButton.setOnClickListener(SettingClickListener(this, 1))
            toolbar.premiumButton.setOnClickListener(SettingClickListener(this, 2))
        }
    }

    private fun initObserver() {
        // Copies DashboardFragment.isFloat into the shared view model.
        if (!DashboardFragment.isFloat) {
            viewModel.setFloat(isFloat = false)
        } else viewModel.setFloat(isFloat = true)

        dataViewModel.fetchSettingData(activity)
        dataViewModel.settingData.observe(viewLifecycleOwner) {
            // Null or empty lists are skipped, so the list already shown stays in place.
            if (it.isNullOrEmpty().not()) adapter?.submitList(it)
        }

        // An ad was shown; navigate to the destination that was waiting for it
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                // The flag is reset before navigating because LiveData delivers its last value
                // again to a new observer, which would repeat the navigation after the view is
                // recreated.
                viewModel.setNavigate(false)
                initNavigate(callFrom)
            }
        }
    }

    private fun initRecyclerView() {
        adapter = SettingsAdapter { title, pos ->
            initNavigate(title, pos)
        }
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter

    }

    /**
     * Navigates only while the fragment is added and visible and the current destination is still
     * settingFragment, so a second callback or tap after leaving does nothing; exceptions are
     * printed, not rethrown.
     */
    private fun navigateToDestination(navDirections: NavDirections) {
        if (this.isAdded && this.isVisible) {
            try {
                findNavController().currentDestination?.let {
                    if (it.id == R.id.settingFragment) {
                        this@SettingFragment.view?.findNavController()?.navigate(navDirections)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun navigateToHtu() {
        val action = SettingFragmentDirections.actionSettingFragmentToHowToUseFragment("other")
        navigateToDestination(action)
    }

    private fun navigateToLanguage() {
        val action = SettingFragmentDirections.actionSettingFragmentToLanguageFragment("other")
        navigateToDestination(action)
    }

    /**
     * Uses the same guard as navigateToDestination, but premium is reached without showing an ad.
     */
    private fun navigateToPremium() {
        val action = SettingFragmentDirections.actionSettingFragmentToPremiumFragment("other")
        if (this.isAdded && this.isVisible) {
            try {
                findNavController().currentDestination?.let {
                    if (it.id == R.id.settingFragment) {
                        this@SettingFragment.view?.findNavController()?.navigate(action)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showAd(fromWhere: String) {

        // booleanLambda passes the ad's loading state to the view model, which is where initBack
        // reads it.
        AdsUtils.showInterstitial(activity, this, prefHelper, fromWhere, booleanLambda)
    }

    override fun onAdDismissed(adCount: Int, type: String) {
        // On dismissal, navigation follows the tag that came back with the ad.
        initNavigate(type)
    }

    override fun onAdShown(adCount: Int, type: String) {
        // On display, the tag is stored and the navigate event is raised; the observer in
        // initObserver then calls initNavigate with it.
        callFrom = type
        viewModel.setNavigate(true)
    }

    /**
     * Static toolbar actions: how-to-use goes through an ad, back goes through the dispatcher so
     * that the callback in initBack handles it, and premium navigates directly.
     */
    companion object {
        @JvmStatic fun onHtuClicked(fragment: SettingFragment, view: View?) = fragment.showAd("htu")
        @JvmStatic fun onBackClicked(fragment: SettingFragment, view: View?) = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        @JvmStatic fun onPremiumClicked(fragment: SettingFragment, view: View?) = fragment.navigateToPremium()
    }
}
