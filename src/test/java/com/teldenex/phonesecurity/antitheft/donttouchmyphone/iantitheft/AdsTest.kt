/*
 * Drives MainActivity under Robolectric to check when interstitial, rewarded, native, banner and
 * app-open ads are loaded and shown, reading results from the ad classes' static state. reset puts
 * that state back before each test, and prefs writes ad settings into the app's preferences.
 * startOnDashboard reaches the dashboard offline and then brings the network up. Tests then click
 * through screens and advance the main looper's clock with idle. An interstitial counts as shown
 * when the held ad object has been replaced, which is the check settingsThroughAd makes.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ads.AppOpenAdManager
import app.ads.AppOpenManager
import app.ads.BannerManager
import app.ads.NativeAdLoader
import app.di.AppPreferences
import app.navigation.NavigationHelper
import app.ads.InterstitialState
import app.ads.RewardedState
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import timing.AdTimestamp
import java.time.Duration

/** The ad layer on the Mobile Ads stand-in, through the screens that use it. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Read again on each access, so it refers to the application of the current test's
     * environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // The ad classes keep state in static fields that outlive one test, so every value is set
        // back here. Note that callCount starts at 1, not 0.
        AppPreferences.instance = null
        InterstitialState.interstitialAd = null; InterstitialState.isShowing = false; InterstitialState.splashShown = false; InterstitialState.loadStatus = 0
        RewardedState.rewardedAd = null; RewardedState.isRewardEarned = false; RewardedState.isShowing = false; RewardedState.isAdRequested = false; InterstitialState.callCount = 1
        AdTimestamp.lastAdTime = 0L
        NavigationHelper.fromSplash = false
        SplashFragment.isLoaded = true
        DashboardFragment.currentItemCount = 7
        DashboardFragment.isDialog = false
        DashboardFragment.isDeActivated = false
        AppOpenManager.appOpenAd = null; AppOpenManager.loadStatus = 0
        AppOpenAdManager.adDialogShowing = false; AppOpenAdManager.rewardAdShowing = false
        AppOpenAdManager.interstitialShowing = false; AppOpenAdManager.currentActivity = null
        NativeAdLoader.settingAd = null; NativeAdLoader.settingRefreshCount = 1
        // Keys are kept and only each screen's held banner is dropped. Looping over a copy of the
        // keys leaves the map free to be written during the loop.
        BannerManager.screenMap.keys.toList().forEach { BannerManager.screenMap[it] = null }
    }

    /**
     * Values of types other than String, Int and Boolean fall through the when and are not
     * written.
     */
    private fun prefs(vararg values: Pair<String, Any>) {
        val edit = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
        values.forEach { (k, v) ->
            when (v) {
                is String -> edit.putString(k, v)
                is Int -> edit.putInt(k, v)
                is Boolean -> edit.putBoolean(k, v)
            }
        }
        // commit writes synchronously, so the app sees the values when the next step runs.
        edit.commit()
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due in that
     * span; this is how the tests wait out delays in the app.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun goOffline() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Null capabilities for the active network make the device read as having no connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
    }

    private fun goOnline() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        // Wi-Fi transport is enough for the connection to read as available.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Offline start: the splash routes to the dashboard after its wait; then the network comes up. */
    private fun startOnDashboard(): ActivityController<MainActivity> {
        // Starting offline lets the splash route on by itself; 4000 ms covers its wait.
        goOffline()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(4000)
        assertEquals(R.id.dashboardFragment, controller.get().navController!!.currentDestination!!.id)
        // Set back to the value reset uses, so later navigations start from the same state in
        // every test.
        NavigationHelper.fromSplash = false
        goOnline()
        return controller
    }

    private fun MainActivity.screen(): Int = navController!!.currentDestination!!.id

    /**
     * The current screen is the nav host's primary navigation fragment.
     */
    private fun MainActivity.fragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun MainActivity.click(id: Int) {
        fragment().requireView().findViewById<View>(id).performClick()
    }

    /** Settings button on the dashboard; true when an interstitial was shown (the held ad was used and reloaded). */
    private fun MainActivity.settingsThroughAd(): Boolean {
        // If no ad is held before or after, both values are null and the result is false.
        val held = InterstitialState.interstitialAd
        click(R.id.setting)
        // 2000 ms lets the navigation finish whether or not an ad is shown first.
        idle(2000)
        assertEquals(R.id.settingFragment, screen())
        return InterstitialState.interstitialAd !== held
    }

    private fun MainActivity.backToDashboard() {
        // popBackStack returns to the dashboard without going through the settings screen's back
        // handler. The mode 3 test uses onBackPressed when it needs that path.
        navController!!.popBackStack()
        idle(500)
        assertEquals(R.id.dashboardFragment, screen())
    }

    @Test
    fun interstitialIsShownBeforeTheSettingsScreenAndReloaded() {
        prefs("timeBaseInterstitial" to "unit-int")
        val activity = startOnDashboard().get()
        val loaded = InterstitialState.interstitialAd
        assertNotNull(loaded)
        assertEquals(400, InterstitialState.loadStatus)

        activity.click(R.id.setting)
        idle(500)
        // The loading step (timeBaseInterstitialLoading, on by default) holds the navigation.
        assertEquals(R.id.dashboardFragment, activity.screen())
        idle(2000)
        assertEquals(R.id.settingFragment, activity.screen())
        assertFalse(InterstitialState.isShowing)
        // lastAdTime is stamped by the show, so it has left its reset value of 0.
        assertTrue(AdTimestamp.lastAdTime > 0)
        assertNotNull(InterstitialState.interstitialAd)
        // A different ad object means the shown one was dropped and another was loaded after
        // dismissal.
        assertNotSame(loaded, InterstitialState.interstitialAd)
    }

    @Test
    fun interstitialGateMode1CountsCallsInsideTheTimeWindow() {
        // Mode 1 with a 10 000 ms window and a counter of 2. The loading step is off, so each
        // settings visit takes the same 2000 ms.
        prefs(
            "timeBaseInterstitial" to "unit-int", "timeBaseInterstitialLoading" to false,
            "timeBaseValueAd" to 1, "timeBaseAdTimer" to 10_000, "dashboardCounter" to 2,
        )
        // The first click comes about 4 s after start: inside the 10 s window from lastAdTime 0.
        val activity = startOnDashboard().get()
        assertFalse(activity.settingsThroughAd())
        activity.backToDashboard()
        // Clock so far: 4000 ms at start, 2000 for the visit, 500 for back, then 4000 here.
        idle(4000)
        // About 10.6 s: the counter has reached dashboardCounter.
        assertTrue(activity.settingsThroughAd())
        activity.backToDashboard()
        // About 13 s: past 10 s from 0, but inside the window from the show just made, and the
        // counter starts again.
        assertFalse(activity.settingsThroughAd())
        activity.backToDashboard()
        // At about 26.5 s (13 + 2 + 0.5 + 11), the last show at about 10.5 s is 16 s back, outside
        // the 10 s window.
        idle(11_000)
        // Outside the window the ad shows whatever the counter.
        assertTrue(activity.settingsThroughAd())
    }

    @Test
    fun interstitialGateModes2And3() {
        // No timer is set here; mode 2 relies only on dashboardCounter, here 2.
        prefs(
            "timeBaseInterstitial" to "unit-int", "timeBaseInterstitialLoading" to false,
            "timeBaseValueAd" to 2, "dashboardCounter" to 2,
        )
        val activity = startOnDashboard().get()
        // Mode 2: the counter alone, no time window.
        assertFalse(activity.settingsThroughAd())
        activity.backToDashboard()
        // On the second visit the counter reaches 2, so the ad is shown.
        assertTrue(activity.settingsThroughAd())
        activity.backToDashboard()

        // Mode 3: only the settings screen's back ("onBack") shows; the way in does not.
        prefs("timeBaseValueAd" to 3)
        assertFalse(activity.settingsThroughAd())
        // Taken after the way in, so any later change can only come from the back path.
        val held = InterstitialState.interstitialAd
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2000)
        assertEquals(R.id.dashboardFragment, activity.screen())
        assertNotSame(held, InterstitialState.interstitialAd)
    }

    @Test
    fun interstitialIsSkippedOfflineOrPaidAndNavigationFollows() {
        // The held ad stays loaded through the two skipped visits, so the third visit can show it.
        prefs("timeBaseInterstitial" to "unit-int", "timeBaseInterstitialLoading" to false)
        val activity = startOnDashboard().get()
        assertNotNull(InterstitialState.interstitialAd)
        goOffline()
        // Offline, the visit goes ahead without an ad and the held object is kept.
        assertFalse(activity.settingsThroughAd())
        activity.backToDashboard()
        goOnline()
        // Paid (test-only flag).
        prefs("app_purchased" to true)
        assertFalse(activity.settingsThroughAd())
        activity.backToDashboard()
        prefs("app_purchased" to false)
        // Online and unpaid again, the same held ad is shown and replaced.
        assertTrue(activity.settingsThroughAd())
    }

    @Test
    fun adsOffByEmptyOrZeroUnitLoadNothingAndNavigationFollows() {
        // An empty interstitial unit and a native unit of "0" load nothing. drawerAdsType 2 is the
        // native choice for the settings screen, as the next test with a real unit shows.
        prefs("timeBaseInterstitial" to "", "drawerAdsType" to 2, "drawerNative" to "0")
        val activity = startOnDashboard().get()
        assertNull(InterstitialState.interstitialAd)

        activity.click(R.id.setting)
        idle(1000)
        // Navigation completes within 1000 ms, with no loading step held for an absent ad.
        assertEquals(R.id.settingFragment, activity.screen())
        val view = activity.fragment().requireView()
        // The ad container is hidden, and the native frame stays empty.
        assertEquals(View.GONE, view.findViewById<View>(R.id.adContainer).visibility)
        assertEquals(0, view.findViewById<FrameLayout>(R.id.nativeAd).childCount)
        assertNull(NativeAdLoader.settingAd)
    }

    @Test
    fun rewardedLoadMoreOnTheDashboardRewardsAndPreloads() {
        prefs("dbLoadMoreSoundAd" to 1, "dashReward" to "unit-rew")
        val activity = startOnDashboard().get()
        // Seven sounds before the reward, the value reset sets.
        assertEquals(7, DashboardFragment.currentItemCount)

        activity.click(R.id.loadMoreSounds)
        idle(1000)
        // onAdClosed got the earned reward: six more sounds (the grid's diff then runs off the
        // main thread, so the count the dashboard keeps is read), and no "try again".
        assertEquals(13, DashboardFragment.currentItemCount)
        assertNull(ShadowToast.getTextOfLatestToast())
        // Both flags are cleared after the ad closes, so the next tap starts a fresh request.
        assertFalse(RewardedState.isRewardEarned)
        assertFalse(RewardedState.isAdRequested)
        assertEquals(View.GONE, activity.fragment().requireView().findViewById<View>(R.id.adLoading).visibility)
        // The next rewarded ad is preloaded.
        assertNotNull(RewardedState.rewardedAd)
    }

    @Test
    fun nativeAdShowsItsHeadlineOnTheSettingsScreen() {
        // drawerAdsType 2 with a unit places a native ad in the settings screen's frame.
        prefs("drawerAdsType" to 2, "drawerNative" to "unit-nat")
        val activity = startOnDashboard().get()
        activity.click(R.id.setting)
        idle(1000)
        assertEquals(R.id.settingFragment, activity.screen())

        val view = activity.fragment().requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.adContainer).visibility)
        val slot = view.findViewById<FrameLayout>(R.id.nativeAd)
        assertEquals(View.VISIBLE, slot.visibility)
        // The frame's first child is the inflated NativeAdView, and its headline view carries the
        // ad's headline text.
        val ad = slot.getChildAt(0) as NativeAdView
        assertEquals("Test ad", ad.findViewById<TextView>(R.id.ad_headline).text.toString())
        assertNotNull(NativeAdLoader.settingAd)
    }

    @Test
    fun bannerAndCollapsibleBannerFillTheirScreens() {
        // htuAdsType 3 gives the how-to-use screen a plain banner, and drawerAdsType 4 gives the
        // settings screen a collapsible one, each with its own unit.
        prefs("htuAdsType" to 3, "htuBanner" to "unit-ban", "drawerAdsType" to 4, "drawerBanner" to "unit-col")
        val activity = startOnDashboard().get()

        activity.click(R.id.htu)
        idle(1000)
        assertEquals(R.id.howToUseFragment, activity.screen())
        var banner = activity.fragment().requireView().findViewById<FrameLayout>(R.id.banner)
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(banner.getChildAt(0) is AdView)
        // The loaded banner is kept for the screen.
        assertTrue(BannerManager.screenMap["Htu"] === banner.getChildAt(0))

        // Popped directly, so the settings visit starts from the dashboard.
        activity.navController!!.popBackStack()
        idle(500)
        activity.click(R.id.setting)
        idle(1000)
        assertEquals(R.id.settingFragment, activity.screen())
        banner = activity.fragment().requireView().findViewById(R.id.banner)
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(banner.getChildAt(0) is AdView)
    }

    @Test
    fun appOpenAdShowsWhenTheAppReturnsToTheForeground() {
        // appOpenControl 1 selects the app-open ad on return to the foreground. The interstitial
        // unit is set for the control 2 part below.
        prefs("appOpenControl" to 1, "appOpenAd" to "unit-open", "timeBaseInterstitial" to "unit-int")
        val controller = startOnDashboard()
        assertNotNull(AppOpenManager.appOpenAd)
        assertEquals(200, AppOpenManager.loadStatus)

        // Stopping and restarting the activity takes the app to the background and back, which
        // runs the foreground check.
        controller.pause().stop()
        idle(500)
        controller.restart().resume()
        idle(2000)
        // Shown (status back to 0) and dismissed (the ad dropped).
        assertEquals(0, AppOpenManager.loadStatus)
        assertNull(AppOpenManager.appOpenAd)
        assertFalse(AppOpenAdManager.interstitialShowing)

        // Control 2 shows the held interstitial instead, which is then reloaded.
        prefs("appOpenControl" to 2)
        val held = InterstitialState.interstitialAd
        assertNotNull(held)
        controller.pause().stop()
        idle(500)
        controller.restart().resume()
        idle(2000)
        // The interstitial held before the return was shown and replaced by a new load, and
        // interstitialShowing is cleared once it is dismissed.
        assertNotNull(InterstitialState.interstitialAd)
        assertNotSame(held, InterstitialState.interstitialAd)
        assertFalse(AppOpenAdManager.interstitialShowing)
    }
}
