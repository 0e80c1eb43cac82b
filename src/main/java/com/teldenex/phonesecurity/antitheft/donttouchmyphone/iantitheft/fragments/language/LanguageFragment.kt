/*
 * Shows the app's languages as a selectable list and, once the user confirms, saves the chosen
 * language code and either moves on through the first-run screens or returns to the previous
 * screen. The flow runs from onAttach (keeps the Activity) to onCreateView (applies Localization,
 * inflates the binding) to onViewCreated, which calls init to read preferences and arguments,
 * build the list, load the screen's ads and wire clicks and back handling. Row taps update the
 * shared mList and lang. Each apply control first shows an interstitial, and the ad callbacks then
 * lead to applyLanguage, either directly or through the view model's applyRequested flag.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language

import android.annotation.SuppressLint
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.ScreenAdLoader
import app.ads.AdEventListener
import app.ads.AdsUtils
import app.di.AppPreferences
import app.navigation.NavigationHelper
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.interfaces.LanguageItem
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.model.ModelLanguage
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils.Languages
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils.Localization
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items.ExtensionNew
import app.viewmodel.OnBoardViewModel
import timing.AdTimestamp
import ui.binding.LanguagePageBinding

class LanguageFragment : Fragment(), View.OnClickListener, LanguageItem, AdEventListener {

    /**
     * Assigned in setAdapter, which init calls before loadLanguages submits the list to it.
     */
    private lateinit var languageAdapter: LanguageAdapter
    private val viewModel by activityViewModels<OnBoardViewModel>()

    /**
     * The rows handed to the adapter: loadLanguages submits this list, and onLanguageItemClick
     * flips the selected flags on these same objects.
     */
    private val mList = ArrayList<ModelLanguage>()

    private val binding get() = _binding

    /**
     * Language code of the last tapped row. It stays empty until the user taps, and applyLanguage
     * then falls back to the saved languageName.
     */
    private var lang: String = ""
    /**
     * Read from the "FROM_SPLASH" argument in init. It chooses between navigating forward and
     * popping back, blocks back presses, picks the interstitial helper and skips the float setup.
     */
    private var fromSplash =false
    private val dataViewModel by activityViewModels<DataViewModel>()

    private val nativeBannerController by lazy {
        ScreenAdLoader()
    }

    /**
     * Given to both interstitial helpers. It forwards the ad-showing flag to the view model, and
     * the back handler reads that state as adShowingState.
     */
    private val booleanLambda: (Boolean) -> Unit = {

        viewModel.setAdShowing(it)

    }


    /**
     * Set in onAttach, so it is ready before onCreateView and init use it.
     */
    private lateinit var activity: Activity
    private var prefHelper: AppPreferences? = null
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter exposes it, so
     * callers use ?. and do nothing once the view is gone.
     */
    private var _binding: LanguagePageBinding? = null



    /**
     * Order matters: prefHelper must be set before loadLanguages reads languageName and before
     * initAds reads the ad settings. setAdapter must run before loadLanguages calls submitList.
     */
    fun init() {
        prefHelper = AppPreferences.getPrefs(activity)

        arguments?.let {
            fromSplash = it.getBoolean("FROM_SPLASH", false)
        }

        binding?.let {
            setAdapter()
        }

        loadLanguages()
        // These three use !!, so a null prefHelper or a null value from any of these properties
        // throws here. They are passed unchanged to ExtensionNew.language.
        val pos = prefHelper?.languageButtonPosition!!

        val text = prefHelper?.languageButtonText!!
        var anim = prefHelper?.languageButtonAnim!!
        binding?.let { binding ->
            with(ExtensionNew) { binding.language(pos, text, anim, activity) }

        }

        initAds()

        initObserver()


        binding?.applyLanguage?.setOnClickListener(this)
        binding?.applyLanguageUp?.setOnClickListener(this)
        binding?.applyLanguageDown?.setOnClickListener(this)
        binding?.tick?.setOnClickListener(this)

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It stays
        // enabled, so back presses are consumed: ignored while an ad shows, ignored when opened
        // from splash, otherwise routed to popBackStack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (viewModel.adShowingState.value == true) return
                    if (!fromSplash)
                        popBackStack()
                }
            })

    }

    /**
     * Passes every ad container view of the included ad layout, plus the language-screen ad
     * settings from preferences, to ScreenAdLoader.loadAd under the "Language" key. Nothing loads
     * if the binding or the preferences are null.
     */
    private fun initAds() {
        val controller = nativeBannerController
        binding?.let {
            val layout = it.adLayout.layout
            val bigNative = it.adLayout.nativeAdLarge
            val bigNativeInclude = it.adLayout.nativeAdLargeInclude.root
            val mediumNative = it.adLayout.nativeAd
            val mediumNativeInclude = it.adLayout.nativeAdInclude.root
            val banner = it.adLayout.banner
            val bannerInclude = it.adLayout.bannerInclude.root
            prefHelper?.let { prefs ->
                    ScreenAdLoader.loadAd(
                    activity,
                    "Language",
                    prefs.languageAdsType,
                    layout,
                    bigNative,
                    bigNativeInclude,
                    mediumNative,
                    mediumNativeInclude,
                    banner,
                    bannerInclude,

                    prefs.languageBanner.toString(),
                    prefs.languageNative.toString(),
                    prefs.languageNativeCTAHeight,
                    prefs.languageNativeCTASize,
                    prefs.languageNativeClickAble,
                    prefs.languageNativeCTATextColor.toString(),
                    prefs.languageNativeCTABtnColor.toString(),
                    prefs.languageAdsLoadingControl,
                    prefs.languageAdsRefreshConfig
                )

            }
        }

    }

    /**
     * Builds a LinearLayoutManager list with a LanguageAdapter using LanguageDiffCallback. Setting
     * the fragment as listener routes row taps to onLanguageItemClick.
     */
    private fun setAdapter() {
        binding?.let {
            it.recyclerView.apply {
                hasFixedSize()
                layoutManager = LinearLayoutManager(activity)
                val diffCallback = LanguageDiffCallback()

                languageAdapter = LanguageAdapter(diffCallback)

                languageAdapter.listener = (this@LanguageFragment)

                adapter = languageAdapter
            }

        }

    }

    /**
     * Outside the splash flow, copies DashboardFragment.isFloat into the view model. It then
     * observes applyRequested on the view lifecycle so that onAdShown can trigger the apply step.
     */
    private fun initObserver() {

        if (!fromSplash) {
            if (!DashboardFragment.isFloat)
                viewModel.setFloat(false)

            else
                viewModel.setFloat(true)
        }

        viewModel.applyRequested.observe(viewLifecycleOwner) { value ->
            if (value) {
                // The flag is reset before applying, so a repeated delivery of the same true value
                // does not apply the language a second time.
                viewModel.setApplyRequested(false)
                applyLanguage()
            }
        }
    }




    /**
     * Both helpers get this fragment as listener, so the result comes back through onAdShown or
     * onAdDismissed. The splash flow uses AdTimestamp and every other entry uses AdsUtils.
     */
    private fun showAd() {

        if (fromSplash)
            AdTimestamp.showInterstitial(activity,this,prefHelper, booleanLambda)
        else {
            AdsUtils.showInterstitial(
                activity, this, prefHelper, "".toString(),booleanLambda
            )
        }

    }



    /**
     * Sets applyRequested rather than applying directly. The observer in initObserver then runs
     * applyLanguage, and only while the view lifecycle is active.
     */
    override fun onAdShown(code: Int, type: String) {
        viewModel.setApplyRequested(true)

    }

    /**
     * Applies right away when the interstitial closes.
     */
    override fun onAdDismissed(code: Int, type: String) {
        applyLanguage()

    }


    /**
     * With a tapped choice, it saves that code and moves on. Without one, it moves on only if some
     * language was saved before. Example: a first launch from splash with no tap and an empty
     * languageName leaves the user on this screen.
     */
    private fun applyLanguage() {
        if (lang.isNotEmpty()) {
            // Saved before navigating, so the next screen sees the choice. The value is the
            // language code (languageCode), which Localization turns into the Locale.
            prefHelper?.let { it.languageName = lang }
            if (fromSplash) {
               initNavigate()
            } else
                popBackStack()
        } else {
            prefHelper?.let {
                val language = it.languageName
                if (!language.isNullOrEmpty()) {
                    if (fromSplash) {
                        initNavigate()
                    } else
                        popBackStack()
                }
            }
        }
    }

    /**
     * Picks the next screen for the splash flow. premFirstSplashVar is used for first-time users
     * and premAllSplashVar otherwise. Values 1, 2 and 5 check onboarding, then how-to-use, then
     * dashboard. Value 3 puts premium first. Value 4 checks onboarding, then premium, then
     * how-to-use, then dashboard. Any other value goes straight to the dashboard. Example:
     * first-time user, value 4, firstTimeOb false, firstTimePremium true leads to premium.
     */
    private fun initNavigate() {
        val sharedPreferences =
            AppPreferences.getPrefs(activity)
        // first-time users use the firstTime* flags, and everyone else uses the allTime* flags in
        // the else branch.
        if (sharedPreferences.firstTimeUser) {
            when (sharedPreferences.premFirstSplashVar) {
                1 -> {
                    if (sharedPreferences.firstTimeOb) {
                        NavigationHelper.navigateIfOnLanguage(
                            this@LanguageFragment,
                            R.id.action_languageFragment_to_onBoardFragment
                        )
                    } else {
                        if (sharedPreferences.firstTimeHtu) {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_howToUseFragment
                            )
                        } else {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_dashboardFragment
                            )
                        }
                    }
                }

                2 -> {
                    if (sharedPreferences.firstTimeOb) {
                        NavigationHelper.navigateIfOnLanguage(
                            this@LanguageFragment,
                            R.id.action_languageFragment_to_onBoardFragment
                        )
                    } else {
                        if (sharedPreferences.firstTimeHtu) {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_howToUseFragment
                            )
                        } else {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_dashboardFragment
                            )
                        }
                    }
                }

                3 -> {
                    if (sharedPreferences.firstTimePremium) {
                        NavigationHelper.navigateIfOnLanguage(
                            this@LanguageFragment,
                            R.id.action_languageFragment_to_premiumFragment
                        )

                    } else {
                        if (sharedPreferences.firstTimeOb) {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_onBoardFragment
                            )

                        } else {
                            if (sharedPreferences.firstTimeHtu) {
                                NavigationHelper.navigateIfOnLanguage(
                                    this@LanguageFragment,
                                    R.id.action_languageFragment_to_howToUseFragment
                                )

                            } else {
                                NavigationHelper.navigateIfOnLanguage(
                                    this@LanguageFragment,
                                    R.id.action_languageFragment_to_dashboardFragment
                                )

                            }
                        }

                    }

                }

                4 -> {
                    if (sharedPreferences.firstTimeOb) {
                        NavigationHelper.navigateIfOnLanguage(
                            this@LanguageFragment,
                            R.id.action_languageFragment_to_onBoardFragment
                        )

                    } else {

                        if (sharedPreferences.firstTimePremium) {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_premiumFragment
                            )

                        } else {
                            if (sharedPreferences.firstTimeHtu) {
                                NavigationHelper.navigateIfOnLanguage(
                                    this@LanguageFragment,
                                    R.id.action_languageFragment_to_howToUseFragment
                                )

                            } else {
                                NavigationHelper.navigateIfOnLanguage(
                                    this@LanguageFragment,
                                    R.id.action_languageFragment_to_dashboardFragment
                                )

                            }
                        }

                    }
                }

                5 -> {
                    if (sharedPreferences.firstTimeOb) {
                        NavigationHelper.navigateIfOnLanguage(
                            this@LanguageFragment,
                            R.id.action_languageFragment_to_onBoardFragment
                        )

                    } else {

                        if (sharedPreferences.firstTimeHtu) {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_howToUseFragment
                            )

                        } else {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_dashboardFragment
                            )
                        }
                    }
                }


                else -> {
                    NavigationHelper.navigateIfOnLanguage(
                        this@LanguageFragment, R.id.action_languageFragment_to_dashboardFragment
                    )
                }
            }
        } else {
            // Same decision table as the first-time branch, but driven by premAllSplashVar and the
            // allTime* flags.
            when (sharedPreferences.premAllSplashVar) {
                1 -> {
                    if (sharedPreferences.allTimeOb) {
                        NavigationHelper.navigateIfOnLanguage(
                            this@LanguageFragment,
                            R.id.action_languageFragment_to_onBoardFragment
                        )
                    } else {
                        if (sharedPreferences.allTimeHtu) {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_howToUseFragment
                            )
                        } else {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_dashboardFragment
                            )
                        }
                    }
                }

                2 -> {
                    if (sharedPreferences.allTimeOb) {
                        NavigationHelper.navigateIfOnLanguage(
                            this@LanguageFragment,
                            R.id.action_languageFragment_to_onBoardFragment
                        )
                    } else {
                        if (sharedPreferences.allTimeHtu) {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_howToUseFragment
                            )
                        } else {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_dashboardFragment
                            )
                        }
                    }
                }

                3 -> {
                    if (sharedPreferences.allTimePremium) {
                        NavigationHelper.navigateIfOnLanguage(
                            this@LanguageFragment,
                            R.id.action_languageFragment_to_premiumFragment
                        )

                    } else {
                        if (sharedPreferences.allTimeOb) {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_onBoardFragment
                            )

                        } else {
                            if (sharedPreferences.allTimeHtu) {
                                NavigationHelper.navigateIfOnLanguage(
                                    this@LanguageFragment,
                                    R.id.action_languageFragment_to_howToUseFragment
                                )

                            } else {
                                NavigationHelper.navigateIfOnLanguage(
                                    this@LanguageFragment,
                                    R.id.action_languageFragment_to_dashboardFragment
                                )

                            }
                        }

                    }

                }

                4 -> {
                    if (sharedPreferences.allTimeOb) {
                        NavigationHelper.navigateIfOnLanguage(
                            this@LanguageFragment,
                            R.id.action_languageFragment_to_onBoardFragment
                        )

                    } else {

                        if (sharedPreferences.allTimePremium) {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_premiumFragment
                            )

                        } else {
                            if (sharedPreferences.allTimeHtu) {
                                NavigationHelper.navigateIfOnLanguage(
                                    this@LanguageFragment,
                                    R.id.action_languageFragment_to_howToUseFragment
                                )

                            } else {
                                NavigationHelper.navigateIfOnLanguage(
                                    this@LanguageFragment,
                                    R.id.action_languageFragment_to_dashboardFragment
                                )

                            }
                        }

                    }
                }

                5 -> {
                    if (sharedPreferences.allTimeOb) {
                        NavigationHelper.navigateIfOnLanguage(
                            this@LanguageFragment,
                            R.id.action_languageFragment_to_onBoardFragment
                        )

                    } else {

                        if (sharedPreferences.allTimeHtu) {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_howToUseFragment
                            )

                        } else {
                            NavigationHelper.navigateIfOnLanguage(
                                this@LanguageFragment,
                                R.id.action_languageFragment_to_dashboardFragment
                            )
                        }
                    }
                }


                else -> {
                    // Unknown or unset mode values fall through to the dashboard.
                    NavigationHelper.navigateIfOnLanguage(
                        this@LanguageFragment, R.id.action_languageFragment_to_dashboardFragment
                    )
                }
            }
        }
    }

    /**
     * Pops only while the fragment is added and visible and the controller still sits on
     * languageFragment. A second call after the destination has changed therefore does nothing. An
     * exception from findNavController is caught and printed.
     */
    private fun popBackStack() {
        if (isAdded && isVisible) {
            try {
                val navController = findNavController()
                val currentDestination = navController.currentDestination
                if (currentDestination != null && currentDestination.id == R.id.languageFragment) {
                    view?.findNavController()?.popBackStack()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Builds one row per Languages entry, all unselected, then marks the row whose languageCode
     * equals the saved languageName. A recreated view starts from an empty list again.
     */
    private fun loadLanguages() {
        mList.clear()
        mList.addAll(Languages.entries.map {
            ModelLanguage(
                languageCode = it.code,
                languageName = it.name,
                nativeLang = it.nativeName,
                image = it.drawable,
                selected = false
            )
        })
        // The saved languageName is compared with languageCode, not with the display name. If
        // nothing matches, for example an empty or unknown saved value, the result is -1.
        val checkedLanguagePosition = mList.indexOfFirst {
            val string = prefHelper?.languageName
            it.languageCode == string
        }

        // With -1, every row stays unselected as built above.
        if (checkedLanguagePosition != -1) {
            mList.forEachIndexed { index, modelLanguage ->
                modelLanguage.selected = index == checkedLanguagePosition
            }
        }
        // Hands the adapter the same list object that later row taps change in place.
        languageAdapter.submitList(mList)

    }

    /**
     * The parameter holds a language code, which is matched against languageCode. An unknown code
     * still sets lang but leaves the selection unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onLanguageItemClick(languageName: String) {
        lang = languageName
        val checkedLanguagePosition = mList.indexOfFirst {
            it.languageCode == languageName
        }
        if (checkedLanguagePosition != -1) {
            mList.forEachIndexed { index, modelLanguage ->
                modelLanguage.selected = index == checkedLanguagePosition
            }
        }

        // The rows were changed in place, so the whole list is redrawn rather than diffed.
        languageAdapter.notifyDataSetChanged()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Called before the layout is inflated, on every view creation.
        Localization.setLocalization(activity)
        _binding = LanguagePageBinding.inflate(layoutInflater)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }


    /**
     * All four apply controls behave the same: they only show the interstitial, and applying
     * follows from the ad callbacks.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding?.applyLanguage?.id -> {
                showAd()
            }

            binding?.applyLanguageUp?.id -> {
                showAd()
            }

            binding?.applyLanguageDown?.id -> {
                showAd()
            }

            binding?.tick?.id -> {
                showAd()
            }
        }
    }

    override fun onDestroyView() {
        // Drops the view reference. Later ad or click callbacks then see a null binding, and their
        // ?. calls do nothing.
        _binding = null
        super.onDestroyView()
    }

}
