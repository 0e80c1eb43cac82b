/*
 * Robolectric tests of the premium screen opened from the dashboard toolbar, from the splash and
 * through a dashboard detour, of the floating offer dialogs, and of the reward path, each checking
 * afterwards that no purchase was recorded. start commits the given key and value pairs into the
 * app's preferences, sets the network offline and builds MainActivity, idling past the splash
 * wait. Because the app keeps ad, dashboard and navigation state in static fields, reset sets each
 * to a fixed value before every test so results do not depend on test order. Assertions read the
 * current nav destination, views of the primary navigation fragment, the latest toast and the
 * latest dialog through Robolectric shadows.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import android.app.Application
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.ads.AppOpenAdManager
import app.di.AppPreferences
import app.navigation.NavigationHelper
import app.ads.InterstitialState
import app.ads.RewardedState
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.PremiumFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import timing.AdTimestamp
import java.time.Duration

/** The premium screen, the floating offer dialogs, the reward dismissal, and the app staying unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val prefs: SharedPreferences get() = app.getSharedPreferences(app.getString(R.string.app_name), 0)

    @Before
    fun reset() {
        // Every static below is set to a fixed value here because it keeps its value from test to
        // test within the JVM; a new static read by these screens needs a line here too.
        AppPreferences.instance = null
        PremiumFragment.isRewardShow = false
        RewardedState.rewardedAd = null; RewardedState.isRewardEarned = false; RewardedState.isShowing = false; RewardedState.isAdRequested = false; InterstitialState.callCount = 1
        InterstitialState.interstitialAd = null; InterstitialState.isShowing = false; InterstitialState.splashShown = false; InterstitialState.loadStatus = 0
        NavigationHelper.fromSplash = false
        NavigationHelper.viewModel = null
        DashboardFragment.isFloat = true
        DashboardFragment.currentItemCount = 7
        DashboardFragment.isDeActivated = false
        DashboardFragment.isDialog = false
        AdTimestamp.lastAdTime = 0L
        AppOpenAdManager.rewardAdShowing = false
        AppOpenAdManager.adDialogShowing = false
        AppOpenAdManager.interstitialShowing = false
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Wi-Fi on, or a network with no transport (the app counts that as offline). */
    private fun network(wifi: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (wifi) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Replaces the capabilities of the current active network, so calling it again with wifi =
        // true turns the same network online in the middle of a test, as the offer-dialog test
        // does.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Starts offline with the given prefs stored; the splash routes on after its 3 s wait. */
    private fun start(vararg set: Pair<String, Any>): MainActivity {
        val edit = prefs.edit()
        // Ints and Booleans get their typed setters; anything else is cast to String, so a value
        // of another type throws ClassCastException.
        set.forEach { (k, v) ->
            when (v) {
                is Int -> edit.putInt(k, v)
                is Boolean -> edit.putBoolean(k, v)
                else -> edit.putString(k, v as String)
            }
        }
        // commit writes synchronously, so the values are stored before the activity reads them.
        edit.commit()
        network(wifi = false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Four seconds covers the splash's 3 s wait before it routes on.
        idle(4)
        return activity
    }

    private fun MainActivity.screen() = navController!!.currentDestination!!.id

    private fun MainActivity.view(): View =
        supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * performClick returns true only when a click listener handled the click, so clicking a
     * control with no listener fails the test.
     */
    private fun MainActivity.click(id: Int) = assertTrue(view().findViewById<View>(id).performClick())

    private fun assertUnpaid(activity: MainActivity) {
        // Checks both the value the app's preferences object reports and that the raw
        // app_purchased key was never written.
        assertFalse(AppPreferences.getPrefs(activity).appPurchased)
        assertFalse(prefs.contains("app_purchased"))
    }

    @Test
    fun dashboardToolbarOpensPremiumAndTheRewardReturnsWithTheUnlock() {
        val activity = start("dashReward" to "reward-unit", "iPremiumCTATextControl" to 2)
        assertEquals(R.id.dashboardFragment, activity.screen())
        // The dashboard starts with premium_status_1 true; the reward tests expect it to turn
        // false once a reward is taken.
        assertTrue(prefs.getBoolean("premium_status_1", false))

        activity.click(R.id.premium)
        idle(1)
        assertEquals(R.id.premiumFragment, activity.screen())
        // Opening premium sets rewardAdShowing, and taking the reward below clears it again.
        assertTrue(AppOpenAdManager.rewardAdShowing)
        // headerPremiumType unset: the standard layout; CTA control 2 shows the icon only
        assertNull(activity.view().findViewById(R.id.upgradeTxt))
        assertEquals(View.VISIBLE, activity.view().findViewById<View>(R.id.iconWatchAdd).visibility)
        assertEquals(View.GONE, activity.view().findViewById<View>(R.id.txtWatchAdd).visibility)

        activity.click(R.id.watchAd)
        idle(2)
        assertEquals(R.id.dashboardFragment, activity.screen())
        assertFalse(AppOpenAdManager.rewardAdShowing)
        // the dashboard took the reward: the shown positions are unlocked and the flag is spent
        assertFalse(PremiumFragment.isRewardShow)
        // premium_status_1 going from true to false is how the test sees that the shown positions
        // were unlocked.
        assertFalse(prefs.getBoolean("premium_status_1", true))
        assertFalse(RewardedState.isRewardEarned)
        assertUnpaid(activity)
    }

    @Test
    fun closeAppearsAfterThreeSecondsAndLeavesWithoutReward() {
        val activity = start() // no rewarded unit: no ad ever comes
        activity.click(R.id.premium)
        // After only 100 ms the close control is not yet visible and, with no rewarded unit, the
        // watch-ad icon stays gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val close = activity.view().findViewById<View>(R.id.close)
        assertNotEquals(View.VISIBLE, close.visibility)
        assertEquals(View.GONE, activity.view().findViewById<View>(R.id.iconWatchAdd).visibility)
        // back is swallowed on the premium screen
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.premiumFragment, activity.screen())
        idle(3)
        // Three more seconds make close visible, so close appears at about 3 s after the screen
        // opens.
        assertEquals(View.VISIBLE, close.visibility)

        activity.click(R.id.watchAd)
        idle(16) // the rewarded task gives up after 15 s
        assertEquals(app.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.premiumFragment, activity.screen())

        // Leaving by close keeps premium_status_1 true: nothing is unlocked without a reward.
        assertTrue(close.performClick())
        idle(1)
        assertEquals(R.id.dashboardFragment, activity.screen())
        assertFalse(PremiumFragment.isRewardShow)
        assertTrue(prefs.getBoolean("premium_status_1", false))
        assertUnpaid(activity)
    }

    @Test
    fun firstRunSplashOpensPremiumTwoAndTheRewardRoutesOnThroughTheInterstitialStep() {
        // premFirstSplashVar 1 + firstTimePremium: the splash opens premium; after the reward,
        // mode 1 "shows" the interstitial (offline: dismissed) and the observer routes on
        val activity = start(
            "premFirstSplashVar" to 1, "firstTimePremium" to true,
            "splashPremiumType" to 2, "dashReward" to "reward-unit",
        )
        assertEquals(R.id.premiumFragment, activity.screen())
        // splashPremiumType 2 gives the layout with upgradeTxt, unlike the standard layout in the
        // toolbar test.
        assertNotNull(activity.view().findViewById(R.id.upgradeTxt))

        activity.click(R.id.watchAd)
        idle(2)
        assertEquals(R.id.dashboardFragment, activity.screen())
        // The navigation view model exists after this route, and its leavePremium value ends as
        // false.
        assertFalse(NavigationHelper.viewModel!!.leavePremium.value!!)
        assertUnpaid(activity)
    }

    @Test
    fun routeFromSplashModeTwoOpensPremiumAndTheRewardGoesToTheNextFlowScreen() {
        val activity = start(
            "premFirstSplashVar" to 2, "firstTimePremium" to true, "firstTimeOb" to true,
            "dashReward" to "reward-unit",
        )
        assertEquals(R.id.premiumFragment, activity.screen())
        assertNull(activity.view().findViewById(R.id.upgradeTxt)) // headerPremiumType is not read from splash

        activity.click(R.id.watchAd)
        idle(2)
        // Mode 2 continues to the next flow screen after the reward, here onboarding because
        // firstTimeOb is set.
        assertEquals(R.id.onBoardFragment, activity.screen())
        assertUnpaid(activity)
    }

    @Test
    fun dashboardDetourThroughPremiumSendsPremiumBackAndReplaysTheAction() {
        // mode 5 with firstTimePremium: the splash ad step routes to the dashboard and marks the
        // detour; the first settings click then goes through premium with ACTION=setting
        val activity = start("premFirstSplashVar" to 5, "firstTimePremium" to true, "dashReward" to "reward-unit")
        assertEquals(R.id.dashboardFragment, activity.screen())
        assertTrue(NavigationHelper.fromSplash)

        activity.click(R.id.setting)
        idle(1)
        assertEquals(R.id.premiumFragment, activity.screen())
        // Taking the detour clears fromSplash, so later settings clicks go straight to settings.
        assertFalse(NavigationHelper.fromSplash)

        activity.click(R.id.watchAd)
        idle(2)
        // The reward replays the interrupted settings action instead of returning to the
        // dashboard.
        assertEquals(R.id.settingFragment, activity.screen())
        assertUnpaid(activity)
    }

    @Test
    fun floatingControlOpensTheStoredOfferDialogWhoseRewardUnlocksAndCloses() {
        val activity = start("iPremiumDialogFloating" to 1, "iPremiumDialogType" to 0, "dashReward" to "reward-unit")
        val floating = activity.binding.floatingLayout
        assertEquals(R.id.dashboardFragment, activity.screen())
        assertEquals(View.VISIBLE, floating.visibility)

        // type 0: the save-purchase dialog; its close dismisses it
        assertTrue(activity.binding.premiumAction.performClick())
        idle(1)
        // Dialogs are shown outside the fragment views, so the shadow's latest dialog is how the
        // test reaches them.
        val save = ShadowDialog.getLatestDialog()
        assertTrue(save.isShowing)
        assertNotNull(save.findViewById(R.id.rateDialogTitle))
        assertTrue(save.findViewById<View>(R.id.close).performClick())
        assertFalse(save.isShowing)

        // type 2: DialogPremiumTwo; offline its button only toasts
        prefs.edit().putInt("iPremiumDialogType", 2).commit()
        assertTrue(activity.binding.premiumAction.performClick())
        idle(1)
        val two = ShadowDialog.getLatestDialog()
        assertNotNull(two.findViewById(R.id.cross))
        assertTrue(two.findViewById<View>(R.id.button).performClick())
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertTrue(two.isShowing)

        network(wifi = true)
        // The unlock flag is still true before the online reward, so its later change comes from
        // this reward.
        assertTrue(prefs.getBoolean("premium_status_1", false))
        assertTrue(two.findViewById<View>(R.id.button).performClick())
        idle(2)
        assertFalse(two.isShowing)
        // reward dismissed: the flag is cleared and the shown positions are unlocked
        assertFalse(PremiumFragment.isRewardShow)
        assertFalse(prefs.getBoolean("premium_status_1", true))
        assertEquals(R.id.dashboardFragment, activity.screen())

        // the cross hides the control
        assertTrue(activity.binding.cancelAction.performClick())
        idle(1)
        // The cross hides the floating control for the rest of this activity.
        assertEquals(View.GONE, floating.visibility)
        assertUnpaid(activity)
    }

    @Test
    fun floatingControlStaysHiddenUnlessEnabledAndOffTheFloatScreens() {
        // With iPremiumDialogFloating 0 the floating control starts hidden on the dashboard.
        val activity = start("iPremiumDialogFloating" to 0)
        assertEquals(R.id.dashboardFragment, activity.screen())
        assertEquals(View.GONE, activity.binding.floatingLayout.visibility)

        // The flag is turned on while on the dashboard; the control stays hidden on premium and
        // shows only after returning to the dashboard.
        prefs.edit().putInt("iPremiumDialogFloating", 1).commit()
        activity.click(R.id.premium)
        idle(1)
        assertEquals(R.id.premiumFragment, activity.screen())
        assertEquals(View.GONE, activity.binding.floatingLayout.visibility)
        // Waits for the close control, which appears after 3 s, before clicking it.
        idle(3)
        activity.click(R.id.close)
        idle(1)
        assertEquals(R.id.dashboardFragment, activity.screen())
        assertEquals(View.VISIBLE, activity.binding.floatingLayout.visibility)
    }
}
