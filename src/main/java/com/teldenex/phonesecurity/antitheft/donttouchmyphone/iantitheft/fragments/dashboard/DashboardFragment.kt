/*
 * Runs the dashboard screen: a grid of alarm sounds, controls that start and stop AlarmService, a
 * pocket-mode switch and an exit dialog, with many actions gated by interstitial or rewarded ads.
 * Setup starts in onViewCreated through init, which loads AppPreferences first because every later
 * step reads prefHelper. A tap records what the user wanted (model, pos or a type string) and
 * shows an ad. The ad callbacks then hand that type back to initNavigate, which may detour once to
 * the premium screen; premiumClosed finishes the action when that screen reports back. Companion
 * flags and the activity-scoped view models carry state across view recreation and between this
 * screen and others.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard

import app.ads.AdClosedListener
import app.ads.AdEventListener
import app.ads.ScreenAdLoader
import app.ads.InterstitialLoader
import app.ads.InterstitialState
import app.ads.RewardedAdHelper
import app.ads.RewardedState
import app.ads.AdsUtils
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.adapter.DashboardAdapter
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils.Localization
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.PremiumFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.splash.SplashFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.service.AlarmService
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.DashboardBinding
import databinding.LayoutRatingBoxBinding
import ui.binding.RewardDialogBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.NavigationHelper
import network.NetworkUtils
import app.di.AppPreferences
import app.di.RatingDialogHelper
import app.di.TimerDialog
import app.viewmodel.OnBoardViewModel

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment(), AdEventListener, AdClosedListener {
    private var _binding: DashboardBinding? = null
    /**
     * Null before onCreateView and after onDestroyView. Code that can run outside the view's life,
     * such as ad callbacks, delayed coroutines and the broadcast receiver, goes through safe calls
     * and does nothing then.
     */
    internal val binding: DashboardBinding? get() = _binding
    /**
     * Set in onAttach from the host context. It shares its name with Fragment's own activity
     * property but is private and non-null, so every use assumes onAttach has already run.
     */
    private lateinit var activity: Activity
    internal val dataViewModel: DataViewModel by activityViewModels()
    /**
     * loadedPositions, adLoading and adShown live in this activity-scoped model, so they outlive a
     * single view of this fragment.
     */
    internal val viewModel: OnBoardViewModel by activityViewModels()
    var prefHelper: AppPreferences? = null
    var adapter: DashboardAdapter? = null
    /**
     * Last tapped grid item. initNavigate and premiumClosed read it after an ad or the premium
     * screen to fill the alarm-setting arguments.
     */
    private var model: DashboardModel? = null
    /**
     * Index of that item in the sound list with the ad row removed; see the adapter callback in
     * initRecyclerView.
     */
    private var pos = 0
    /**
     * Created and registered in initBroadCast, unregistered in onDestroyView.
     */
    private var serviceStoppedReceiver: BroadcastReceiver? = null
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    private val dialog: RatingDialogHelper by lazy { RatingDialogHelper() }
    private val timerDialog: TimerDialog by lazy { TimerDialog() }


    /**
     * Registered in a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Only askNotificationPermission launches it, and its result
     * goes to DashboardToggleListener with index 0.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), DashboardToggleListener(this, 0))
    /**
     * Type of the last interstitial shown. onAdShown stores it and the adShown observer reads it.
     */
    private var callFrom: String = ""

    /**
     * Passed to every showInterstitial call so the ad helper can report its loading state into
     * OnBoardViewModel.
     */
    private val booleanLambda: (Boolean) -> Unit = { viewModel.setAdLoading(it) }

    /**
     * These belong to the class, not the instance, so they keep their values when the fragment or
     * its view is recreated. isDeActivated and isDialog are only ever reset to false in this
     * class, so a true value has to be set from outside it.
     */
    companion object {
        var isDeActivated: Boolean = false
        var isDialog: Boolean = false
        var isFloat: Boolean = true
        /**
         * Number of grid items in the visible window, counting the ad row when one is present. It
         * starts at 7, grows by 6 in loadMoreSound, and keeps its value when the dashboard is
         * reopened.
         */
        var currentItemCount = 7
    }

    /**
     * Puts the UI in the idle state: the activate button and "tap to activate" text are shown and
     * the deActivate view is hidden. It runs on a SERVICE_STOPPED broadcast and before stopService
     * when the user taps to stop.
     */
    private fun activate() {
        binding?.activate?.visibility = View.VISIBLE
        binding?.activateAnim?.visibility = View.VISIBLE
        binding?.deActivate?.visibility = View.INVISIBLE
        binding?.activateText?.text = activity.getString(R.string.tap_to_activate)
        Log.d("321654", "activate: ${prefHelper?.let { it.prefs!!.getBoolean("serviceActivationAnimation", false) }}")
        prefHelper?.let {
            // When serviceActivationAnimation is true, activateAnim stays hidden even in the idle
            // state; init applies the same rule on startup.
            if (it.prefs!!.getBoolean("serviceActivationAnimation", false)) {
                binding?.activateAnim?.visibility = View.INVISIBLE
            }
        }
        // Going idle also turns pocket mode off, both on screen and in prefs. The switch listener
        // is attached by now, so unchecking a checked switch also runs onPocketSwitchChanged.
        binding?.pocketSwitch?.isChecked = false
        prefHelper?.pocketMode = false
    }

    private fun askNotificationPermission() {
        // Below Android 13, POST_NOTIFICATIONS is not a runtime permission, so nothing is asked
        // here. initFcm subscribes to the topic right after this call in every case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                FirebaseMessaging.getInstance().subscribeToTopic(activity.getString(R.string.fcm_topic))
                    .addOnCompleteListener { task ->
                        var msg = "Subscribed"
                        if (!task.isSuccessful) {
                            msg = "Subscribe failed"
                        }
                        Log.d("FirebaseMessaging", msg)
                    }

            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Gates the start flow on POST_NOTIFICATIONS. If the permission is granted, or the device is
     * below Android 13, the screen goes straight to the running state. Otherwise it shows either
     * the rationale dialog or the system prompt through permissionLauncher;
     * onPermissionLauncherResult repeats the same two steps when the user grants.
     */
    private fun checkAndRequestNotificationPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The UI switches to the running state before the timer dialog from startService
                // appears.
                deActivate()

                startService()
            } else {
                // True after an earlier denial when the user has not chosen to stop being asked,
                // following Android's rationale rules.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    showPermissionRationale()
                } else {
                    permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)

                }
            }
        } else {
            deActivate()
            startService()
        }
    }

    /**
     * Unlocks every position recorded by loadMoreSound, both in the view model and in prefs. It
     * runs one second after isDeActivated is consumed in initClicks.
     */
    private fun checkInitValue() {
        viewModel.loadedPositions.toList().forEach {
            dataViewModel.updatePremiumStatus(it.toInt(), false)
            prefHelper?.setPremiumStatus(it.toInt(), false)
        }
        // The premium flags changed without a new list being submitted, so every item is rebound.
        adapter?.notifyDataSetChanged()
    }

    /**
     * dbLoadMoreSoundAd selects how more sounds are revealed. With 1, a rewarded ad plays straight
     * away; with 2, showRewardPopup asks first. Any other value, including the default 0, loads
     * more for free. A rewarded result comes back to onAdClosed as "loadMoreSound".
     */
    private fun checkLoadReward() {
        val loadReward = prefHelper?.let { it.prefs!!.getInt("dbLoadMoreSoundAd", 0) }
        // If prefHelper is null the value is null, which matches neither branch, so more sounds
        // load for free.
        if (loadReward == 1) {
            // Set before the ad is requested, so handleOnBackPressed ignores Back while it loads.
            RewardedState.isAdRequested = true
            binding?.adLoading?.let {
                RewardedAdHelper.showRewardedAd(
                    0, activity, it, this, prefHelper, "loadMoreSound"
                )
            }
        } else if (loadReward == 2) {
            showRewardPopup()
        } else {
            loadMoreSound()
        }
    }

    /**
     * Only reached when the switch was just turned on. If dbRewardPocketSwitchAd is 1, pocket mode
     * needs a rewarded ad, which onAdClosed confirms or rolls back. Otherwise it stays on and the
     * premium badge is hidden.
     */
    private fun checkPocketControl() {
        val pocketSwitch = prefHelper?.let { it.prefs!!.getInt("dbRewardPocketSwitchAd", 0) }
        if (pocketSwitch == 1) {
            RewardedState.isAdRequested = true
            binding?.adLoading?.let {
                RewardedAdHelper.showRewardedAd(
                    0, activity, it, this, prefHelper, "pocketSwitch"
                )
            }
        } else {
            // Setting isChecked to the value the switch already holds does not fire its change
            // listener, so this does not re-enter onPocketSwitchChanged.
            binding?.pocketSwitch?.isChecked = true
            prefHelper?.pocketMode = true
            binding?.premiumItem?.visibility = View.GONE
        }
    }

    /**
     * Puts the UI in the running state: the deActivate view and "tap to deactivate" text are
     * shown, and both activate views are hidden.
     */
    private fun deActivate() {
        binding?.deActivate?.visibility = View.VISIBLE
        binding?.activate?.visibility = View.INVISIBLE
        binding?.activateAnim?.visibility = View.INVISIBLE
        binding?.activateText?.text = activity.getString(R.string.tap_to_deactivate)
    }

    /**
     * Sends the pending action name to the premium screen under "ACTION", using the dashboard
     * destination and the premium action ids. premiumClosed later receives a name through the
     * PREMIUM_BACK result and resumes that action.
     */
    private fun goToPremiumBundle(action: String) {
        val bundle = Bundle().apply {
            putString("ACTION", action)
        }
        NavigationHelper.navigateIfAtDestination(
            this@DashboardFragment,
            R.id.dashboardFragment,
            R.id.action_dashboardFragment_to_premiumFragment,
            bundle
        )
    }

    /**
     * Right after a denial, a false rationale flag means the system will not show the prompt
     * again, so the user is sent to app settings. Otherwise a toast is enough, because the prompt
     * can still appear.
     */
    private fun handlePermissionDenied() {
        if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            showSettingsDialog()
        } else {
            Toast.makeText(
                activity, activity.getString(R.string.permission_denied), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun init() {
        // Must come first, because every init step below reads prefHelper.
        prefHelper = AppPreferences.getPrefs(activity)
        initAds()
        initRecyclerView()
        initObserver()
        initClicks()
        initBroadCast()
        initLauncher()
        // Skipped while InterstitialState.isShowing is true; the FCM step then waits for a later
        // view creation.
        if (!InterstitialState.isShowing) {
            initFcm()
        }
        // Clears firstTimeUser on the first visit to the dashboard.
        prefHelper?.let { it.prefs!!.edit().putBoolean("firstTimeUser", false).apply() }

        prefHelper?.let {
            if (it.prefs!!.getBoolean("serviceActivationAnimation", false)) {
                binding?.activateAnim?.visibility = View.INVISIBLE
            }
        }

        // PremiumFragment.isRewardShow is a static flag. When it is set, every loaded position is
        // unlocked, as in checkInitValue, and the flag is cleared so this happens once.
        if (PremiumFragment.isRewardShow) {
            Log.d("kljdkljskl", "init isRewardShow : 1")
            viewModel.loadedPositions.toList().forEach {
                dataViewModel.updatePremiumStatus(it.toInt(), false)
                prefHelper?.setPremiumStatus(it.toInt(), false)
            }
            PremiumFragment.isRewardShow = false
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Clears SplashFragment.isLoaded, so the interstitial preload runs once for each time the flag
     * is set, not on every return to the dashboard.
     */
    private fun initAds() {
        if (SplashFragment.isLoaded) {
            SplashFragment.isLoaded = false
            InterstitialLoader.loadInterstitialAd(
                activity, prefHelper?.timeBaseInterstitial, false, prefHelper
            )
        }
    }

    /**
     * A new receiver is built and registered on each view creation and unregistered in
     * onDestroyView, so one is active per view. Any SERVICE_STOPPED broadcast puts the UI back in
     * the idle state.
     */
    private fun initBroadCast() {
        serviceStoppedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                activate()
            }
        }
        // From Android 13, registerReceiver takes an explicit export flag; RECEIVER_EXPORTED lets
        // broadcasts from other apps reach this receiver as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(
                serviceStoppedReceiver,
                IntentFilter("SERVICE_STOPPED"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            activity.registerReceiver(
                serviceStoppedReceiver, IntentFilter("SERVICE_STOPPED")
            )
        }

    }

    private fun initClicks() {
        binding?.apply {

            toolbar.apply {
                back.visibility = View.GONE

                prefHelper?.let {
                    if (it.appPurchased) premium.visibility = View.GONE
                }

                // Each DashboardClickListener gets this fragment and its own index from 0 to 5,
                // which tells the views apart.
                premium.setOnClickListener(DashboardClickListener(this@DashboardFragment, 0))

                activate.setOnClickListener(DashboardClickListener(this@DashboardFragment, 1))

                deActivate.setOnClickListener(DashboardClickListener(this@DashboardFragment, 2))

                setting.setOnClickListener(DashboardClickListener(this@DashboardFragment, 3))

                htu.setOnClickListener(DashboardClickListener(this@DashboardFragment, 4))
            }

            // Shows the running state when the service is already up as the view is created.
            if (AlarmService.serviceRunning) {
                deActivate()
            }

            prefHelper?.let {
                if (it.prefs!!.getInt("dbRewardPocketSwitchAd", 0) != 1) premiumItem.visibility = View.GONE
            } ?: run { premiumItem.visibility = View.GONE }

            // The saved state is applied before the listener is attached below, so restoring it
            // neither runs onPocketSwitchChanged nor asks for an ad.
            val isPocketMode = prefHelper?.let { it.prefs!!.getBoolean("pocketMode", false) } ?: false
            pocketSwitch.isChecked = isPocketMode
            // This block sets the final badge visibility, overriding the one above. The premium
            // badge shows only when dbRewardPocketSwitchAd is 1 and pocket mode is off.
            prefHelper?.let {
                if (it.prefs!!.getInt("dbRewardPocketSwitchAd", 0) == 1) {
                    if (pocketSwitch.isChecked) premiumItem.visibility = View.GONE
                    else premiumItem.visibility = View.VISIBLE
                } else premiumItem.visibility = View.GONE
            } ?: run { premiumItem.visibility = View.GONE }
            pocketSwitch.setOnCheckedChangeListener { button, isChecked ->
                onPocketSwitchChanged(this, button, isChecked)
            }

            // isDeActivated is cleared once it is read. Pocket mode is reset, and one second later
            // checkInitValue unlocks all loaded positions.
            if (isDeActivated) {
                isDeActivated = false
                binding?.pocketSwitch?.isChecked = false
                prefHelper?.pocketMode = false
                binding?.premiumItem?.visibility = View.VISIBLE
                // This is the fragment's lifecycleScope, not the view's, so the delayed call still
                // runs after the view is gone; checkInitValue touches no binding.
                lifecycleScope.launch {
                    delay(1000)
                    checkInitValue()
                }
            }
            loadMoreSounds.setOnClickListener(DashboardClickListener(this@DashboardFragment, 5))
        }

        // Back is ignored while an interstitial is loading (adLoading, fed by booleanLambda) or
        // while the static flag set before rewarded ads is true. Otherwise it shows the exit
        // dialog, and only "yes" finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (viewModel.adLoading.value == true || RewardedState.isAdRequested) return

                        // If prefHelper is null, the callback returns without doing anything, so
                        // Back is consumed and the screen stays.
                        prefHelper?.let { pref ->
                            val dialog = this@DashboardFragment.dialog

                            val alert = Dialog(activity)
                            alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            alert.setCancelable(true)

                            val dialogBinding: LayoutRatingBoxBinding =
                                LayoutRatingBoxBinding.inflate(LayoutInflater.from(activity))
                            alert.setContentView(dialogBinding.root)

                            val window = alert.window
                            if (window != null) {
                                window.setLayout(
                                    WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT
                                )
                                window.setGravity(Gravity.CENTER)
                                window.setBackgroundDrawable(
                                    ColorDrawable(Color.TRANSPARENT)
                                )
                            }

                            // The exit ad reads its type, its banner and native strings, its CTA
                            // styling and its refresh settings from keys prefixed "exit", falling
                            // back to the defaults given here when a key is missing.
                            val sharedPref = pref.prefs!!
                            val b = dialogBinding.adLayout
                            ScreenAdLoader.loadAd(
                                activity,
                                "Exit",
                                sharedPref.getInt("exitAdsType", 0),
                                b.adContainer!!,
                                b.nativeAdLarge,
                                b.largeAdContainer.root,
                                b.nativeAd,
                                b.nativeAdContainer.root,
                                b.banner,
                                b.bannerContainer.root,
                                sharedPref.getString("exitBanner", "").toString(),
                                sharedPref.getString("exitNative", "").toString(),
                                sharedPref.getInt("exitNativeCTAHeight", 3),
                                sharedPref.getInt("exitNativeCTASize", 3),
                                sharedPref.getBoolean("exitNativeClickAble", false),
                                sharedPref.getString("exitNativeCTATextColor", "#ffffff").toString(),
                                sharedPref.getString("exitNativeCTABtnColor", "#000000").toString(),
                                sharedPref.getBoolean("exitAdsLoadingControl", true),
                                sharedPref.getInt("exitAdsRefreshConfig", 0)
                            )

                            alert.show()

                            dialogBinding.buttonYes.setOnClickListener {
                                val ctx = activity
                                // Skips the finish when the activity is already finishing or
                                // destroyed, for example after a second tap.
                                if (ctx.isDestroyed || ctx.isFinishing) return@setOnClickListener
                                ctx.finish()
                            }

                            dialogBinding.buttonNo.setOnClickListener { alert.dismiss() }

                            // "No" only closes the exit dialog; the rate button opens the lazily
                            // created rating dialog on top of it.
                            dialogBinding.btnRate.setOnClickListener {
                                dialog.showRatingDialog(activity)
                            }
                        }
                    }
                }
        )
    }

    /**
     * The view argument is unused here and in the other click handlers below.
     */
    fun onPremiumClicked(view: View) {
        navigateToPremium()
    }

    /**
     * How-to-use and settings open only after an interstitial attempt; the ad callbacks pass the
     * type back to initNavigate.
     */
    fun onHowToUseClicked(view: View) {
        showAd("htu")
    }

    /**
     * Puts the screen in the idle state and stops the alarm service.
     */
    fun onActivateClicked(view: View) {
        activate()
        stopService()
    }

    fun onSettingClicked(view: View) {
        showAd("setting")
    }

    /**
     * Goes through checkLoadReward, which chooses between a rewarded ad, the reward popup and a
     * free load.
     */
    fun onLoadMoreClicked(view: View) {
        checkLoadReward()
    }

    /**
     * Offline, the switch is forced off and pocketMode saved off. Turning it on saves pocketMode
     * before checkPocketControl runs, and onAdClosed may still revert it.
     */
    private fun onPocketSwitchChanged(viewBinding: DashboardBinding, button: CompoundButton, isChecked: Boolean) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (isChecked) {
                // The switch already holds this value, so setting it does not fire the listener
                // again.
                binding?.pocketSwitch?.isChecked = true
                prefHelper?.pocketMode = true
                checkPocketControl()
            } else {
                binding?.pocketSwitch?.isChecked = false
                prefHelper?.pocketMode = false
                // Turning the switch off shows the premium badge again only when pocket mode is
                // gated by a rewarded ad.
                prefHelper?.let {
                    if (it.prefs!!.getInt("dbRewardPocketSwitchAd", 0) == 1) binding?.premiumItem?.visibility =
                        View.VISIBLE
                    else viewBinding.premiumItem.visibility = View.GONE
                } ?: run { viewBinding.premiumItem.visibility = View.GONE }
            }
        } else {
            binding?.pocketSwitch?.isChecked = false
            prefHelper?.pocketMode = false
            Toast.makeText(
                activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Starts the start flow, which needs the notification permission on Android 13 and later.
     */
    fun onCheckPermissionClicked(view: View) {
        checkAndRequestNotificationPermission()
    }

    /**
     * Asks for the notification permission on Android 13 and later, then subscribes to the app's
     * topic whether or not notifications are allowed. The outcome of the subscription is only
     * logged.
     */
    private fun initFcm() {
        askNotificationPermission()
        FirebaseMessaging.getInstance().subscribeToTopic(activity.getString(R.string.fcm_topic))
            .addOnCompleteListener { task ->
                var msg = "Subscribed"
                if (!task.isSuccessful) {
                    msg = "Subscribe failed"
                }
                Log.d("FirebaseMessaging", msg)
            }

    }

    /**
     * Its result goes to DashboardToggleListener with index 1, which keeps it apart from
     * requestPermissionLauncher's index 0.
     */
    private fun initLauncher() {
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), DashboardToggleListener(this, 1))
    }

    /**
     * A grant continues the start flow just as checkAndRequestNotificationPermission does; a
     * denial then depends on whether the prompt can still appear.
     */
    fun onPermissionLauncherResult(isGranted: Boolean) {
        if (isGranted) {
            deActivate()
            startService()
        } else {
            handlePermissionDenied()
        }
    }

    /**
     * Routes a pending action after an ad. The first action to find NavigationHelper.fromSplash
     * set clears it and goes once to the premium screen with its name in the bundle; premiumClosed
     * finishes it later. Types such as "pocketSwitch" and "loadMoreSound" fall into the empty
     * branch and do nothing.
     */
    private fun initNavigate(action: String) = when (action) {
        "setting" -> {
            if (NavigationHelper.fromSplash) {
                NavigationHelper.fromSplash = false
                goToPremiumBundle("setting")
            } else navigateToSetting()
        }

        "htu" -> {
            if (NavigationHelper.fromSplash) {
                NavigationHelper.fromSplash = false
                goToPremiumBundle("htu")
            } else navigateToHtu()
        }

        "onClick" -> {
            if (NavigationHelper.fromSplash) {
                NavigationHelper.fromSplash = false
                goToPremiumBundle("onClick")
            } else navigateToAlarm(
                model?.title ?: "",
                model?.soundKey ?: "",
                model?.iconResId ?: 0,
                model?.soundResId ?: 0,
                pos
            )
        }

        else -> {}
    }

    /**
     * Wires three inputs: dashboardData fills the grid, adShown triggers navigation after an
     * interstitial, and the PREMIUM_BACK fragment result resumes an action after the premium
     * screen.
     */
    private fun initObserver() {
        viewModel.setDashboardActive(true)
        val data = dataViewModel
        // The fetch result arrives through dashboardData, which the collector below handles.
        data.fetchDashboardData(activity, prefHelper)

        // Collection follows the view's lifecycle, so each new view starts one collector and the
        // old one ends with its view. A null list hides the grid, and an empty one shows it
        // without submitting anything.
        viewLifecycleOwner.lifecycleScope.launch {
            dataViewModel.dashboardData.collect { list ->
                when {
                    list == null -> {
                        binding?.recyclerView?.visibility = View.GONE
                    }

                    list.isEmpty() -> {
                        binding?.recyclerView?.visibility = View.VISIBLE
                    }

                    else -> {
                        binding?.recyclerView?.visibility = View.VISIBLE

                        // The ad row goes in at index 3 and counts toward currentItemCount, as in
                        // loadMoreSound, so the grid always matches the span and click mapping.
                        DashboardSoundListCollector(this@DashboardFragment).emit(list)
                    }
                }
            }
        }

        viewModel.adShown.observe(viewLifecycleOwner) { showLoader ->
            if (showLoader) {
                // Reset before navigating, because LiveData hands its latest value to every new
                // observer; left true, it would repeat the navigation when the view is recreated.
                viewModel.setAdShown(false)
                initNavigate(callFrom)
            }
        }

        // Uses the fragment, not its view, as lifecycle owner. Registering again under the same
        // key replaces the earlier listener, so recreating the view does not stack listeners.
        parentFragmentManager.setFragmentResultListener(
            "PREMIUM_BACK",
            this,
            { _, bundle ->
                bundle.getString("PREMIUM_BACK_KEY")?.let {
                    premiumClosed(it)
                }
            })
    }

    private fun initRecyclerView() {
        // Each tap stores the model and its sound index. A premium item asks for a rewarded ad and
        // a free item tries an interstitial, both tagged "onClick". For a user who has not
        // purchased, adapter position 5 becomes sound index 4 and positions 0 to 2 stay as they
        // are. When prefHelper is null, the comparison is false and nothing shifts.
        adapter = DashboardAdapter(activity, prefHelper) { model, pos ->
            this.model = model
            // Items after the ad slot at position 3 are shifted by one
            this.pos = if (pos > 3 && prefHelper?.appPurchased == false) pos - 1 else pos

            if (model.isPremium) {
                RewardedState.isAdRequested = true
                RewardedAdHelper.showRewardedAd(
                    this.pos, activity, binding?.adLoading!!, this, prefHelper, "onClick"
                )
            } else showAd("onClick")
        }

        // Three columns. For a user who has not purchased, positions 0 to 2 fill the first row,
        // the ad at position 3 fills the second row alone, and sounds continue from position 4.
        val gridLayoutManager = GridLayoutManager(activity, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The ad item takes the whole row for users who have not purchased
                    prefHelper?.let { pref ->
                        if (!pref.appPurchased && position == 3) return 3
                    }
                    return 1
                }
            }
        }


        binding?.recyclerView?.layoutManager = gridLayoutManager
        binding?.recyclerView?.adapter = adapter
    }


    /**
     * Returns early when no list has loaded yet. Any exception while building the window is logged
     * and the grid keeps its current contents.
     */
    private fun loadMoreSound() {
        val currentList = dataViewModel.dashboardData.value ?: return
        try {
            // The window grows by 6 and is capped at the list size plus one for the ad row. For
            // example, with 20 sounds and no purchase the count goes 7, then 13, then 19, then
            // min(25, 21) = 21.
            if (currentList.size >= currentItemCount) {
                currentItemCount += 6
                currentItemCount = minOf(currentItemCount, currentList.size + 1)
                val newList = currentList.toMutableList()

                prefHelper?.let { pref ->
                    if (!pref.appPurchased) {
                        // The ad row is inserted only if the list has none yet, so there is never
                        // a second one.
                        if (!newList.any { it.title == "ads" }) newList.add(
                            3, DashboardModel("ads", 0, 0, true, "", false)
                        )
                    }
                }

                // Recorded indices are positions in the sound list, ad row left out.
                // checkInitValue and init later pass them to updatePremiumStatus and
                // setPremiumStatus.
                val limitedList = newList.take(currentItemCount)
                limitedList.filter { it.title != "ads" }.forEachIndexed { index, _ ->
                    if (!viewModel.loadedPositions.contains(index)) {
                        viewModel.loadedPositions.add(index)
                    }
                }

                adapter?.submitList(limitedList)

                // In the example above 21 >= 21 (the ad row counted), so the button hides once
                // every real item is visible.
                if (currentItemCount >= newList.size) binding?.loadMoreSounds?.visibility =
                    View.GONE
                else binding?.loadMoreSounds?.visibility = View.VISIBLE
            } else {
                // The list is smaller than the window, so there is nothing more to reveal.
                binding?.loadMoreSounds?.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e("Error", "Error updating list: ${e.message}")
        }
    }

    /**
     * Every navigate method uses the same guard: it acts only while the fragment is added and
     * visible and the controller is still on the dashboard. A second trigger after navigation,
     * such as onAdDismissed after onAdShown, is therefore dropped, and navigation errors are
     * printed instead of thrown.
     */
    private fun navigateToAlarm(
        title: String, soundKey: String, iconId: Int, soundId: Int, pos: Int
    ) {
        val openPlayStore = DashboardFragmentDirections.actionDashboardFragmentToAlarmSettingFragment(
            title, soundKey, iconId, soundId, pos
        )
        if (isAdded && isVisible) {
            try {
                findNavController().currentDestination?.let {
                    if (it.id == R.id.dashboardFragment) {
                        view?.findNavController()?.navigate(openPlayStore)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reached from the timer dialog callback in startService and from onResume when isDialog is
     * set.
     */
    private fun navigateToAlarmActivated() {
        val openPlayStore =
            DashboardFragmentDirections.actionDashboardFragmentToAlarmActivatedFragment()
        if (isAdded && isVisible) {
            try {
                findNavController().currentDestination?.let {
                    if (it.id == R.id.dashboardFragment) {
                        view?.findNavController()?.navigate(openPlayStore)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reached only from onResume while AlarmService.alarmActive is true.
     */
    private fun navigateToAlert() {
        val nav = DashboardFragmentDirections.actionDashboardFragmentToAlertFragment()
        if (isAdded && isVisible) {
            try {
                findNavController().currentDestination?.let {
                    if (it.id == R.id.dashboardFragment) {
                        view?.findNavController()?.navigate(nav)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Passes "other" as its argument, as navigateToPremium does.
     */
    private fun navigateToHtu() {
        val openPlayStore =
            DashboardFragmentDirections.actionDashboardFragmentToHowToUseFragment("other")
        if (isAdded && isVisible) {
            try {
                findNavController().currentDestination?.let {
                    if (it.id == R.id.dashboardFragment) {
                        view?.findNavController()?.navigate(openPlayStore)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun navigateToPremium() {
        val openPlayStore =
            DashboardFragmentDirections.actionDashboardFragmentToPremiumFragment("other")
        if (isAdded && isVisible) {
            try {
                findNavController().currentDestination?.let {
                    if (it.id == R.id.dashboardFragment) {
                        view?.findNavController()?.navigate(openPlayStore)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun navigateToSetting() {
        val openPlayStore = DashboardFragmentDirections.actionDashboardFragmentToSettingFragment()
        if (isAdded && isVisible) {
            try {
                findNavController().currentDestination?.let {
                    if (it.id == R.id.dashboardFragment) {
                        view?.findNavController()?.navigate(openPlayStore)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Finishes the action that initNavigate sent to the premium screen, this time without another
     * detour; unknown names are ignored.
     */
    private fun premiumClosed(action: String) {
        when (action) {
            "setting" -> navigateToSetting()
            "htu" -> navigateToHtu()
            "onClick" -> {
                navigateToAlarm(
                    model?.title ?: "",
                    model?.soundKey ?: "",
                    model?.iconResId ?: 0,
                    model?.soundResId ?: 0,
                    pos
                )
            }
        }
    }

    /**
     * Subscribes to the topic on a grant; a denial is ignored.
     */
    fun onRequestPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            FirebaseMessaging.getInstance().subscribeToTopic(activity.getString(R.string.fcm_topic))
                .addOnCompleteListener { task ->
                    var msg = "Subscribed"
                    if (!task.isSuccessful) {
                        msg = "Subscribe failed"
                    }
                    Log.d("FirebaseMessaging", msg)
                }
        }
    }

    /**
     * The type string returns through onAdShown or onAdDismissed to initNavigate, and
     * booleanLambda reports the loading state to the view model.
     */
    private fun showAd(type: String) {
        AdsUtils.showInterstitial(
            activity, this, prefHelper, type, booleanLambda
        )
    }

    /**
     * Cancel passes a null listener, so it only closes the dialog; the grant button goes to
     * DashboardDialogListener with index 1.
     */
    private fun showPermissionRationale() {
        val builder = AlertDialog.Builder(activity).apply {
            setTitle(activity.getString(R.string.notification_permission_required))
            setMessage(activity.getString(R.string.post_notification_permission))
            setPositiveButton(activity.getString(R.string.grant_permission), DashboardDialogListener(this@DashboardFragment, 1))
            setNegativeButton(activity.getString(R.string.cancel), null)
        }
        builder.show()
    }

    fun onRationaleOkClicked(dialog: DialogInterface, which: Int) {
        permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Offers a rewarded ad before revealing more sounds. Closing the popup does nothing else, so
     * the grid stays as it is.
     */
    private fun showRewardPopup() {
        val alert = Dialog(activity)
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alert.setCancelable(true)

        val dialogBinding = RewardDialogBinding.inflate(LayoutInflater.from(activity))
        alert.setContentView(dialogBinding.root)

        val window = alert.window
        if (window != null) {
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        alert.show()

        dialogBinding.watchButton.setOnClickListener {
            alert.dismiss()
            // Set after the dismiss, so Back is ignored while the rewarded ad loads; onAdClosed
            // handles the "loadMoreSound" result.
            RewardedState.isAdRequested = true
            binding?.adLoading?.let {
                RewardedAdHelper.showRewardedAd(
                    0, activity, it, this, prefHelper, "loadMoreSound"
                )
            }
        }

        dialogBinding.closeButton.setOnClickListener {
            alert.dismiss()
        }
    }

    /**
     * Shown when the permission can no longer be requested in the app; the settings button goes to
     * DashboardDialogListener with index 0.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(activity).apply {
            setTitle(activity.getString(R.string.enable_notification_permission))
            setMessage(activity.getString(R.string.permission_denied_permanently))
            setPositiveButton(activity.getString(R.string.go_to_setting), DashboardDialogListener(this@DashboardFragment, 0))
            setNegativeButton(activity.getString(R.string.cancel), null)
        }
        builder.show()
    }

    /**
     * Opens this app's details page in system settings, where a permanently denied permission can
     * still be granted.
     */
    fun onGoToSettingsClicked(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        startActivity(intent)
    }
    /**
     * Does not start AlarmService here; it shows the timer dialog, whose callback moves to the
     * alarm-activated screen.
     */
    private fun startService() {
        timerDialog.showTimerDialog(activity) {
            navigateToAlarmActivated()
        }
    }

    /**
     * Stops AlarmService through an explicit intent and confirms with a toast.
     */
    private fun stopService() {
        val serviceIntent = Intent(activity, AlarmService::class.java)
        activity.stopService(serviceIntent)
        Toast.makeText(
            activity, activity.getString(R.string.alarm_deactivated), Toast.LENGTH_SHORT
        ).show()
    }


    /**
     * Handles the end of a rewarded ad. position is the pos stored at the tap for "onClick" and 0
     * for the other types.
     */
    override fun onAdClosed(position: Int, isAdClicked: Boolean, type: String) {
        Log.d("getting_Debug_id", "onAdClosed $type")

        // isRewardEarned is a static flag cleared here, so one reward applies to exactly one
        // closed ad.
        if (RewardedState.isRewardEarned) {
            RewardedState.isRewardEarned = false
            when (type) {
                "pocketSwitch" -> binding?.premiumItem?.visibility = View.GONE
                "loadMoreSound" -> loadMoreSound()
                else -> {
                    // The slot is unlocked for good in both prefs and the view model before
                    // navigation.
                    prefHelper?.setPremiumStatus(position, false)
                    dataViewModel.updatePremiumStatus(position, false)
                    adapter?.notifyDataSetChanged()
                    lifecycleScope.launch {
                        delay(100)
                        initNavigate(type)
                    }
                }
            }
        } else {
            // With no reward, pocket mode, which onPocketSwitchChanged had already saved as on, is
            // rolled back and the badge shown again.
            if (type == "pocketSwitch") {
                binding?.pocketSwitch?.isChecked = false
                prefHelper?.pocketMode = false
                binding?.premiumItem?.visibility = View.VISIBLE
            }
            Toast.makeText(activity, activity.getString(R.string.please_try_again), Toast.LENGTH_SHORT)
                .show()
        }

    }

    /**
     * Runs the pending action when an interstitial is dismissed, or when none was shown, as far as
     * this callback is called.
     */
    override fun onAdDismissed(position: Int, type: String) {
        initNavigate(type)
    }

    /**
     * Navigation is deferred through adShown instead of called here; the observer in initObserver
     * then reads callFrom.
     */
    override fun onAdShown(position: Int, type: String) {
        callFrom = type
        viewModel.setAdShown(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Localization.setLocalization(activity)
        // Inflated with no parent, so the root's layout parameters from XML are not applied at
        // inflation.
        _binding = DashboardBinding.bind(layoutInflater.inflate(R.layout.fragment_dashboard, null))
        return binding?.root
    }

    /**
     * Clears alarmActive and isDialog so onResume does not redirect after the view is rebuilt.
     */
    override fun onDestroyView() {
        AlarmService.alarmActive = false
        isDialog = false
        // Pairs with the registration in initBroadCast, one receiver per view.
        requireContext().unregisterReceiver(serviceStoppedReceiver)
        // After this, every safe call on binding does nothing.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // isDialog wins over alarmActive; each check navigates at most once per resume.
        if (isDialog) {
            isDialog = false
            navigateToAlarmActivated()
        } else if (AlarmService.alarmActive) navigateToAlert()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView has set _binding, which every init step relies on.
        init()
    }
}
