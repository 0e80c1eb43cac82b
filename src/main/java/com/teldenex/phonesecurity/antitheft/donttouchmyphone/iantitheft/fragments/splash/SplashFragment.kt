/*
 * The splash screen decides, once its view exists, whether to ask for ad consent and start the ad
 * SDKs or to move on at once, then routes the user onward. init runs from onViewCreated. With a
 * Wi-Fi or cellular network and no purchase, a UMP consent request hands initializeMobileAdsSdk to
 * its listeners, which set up Firebase, Mobile Ads, a splash interstitial and the splash config.
 * In other cases navigation is scheduled in a coroutine. initNavigate chooses the premium screen,
 * an interstitial or the dashboard from stored flags, and the ad callbacks and the shared
 * OnBoardViewModel's navigate event route onward from there.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.splash

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils.Localization
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import app.ads.AdEventListener
import app.ads.InterstitialLoader
import timing.AdTimestamp
import app.viewmodel.OnBoardViewModel
import app.ui.ActionHandler
import app.navigation.NavigationHelper
import app.di.AppPreferences
import app.di.ConsentHolder
import app.di.ConsentUpdateListener
import app.di.DelayedInvoke
import app.di.DelayedRun
import app.di.SplashConfigLoader
import databinding.FragmentSplashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class SplashFragment : Fragment(), AdEventListener {

    private var _binding: FragmentSplashBinding? = null
    /**
     * Set in onAttach, which runs before onCreateView and init read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private var prefHelper: AppPreferences? = null
    private val fetchConfig by lazy { SplashConfigLoader() }
    private val consentMessage by lazy { ConsentHolder() }
    /**
     * Lets initializeMobileAdsSdk run its body once per fragment instance, although newInvokable
     * is handed to both the consent listener and the ActionHandler.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)
    private val viewModel: OnBoardViewModel by activityViewModels()

    private fun init() {
        prefHelper = AppPreferences.getPrefs(activity)
        initObserver()
        // Wrapped as lambdas so the consent callbacks and the delayed coroutines can run them
        // later.
        val newInvokable = { initializeMobileAdsSdk() }
        val initNavigation = { initNavigate() }

        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

        // Only Wi-Fi or cellular counts as online; no active network, or a network with neither
        // transport, takes the offline branch.
        if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
            // A null prefHelper makes this null == false, which is false, so the user is sent to
            // the delayed navigation instead of the consent request.
            if (prefHelper?.appPurchased == false) {
                val params =
                    ConsentRequestParameters
                        .Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build()

                consentMessage.consentInformation =
                    UserMessagingPlatform.getConsentInformation(activity)
                consentMessage.consentInformation.requestConsentInfoUpdate(activity,
                    params,
                    ConsentUpdateListener(activity, 1, newInvokable, consentMessage),
                    ActionHandler(
                        newInvokable,
                        4
                    ))
            } else {
                lifecycleScope.launch(block = DelayedInvoke(initNavigation))
            }
        } else {
            lifecycleScope.launch(block = DelayedRun(initNavigation))
        }

        // Tied to viewLifecycleOwner, so back presses are swallowed only while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // no-op
                }
            })

        // Hides the ads notice only for purchasers; with a null prefHelper, null == true is false
        // and the notice stays visible.
        binding?.containAdsText?.setVisibility(
            if (prefHelper?.appPurchased == true) View.GONE else View.VISIBLE,
        )

        // Runs whichever branch was taken above: after 9000 ms it hides the progress bar and calls
        // initNavigate, using safe calls because the view may be gone by then.
        lifecycleScope.launch {
            delay(9000)
            binding?.progressBar?.visibility = View.GONE
            initNavigate()
        }

        resetPremiumStatus()
    }

    private fun initAds() {
        val function = {
            InterstitialLoader.loadInterstitialAd(
                activity,
                activity.getString(R.string.splash_int),
                true,
                prefHelper,
            )
        }
        // Runs the loader on the main dispatcher inside the fragment's lifecycleScope, so it is
        // cancelled if the fragment is destroyed before it starts.
        lifecycleScope.launch(Dispatchers.Main) {
            function()
        }
    }

    private fun initFirebase() {
        // Both calls share one try, so if Firebase throws, MobileAds.initialize is skipped; the
        // exception is printed and the splash goes on.
        try {
            FirebaseApp.initializeApp(activity)
            MobileAds.initialize(activity)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

    }

    /**
     * Null before onCreateView and after onDestroyView, which is why every use goes through safe
     * calls.
     */
    private val binding get() = _binding

    /**
     * Two matching ladders: first-time users read premFirstSplashVar and firstTimePremium, other
     * users read premAllSplashVar and allTimePremium. Example: a returning user with
     * premAllSplashVar 1 and allTimePremium false gets an interstitial; value 4 also gets one; 0
     * or null goes to the dashboard.
     */
    private fun initNavigate() {
        if (prefHelper?.firstTimeUser == true) {
            val premFirstSplashVar = prefHelper?.premFirstSplashVar
            if (premFirstSplashVar == 1) {
                prefHelper?.let {
                    if (it.firstTimePremium) {
                        val bundle = Bundle().apply {
                            putBoolean("FROM_SPLASH", true)
                        }
                        NavigationHelper.navigateIfAtDestination(
                            this,
                            R.id.splashFragment,
                            R.id.action_splashFragment_to_premiumFragment,
                            bundle
                        )
                    } else {
                        showAd()
                    }
                }
            } else if (premFirstSplashVar == 2 || premFirstSplashVar == 3 || premFirstSplashVar == 4 || premFirstSplashVar == 5) {
                showAd()
            } else {
                NavigationHelper.navigateSplashToDashboard(this)
            }
        } else {
            val premAllSplashVar = prefHelper?.premAllSplashVar
            if (premAllSplashVar == 1) {
                prefHelper?.let {
                    if (it.allTimePremium) {
                        val bundle = Bundle().apply {
                            putBoolean("FROM_SPLASH", true)
                        }
                        NavigationHelper.navigateIfAtDestination(
                            this,
                            R.id.splashFragment,
                            R.id.action_splashFragment_to_premiumFragment,
                            bundle
                        )
                    } else {
                        showAd()
                    }
                }
            } else if (premAllSplashVar == 2 || premAllSplashVar == 3 || premAllSplashVar == 4 || premAllSplashVar == 5) {
                showAd()
            } else {
                NavigationHelper.navigateSplashToDashboard(this)
            }
        }
    }

    private fun initObserver() {
        // The flag is cleared before routing, so the same true value does not route twice if
        // observers attach again.
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.setNavigate(false)
                NavigationHelper.routeFromSplash(
                    this@SplashFragment,
                    activity
                )
            }

        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value: the first call sees false and goes on, and every
        // later call returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) return
        initFirebase()
        initAds()
        // Receives the binding as it is now, which is null if the view has already been destroyed.
        fetchConfig.load(activity, prefHelper, binding)
    }

    // Sets the premium status of each listed variant to true
    private fun resetPremiumStatus() {
        // Each number is passed to setPremiumStatus with true, and init calls this every time the
        // view is created, so these flags are rewritten each time.
        val premiumVariables = listOf(
            1, 3, 5, 8, 10, 12, 13, 16, 17, 20, 21, 23, 24,
            25, 28, 29, 31, 33, 35, 37, 39
        )
        premiumVariables.forEach { varNum ->
            prefHelper?.setPremiumStatus(varNum, true)
        }
    }

    /**
     * Forwards the ad-showing state that showInterstitial reports into the activity-scoped view
     * model.
     */
    private val booleanLambda = { it: Boolean -> viewModel.setAdShowing(it) }

    private fun showAd() {
        // prefHelper goes in as adManager and this fragment as the listener, so onAdShown and
        // onAdDismissed below receive the outcome.
        AdTimestamp.showInterstitial(
            activity = activity,
            eventListener = this@SplashFragment,
            adManager = prefHelper,
            adResult = booleanLambda
        )
    }

    override fun onAdDismissed(requestCode: Int, type: String) {
        NavigationHelper.routeFromSplash(
            this@SplashFragment,
            activity
        )
    }

    /**
     * Routing is not done here: the navigate flag goes true, and the observer set up in
     * initObserver clears it and calls routeFromSplash.
     */
    override fun onAdShown(requestCode: Int, type: String) {
        viewModel.setNavigate(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Runs before inflation, so any locale it applies is already in effect when the layout's
        // strings resolve.
        Localization.setLocalization(activity)
        _binding = FragmentSplashBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clears the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    companion object {
        var isLoaded = true
    }
}
