/*
 * Launches MainActivity under Robolectric, offline or online, and checks where the splash routes,
 * how long it waits, whether the ads label shows and which remote config values end up in the
 * app-name SharedPreferences. Remote config comes from five JSON documents written to a temp file,
 * and the file's path is placed in a system property. Splash-interstitial analytics events are
 * counted before and after launch to show whether the ad load path ran. Before each test, static
 * state in AppPreferences, NavigationHelper, InterstitialState and AdTimestamp is reset and the
 * property is cleared, because Robolectric does not reset them; After clears the property again.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import android.app.Application
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.di.AppPreferences
import app.navigation.NavigationHelper
import app.ads.InterstitialState
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import timing.AdTimestamp
import java.io.File
import java.time.Duration

/** The splash, remote config into AppPreferences, and consent. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * This is the file named by the app_name string; mode 0 is private mode.
     */
    private val prefs: SharedPreferences get() = app.getSharedPreferences(app.getString(R.string.app_name), 0)

    @Before
    fun reset() {
        AppPreferences.instance = null
        NavigationHelper.fromSplash = false
        InterstitialState.interstitialAd = null
        InterstitialState.isShowing = false
        InterstitialState.splashShown = false
        InterstitialState.loadStatus = 0
        AdTimestamp.lastAdTime = 0L
        // Cleared so a test that does not call useRemoteConfig reads no documents from another
        // test's file.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    @After
    fun clearConfigFile() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    @Test
    fun firstRunAndLaterRunRouteByTheirOwnSettings() {
        // No remote config is loaded here, so routing depends only on the values stored below.
        offline()
        // First runs use flow 4 with onboarding still pending; later runs use flow 1 with
        // allTimePremium on.
        prefs.edit()
            .putInt("premFirstSplashVar", 4).putBoolean("firstTimeLang", false).putBoolean("firstTimeOb", true)
            .putInt("premAllSplashVar", 1).putBoolean("allTimePremium", true)
            .commit()
        // First run: flow 4 shows the (absent) ad, then routeFromSplash picks onboarding.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // 3100 ms is past the three second offline wait checked in the next test.
        idle(3100)
        assertEquals(R.id.onBoardFragment, screen(first.get()))
        // The first activity is destroyed before the second launch so its pending work does not
        // interfere.
        first.pause().stop().destroy()

        // A later run: flow 1 with premium on goes straight to premium.
        prefs.edit().putBoolean("firstTimeUser", false).commit()
        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(3100)
        assertEquals(R.id.premiumFragment, screen(later))
    }

    @Test
    fun offlineWaitsThreeSecondsShowsAdsLabelAndSwallowsBack() {
        offline()
        val calls = splashIntCalls()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Offline and unpaid, the ads label is visible.
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.containAdsText).visibility)
        // Back is consumed during the splash, so the activity does not finish.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)

        // The checks at 2900 ms and then 3100 ms pin the wait between 2.9 and 3.1 seconds.
        idle(2900)
        assertEquals(R.id.splashFragment, screen(activity))
        idle(200)
        assertEquals(R.id.dashboardFragment, screen(activity))
        // No Splash_Int_Call event was logged, so no interstitial load was tried while offline.
        assertEquals(calls, splashIntCalls())
    }

    @Test
    fun paidHidesAdsLabelSkipsConsentAndWaitsThreeSeconds() {
        online()
        // A purchase hides the label and skips consent even though the network is up.
        prefs.edit().putBoolean("app_purchased", true).commit()
        val calls = splashIntCalls()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.containAdsText).visibility)

        idle(2900)
        assertEquals(R.id.splashFragment, screen(activity))
        idle(200)
        assertEquals(R.id.dashboardFragment, screen(activity))
        assertEquals(calls, splashIntCalls())
    }

    @Test
    fun onlineAsksConsentStartsSdkOnceStoresConfigAndFallsBackAfterNineSeconds() {
        online()
        // otherDoc supplies the other_json document, and useRemoteConfig writes the other four.
        useRemoteConfig(otherDoc())
        // Counts are taken before launch so the assertions measure only this launch.
        val calls = splashIntCalls()
        val shows = splashIntCalls("Splash_Int_Show")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One second is enough for the consent step, the form dismissal, the SDK start and the
        // config to be stored.
        idle(1000)

        // Consent update → form dismissed → the SDK init: one splash interstitial load, the config.
        assertEquals(calls + 1, splashIntCalls())
        // Each value traces back to the documents: splashBanner from Splash.ban, languageNative
        // from the loc section's nat, onBoardBtnTextLast from button_text_last 7, htuBtnTextStart
        // from howtoUse button_text 5, premFirstSplashVar from premium_flow_first_time 4,
        // iPremiumCTATextControl from premium_cta_text_icon_control 3.
        assertEquals("splash-ban", prefs.getString("splashBanner", null))
        assertEquals(20000, prefs.getInt("timeBaseAdTimer", 0))
        assertEquals("loc-nat", prefs.getString("languageNative", null))
        assertEquals(7, prefs.getInt("onBoardBtnTextLast", 0))
        assertEquals(5, prefs.getInt("htuBtnTextStart", 0))
        assertEquals(true, prefs.getBoolean("firstTimeLang", false))
        assertEquals(4, prefs.getInt("premFirstSplashVar", 0))
        assertEquals("dashboard-nat", prefs.getString("dashboardNative", null))
        assertEquals("Alert-nat", prefs.getString("alertNative", null))
        assertEquals("rw", prefs.getString("dashReward", null))
        assertEquals(3, prefs.getInt("iPremiumCTATextControl", 0))

        // Nothing routes until the 9 s fallback; flow 4 shows the loaded ad, then language.
        idle(7900)
        assertEquals(R.id.splashFragment, screen(activity))
        // 1000 + 7900 + 200 = 9100 ms, just past the nine second fallback.
        idle(200)
        assertEquals(R.id.languageFragment, screen(activity))
        // There is still only one load call; the fallback shows the ad that was already loaded and
        // does not request another.
        assertEquals(calls + 1, splashIntCalls())
        assertEquals(shows + 1, splashIntCalls("Splash_Int_Show"))
    }

    @Test
    fun brokenSectionKeepsTheSectionsBeforeItAndStoresNoneAfter() {
        online()
        // The empty Active array leaves no object to read; values parsed before it stay stored,
        // and later keys such as alarmActivatedAdsType, alertNative, dashReward and
        // iPremiumDialogHeading stay absent.
        useRemoteConfig(otherDoc().put("Active", JSONArray()))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1000)

        // The 2 comes from premium_header_type in screen_control.
        assertEquals(2, prefs.getInt("headerPremiumType", 0))
        assertEquals("AlarmSetting-nat", prefs.getString("alarmSettingNative", null))
        assertFalse(prefs.contains("alarmActivatedAdsType"))
        assertFalse(prefs.contains("alertNative"))
        assertFalse(prefs.contains("dashReward"))
        assertNull(prefs.getString("iPremiumDialogHeading", null))
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun screen(activity: MainActivity) = activity.navController!!.currentDestination!!.id

    /**
     * Counts logged events equal to the given name with anti_theft appended; by default it counts
     * interstitial load calls.
     */
    private fun splashIntCalls(event: String = "Splash_Int_Call") =
        FirebaseAnalytics.getInstance(app).loggedEvents().count { it == event + "anti_theft" }

    /**
     * A null active network info makes the device read as offline.
     */
    private fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Wi-Fi capabilities on the active network make the device read as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Wraps the fields in a JSON array with one object, the shape every section here uses.
     */
    private fun section(vararg values: Pair<String, Any>) = JSONArray().put(JSONObject(mapOf(*values)))

    /**
     * The shared ad fields carry ids prefixed with the name, so a stored banner or native id shows
     * its source section; extra pairs come last in mapOf and so override any shared key of the
     * same name.
     */
    private fun adSection(name: String, vararg extra: Pair<String, Any>) = section(
        "ad_type" to 1, "ban" to "$name-ban", "nat" to "$name-nat", "refresh" to 2, "ad_loading" to true,
        "nat_clickable" to false, "nat_cta_text_color" to "#FFFFFF", "nat_cta_btn_color" to "#000000",
        "nat_cta_size" to 1, "nat_cta_height" to 1, *extra,
    )

    /**
     * This document holds the per-screen ad sections, the rewarded id and the premium texts; a
     * test can replace one section with put before the document is written.
     */
    private fun otherDoc() = JSONObject()
        .put("dashboard", adSection("dashboard", "db_pocket_switch_reward_ad" to 1, "db_load_more_sounds_reward_ad" to 2))
        .put("setting", adSection("setting")).put("AlarmSetting", adSection("AlarmSetting"))
        .put("Active", adSection("Active")).put("DeActive", adSection("DeActive")).put("Alert", adSection("Alert"))
        .put("backPopup", adSection("backPopup")).put("Exit", adSection("Exit"))
        .put("rewarded", section("rewarded" to "rw"))
        .put("premium", section("text" to "Go premium", "off" to "50%", "image_url" to "", "floating_icon" to 1,
            "popup_show_type" to 2, "premium_cta_text_icon_control" to 3))

    /** Writes the five remote config documents (other given) and points the stand-in at them. */
    private fun useRemoteConfig(other: JSONObject) {
        // The splash document holds the splash banner, the time-based and counter interstitial
        // values and the app-open values.
        val splash = JSONObject()
            .put("Splash", section("ban" to "splash-ban", "ad_loading" to false))
            .put("timebaseCounter", section("all_int" to "all-int", "all_int_loading" to true, "timebase" to 1,
                "timebase_ad_timer_value" to 4, "counter_ad" to 3))
            .put("appopenAll", section("all_app_open" to "app-open", "all_app_open_loading" to false,
                "all_int_app_open_control" to 2))
        val localization = JSONObject().put("Localization",
            adSection("loc", "button_position" to 1, "button_text" to 2, "button_animation" to true))
        val onboard = JSONObject()
            .put("OnBoardOne", adSection("one")).put("OnBoardTwo", adSection("two")).put("OnBoardThree", adSection("three"))
            .put("OnBoardFull1", section("nat" to "full1")).put("OnBoardFull2", section("nat" to "full2"))
            .put("AllOnBoardingControl", section("ad_show_once" to true, "ad_loading" to false, "nat_clickable" to true,
                "nat_cta_text_color" to "#FFFFFF", "nat_cta_btn_color" to "#000000", "nat_cta_height" to 1,
                "full_nat_type" to 1, "swipe" to true, "skip" to true, "skip_animation" to false, "button_type" to true,
                "button_animation" to false, "button_position" to 1, "button_text_start" to 6, "button_text_last" to 7))
            .put("howtoUse", adSection("htu", "skip" to true, "skip_animation" to false, "button_animation" to true,
                "button_position" to 2, "button_text" to 5))
        // screen_control holds the first-time and all-time switches for each screen, plus the
        // premium flow and header numbers.
        val screenControl = JSONObject().put("screen_control", section(
            "loc_first_time_contol" to true, "loc_all_time_contol" to false,
            "onboarding_first_time_contol" to true, "onboarding_all_time_contol" to false,
            "howToUse_first_time_contol" to true, "howToUse_all_time_contol" to false,
            "premium_first_time_contol" to false, "premium_all_time_contol" to false,
            "loc_nav_show" to true, "onboarding_nav_show" to true, "howToUse_nav_show" to true, "dashboard_nav_show" to true,
            "premium_flow_first_time" to 4, "premium_flow_all_time" to 0,
            "premium_splash_type" to 1, "premium_header_type" to 2))
        // deleteOnExit removes the file when the JVM exits, not after each test.
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // The outer object maps each key, read from a string resource, to its document serialized
        // as a string, not as a nested object.
        file.writeText(JSONObject()
            .put(app.getString(R.string.splash_json), splash.toString())
            .put(app.getString(R.string.localization_json), localization.toString())
            .put(app.getString(R.string.onboard_json), onboard.toString())
            .put(app.getString(R.string.screencontrol_json), screenControl.toString())
            .put(app.getString(R.string.other_json), other.toString())
            .toString())
        // The property is set before any activity is built, so that launch reads this file.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)
    }
}
