/*
 * Waits for Firebase Remote Config to fetch and activate, then reads five JSON documents from it
 * and copies their values one field at a time into AppPreferences setters. Partway through, it
 * also starts the splash ad through a lazily built ScreenAdLoader. Callers start with load, whose
 * completion listener calls parseRemoteConfig. That method reads the remoteConfig field that load
 * sets, so calling it first gets empty text for every document and stores nothing. Parsing runs in
 * order inside one try block: the first missing key, wrong type or document that will not parse
 * stops it, so earlier values stay written and later setters are never called.
 * applyTimeBaseAdTimer then turns the stored timer option into milliseconds.
 */
package app.di;

import static kotlin.LazyKt.lazy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.ScreenAdLoader;
import databinding.FragmentSplashBinding;
import kotlin.Lazy;

public final class SplashConfigLoader {
    /**
     * Assigned only by load and null until then; while it is null, parseRemoteConfig uses empty
     * text for every document.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * The loader is built by the factory's initializer on the first getAdManager call and reused
     * after that; Kotlin's default lazy mode synchronizes that first build, so concurrent first
     * calls still share one instance.
     */
    public final Lazy adManagerLazy = lazy(LazyFactory.adManagerInitializer);

    /**
     * The cast means the initializer must produce a ScreenAdLoader; any other type fails here with
     * ClassCastException on first use.
     */
    public final ScreenAdLoader getAdManager() {
        return (ScreenAdLoader) adManagerLazy.getValue();
    }

    /** Fetches and activates the remote config, then parses its documents into appPreferences. */
    public final void load(Activity requireActivity, AppPreferences appPreferences, FragmentSplashBinding loadCallback) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Binding the listener to the activity lets the Tasks API drop it when that activity
        // stops, so a splash screen that stops early never parses. The listener never checks task
        // success, so a failed fetch still parses whatever values the instance already holds.
        remoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity,
                task -> parseRemoteConfig(requireActivity, appPreferences, loadCallback));
    }

    /**
     * A null appPreferences makes this return at once without loading the ad. A null loadCallback
     * only skips the splash ad load. Every document is a JSON object whose named arrays are read
     * only at index 0: extra elements are ignored, and an empty array throws.
     */
    public final void parseRemoteConfig(
            Activity requireActivity,
            AppPreferences appPreferences,
            FragmentSplashBinding loadCallback
    ) {
        if (appPreferences != null) {
            try {
                String splashJsonString;
                // The remote parameter name comes from a string resource, so renaming the
                // parameter means changing that resource and not this code. Without remoteConfig
                // the text becomes empty, which does not parse as a JSON object, so the
                // constructor below throws before anything is stored.
                if (remoteConfig != null) {
                    splashJsonString = remoteConfig.getString(requireActivity.getString(R.string.splash_json));
                } else {
                    splashJsonString = null;
                }
                if (splashJsonString == null) {
                    splashJsonString = "";
                }
                JSONObject splashCompleteObject = new JSONObject(splashJsonString);

                // Only element 0 of "Splash" is used. If "ban" or "ad_loading" is missing or
                // cannot be read as its type, JSONException ends the whole parse here, before the
                // ad load.
                JSONArray splashArray = splashCompleteObject.getJSONArray("Splash");
                JSONObject splashJSONObject = splashArray.getJSONObject(0);
                appPreferences.setSplashBanner(splashJSONObject.getString("ban"));


                appPreferences.setSplashAdsLoadingControl(splashJSONObject.getBoolean("ad_loading"));

                // The splash ad starts as soon as the two splash values are stored and before the
                // other documents are read, so a later parse failure does not prevent it. A
                // failure above this line means it is never started.
                if (loadCallback != null) {
                    getAdManager().loadSplashAd(requireActivity, appPreferences, loadCallback);
                }

                // Five values come from the first "timebaseCounter" element. "counter_ad" is
                // stored through setDashboardCounter, so searching for the key name alone will not
                // find its setter.
                JSONArray timebaseArray = splashCompleteObject.getJSONArray("timebaseCounter");
                JSONObject timebaseJSONObject = timebaseArray.getJSONObject(0);
                appPreferences.setTimeBaseInterstitial(timebaseJSONObject.getString("all_int"));

                appPreferences.setTimeBaseInterstitialLoading(timebaseJSONObject.getBoolean("all_int_loading"));
                appPreferences.setTimeBaseValueAd(timebaseJSONObject.getInt("timebase"));
                appPreferences.setTimeBaseAdTimerValue(timebaseJSONObject.getInt("timebase_ad_timer_value"));
                appPreferences.setDashboardCounter(timebaseJSONObject.getInt("counter_ad"));

                JSONArray appOpenArray = splashCompleteObject.getJSONArray("appopenAll");
                JSONObject appOpenJSONObject = appOpenArray.getJSONObject(0);
                appPreferences.setAppOpenAd(appOpenJSONObject.getString("all_app_open"));

                appPreferences.setAppOpenLoading(appOpenJSONObject.getBoolean("all_app_open_loading"));
                appPreferences.setAppOpenControl(appOpenJSONObject.getInt("all_int_app_open_control"));

                // Runs only after the timebase values above are set, because it reads its option
                // from prefs and not from this JSON. Because it runs before the remaining
                // documents, it still takes effect if one of them later fails.
                applyTimeBaseAdTimer(appPreferences);

                String localizationJsonString;
                // Same null-to-empty fallback as the splash document. A failure from here on keeps
                // the splash and timebase values but drops everything after it.
                if (remoteConfig != null) {
                    localizationJsonString = remoteConfig.getString(requireActivity.getString(R.string.localization_json));
                } else {
                    localizationJsonString = null;
                }
                if (localizationJsonString == null) {
                    localizationJsonString = "";
                }
                JSONObject locCompleteObject = new JSONObject(localizationJsonString);
                // Thirteen fields come from the first "Localization" element. ad_type, refresh,
                // the CTA sizes, button_position and button_text are read with getInt, so a
                // non-numeric value throws and skips the onboarding, screen control and other
                // documents.
                JSONArray localizationArray = locCompleteObject.getJSONArray("Localization");
                JSONObject localizationJSONObject = localizationArray.getJSONObject(0);
                appPreferences.setLanguageAdsType(localizationJSONObject.getInt("ad_type"));
                appPreferences.setLanguageBanner(localizationJSONObject.getString("ban"));
                appPreferences.setLanguageNative(localizationJSONObject.getString("nat"));
                appPreferences.setLanguageAdsRefreshConfig(localizationJSONObject.getInt("refresh"));
                appPreferences.setLanguageAdsLoadingControl(localizationJSONObject.getBoolean("ad_loading"));
                appPreferences.setLanguageNativeClickAble(localizationJSONObject.getBoolean("nat_clickable"));
                appPreferences.setLanguageNativeCTATextColor(localizationJSONObject.getString("nat_cta_text_color"));
                appPreferences.setLanguageNativeCTABtnColor(localizationJSONObject.getString("nat_cta_btn_color"));
                appPreferences.setLanguageNativeCTASize(localizationJSONObject.getInt("nat_cta_size"));
                appPreferences.setLanguageNativeCTAHeight(localizationJSONObject.getInt("nat_cta_height"));
                appPreferences.setLanguageButtonPosition(localizationJSONObject.getInt("button_position"));
                appPreferences.setLanguageButtonText(localizationJSONObject.getInt("button_text"));
                appPreferences.setLanguageButtonAnim(localizationJSONObject.getBoolean("button_animation"));

                String onboardingJsonString;
                // Both the onboarding arrays and "howtoUse" come from this one document, so one
                // bad entry here loses all of them.
                if (remoteConfig != null) {
                    onboardingJsonString = remoteConfig.getString(requireActivity.getString(R.string.onboard_json));
                } else {
                    onboardingJsonString = null;
                }
                if (onboardingJsonString == null) {
                    onboardingJsonString = "";
                }
                JSONObject onboardingCompleteObject = new JSONObject(onboardingJsonString);
                // The three numbered onboarding pages use the same four keys; only the array name
                // and the setter group differ.
                JSONArray onBoardOneArray = onboardingCompleteObject.getJSONArray("OnBoardOne");
                JSONObject onBoardOneJSONObject = onBoardOneArray.getJSONObject(0);
                appPreferences.setOnBoardAdsTypeOne(onBoardOneJSONObject.getInt("ad_type"));
                appPreferences.setOnBoardOneBanner(onBoardOneJSONObject.getString("ban"));
                appPreferences.setOnBoardOneNative(onBoardOneJSONObject.getString("nat"));
                appPreferences.setOnBoardOneNativeCTASize(onBoardOneJSONObject.getInt("nat_cta_size"));

                JSONArray onBoardTwoArray = onboardingCompleteObject.getJSONArray("OnBoardTwo");
                JSONObject onBoardTwoJSONObject = onBoardTwoArray.getJSONObject(0);
                appPreferences.setOnBoardAdsTypeTwo(onBoardTwoJSONObject.getInt("ad_type"));
                appPreferences.setOnBoardTwoBanner(onBoardTwoJSONObject.getString("ban"));
                appPreferences.setOnBoardTwoNative(onBoardTwoJSONObject.getString("nat"));
                appPreferences.setOnBoardTwoNativeCTASize(onBoardTwoJSONObject.getInt("nat_cta_size"));

                JSONArray onBoardThreeArray = onboardingCompleteObject.getJSONArray("OnBoardThree");
                JSONObject onBoardThreeJSONObject = onBoardThreeArray.getJSONObject(0);
                appPreferences.setOnBoardAdsTypeThree(onBoardThreeJSONObject.getInt("ad_type"));
                appPreferences.setOnBoardThreeBanner(onBoardThreeJSONObject.getString("ban"));
                appPreferences.setOnBoardThreeNative(onBoardThreeJSONObject.getString("nat"));
                appPreferences.setOnBoardThreeNativeCTASize(onBoardThreeJSONObject.getInt("nat_cta_size"));


                // "OnBoardFull1" and "OnBoardFull2" carry only "nat" and feed the Four and Five
                // setters respectively, so a new full-screen entry needs both an array name and a
                // matching setter.
                JSONArray onBoardFourArray = onboardingCompleteObject.getJSONArray("OnBoardFull1");
                JSONObject onBoardFourJSONObject = onBoardFourArray.getJSONObject(0);
                appPreferences.setOnBoardFourNative(onBoardFourJSONObject.getString("nat"));

                JSONArray onBoardFiveArray = onboardingCompleteObject.getJSONArray("OnBoardFull2");
                JSONObject onBoardFiveJSONObject = onBoardFiveArray.getJSONObject(0);
                appPreferences.setOnBoardFiveNative(onBoardFiveJSONObject.getString("nat"));

                // One shared control object applies across onboarding. Its "button_position" goes
                // to setOnBoardBtnControl, and both button text keys are read as ints, not
                // strings.
                JSONArray onBoardingControlArray = onboardingCompleteObject.getJSONArray("AllOnBoardingControl");
                JSONObject onBoardingControlJSONObject = onBoardingControlArray.getJSONObject(0);
                appPreferences.setOnBoardLoadControl(onBoardingControlJSONObject.getBoolean("ad_show_once"));
                appPreferences.setOnBoardAdLoadingControl(onBoardingControlJSONObject.getBoolean("ad_loading"));
                appPreferences.setOnBoardNativeClickAble(onBoardingControlJSONObject.getBoolean("nat_clickable"));
                appPreferences.setOnBoardNativeCTATextColor(onBoardingControlJSONObject.getString("nat_cta_text_color"));
                appPreferences.setOnBoardNativeCTABtnColor(onBoardingControlJSONObject.getString("nat_cta_btn_color"));
                appPreferences.setOnBoardNativeCTAHeight(onBoardingControlJSONObject.getInt("nat_cta_height"));
                appPreferences.setFullNativeType(onBoardingControlJSONObject.getInt("full_nat_type"));

                appPreferences.setOnBoardSwipeControl(onBoardingControlJSONObject.getBoolean("swipe"));
                appPreferences.setOnBoardSkip(onBoardingControlJSONObject.getBoolean("skip"));
                appPreferences.setOnBoardSkipAnimation(onBoardingControlJSONObject.getBoolean("skip_animation"));
                appPreferences.setOnBoardBtnType(onBoardingControlJSONObject.getBoolean("button_type"));
                appPreferences.setOnBoardButtonAnimation(onBoardingControlJSONObject.getBoolean("button_animation"));
                appPreferences.setOnBoardBtnControl(onBoardingControlJSONObject.getInt("button_position"));
                appPreferences.setOnBoardBtnTextStart(onBoardingControlJSONObject.getInt("button_text_start"));
                appPreferences.setOnBoardBtnTextLast(onBoardingControlJSONObject.getInt("button_text_last"));

                // The "howtoUse" section sits in the onboarding document rather than under its own
                // remote parameter. Its "button_text" is stored through setHtuBtnTextStart.
                JSONArray howToUseArray = onboardingCompleteObject.getJSONArray("howtoUse");
                JSONObject howToUseJSONObject = howToUseArray.getJSONObject(0);
                appPreferences.setHtuAdsType(howToUseJSONObject.getInt("ad_type"));
                appPreferences.setHtuBanner(howToUseJSONObject.getString("ban"));
                appPreferences.setHtuNative(howToUseJSONObject.getString("nat"));
                appPreferences.setHtuAdsRefreshConfig(howToUseJSONObject.getInt("refresh"));
                appPreferences.setHtuAdsLoadingControl(howToUseJSONObject.getBoolean("ad_loading"));
                appPreferences.setHtuNativeClickAble(howToUseJSONObject.getBoolean("nat_clickable"));
                appPreferences.setHtuCTATextColor(howToUseJSONObject.getString("nat_cta_text_color"));
                appPreferences.setHtuCTABtnColor(howToUseJSONObject.getString("nat_cta_btn_color"));
                appPreferences.setHtuNativeCTASize(howToUseJSONObject.getInt("nat_cta_size"));
                appPreferences.setHtuNativeCTAHeight(howToUseJSONObject.getInt("nat_cta_height"));
                appPreferences.setHtuSkip(howToUseJSONObject.getBoolean("skip"));
                appPreferences.setHtuSkipAnimation(howToUseJSONObject.getBoolean("skip_animation"));
                appPreferences.setHtuButtonAnimation(howToUseJSONObject.getBoolean("button_animation"));
                appPreferences.setHtuBtnControl(howToUseJSONObject.getInt("button_position"));
                appPreferences.setHtuBtnTextStart(howToUseJSONObject.getInt("button_text"));

                // SCREEN CONTROL ---------------------------------------------------------------------------------------
                String screenControlJsonString;
                // Same fallback; this document holds only the "screen_control" array.
                if (remoteConfig != null) {
                    screenControlJsonString = remoteConfig.getString(requireActivity.getString(R.string.screencontrol_json));
                } else {
                    screenControlJsonString = null;
                }
                if (screenControlJsonString == null) {
                    screenControlJsonString = "";
                }
                JSONObject screenControlCompleteObject = new JSONObject(screenControlJsonString);
                // The keys in this object must match the remote document exactly as written here,
                // including the "_contol" endings. A single mismatch throws and skips every later
                // setter, including the whole other document.
                JSONArray screenDataJSONArray = screenControlCompleteObject.getJSONArray("screen_control");
                JSONObject screenDataJSONObject = screenDataJSONArray.getJSONObject(0);
                Log.i("SplashFragment", "screenDataJSONObject: " + screenDataJSONObject);

                // Each screen gets a first-time and an all-time boolean, stored pairwise in the
                // order language, onboarding, howToUse, premium.
                appPreferences.setFirstTimeLang(screenDataJSONObject.getBoolean("loc_first_time_contol"));
                appPreferences.setAllTimeLang(screenDataJSONObject.getBoolean("loc_all_time_contol"));
                appPreferences.setFirstTimeOb(screenDataJSONObject.getBoolean("onboarding_first_time_contol"));
                appPreferences.setAllTimeOb(screenDataJSONObject.getBoolean("onboarding_all_time_contol"));
                appPreferences.setFirstTimeHtu(screenDataJSONObject.getBoolean("howToUse_first_time_contol"));
                appPreferences.setAllTimeHtu(screenDataJSONObject.getBoolean("howToUse_all_time_contol"));
                appPreferences.setFirstTimePremium(screenDataJSONObject.getBoolean("premium_first_time_contol"));
                appPreferences.setAllTimePremium(screenDataJSONObject.getBoolean("premium_all_time_contol"));


                // The four "_nav_show" booleans are stored separately from the first-time and
                // all-time pairs above.
                appPreferences.setLanguageNavigationControl(screenDataJSONObject.getBoolean("loc_nav_show"));
                appPreferences.setOnBoardNavigationControl(screenDataJSONObject.getBoolean("onboarding_nav_show"));
                appPreferences.setHtuNavigationControl(screenDataJSONObject.getBoolean("howToUse_nav_show"));
                appPreferences.setDashboardNavigationControl(screenDataJSONObject.getBoolean("dashboard_nav_show"));

                // The premium flow and type values are read as ints, so a boolean in the remote
                // document throws here.
                appPreferences.setPremFirstSplashVar(screenDataJSONObject.getInt("premium_flow_first_time"));
                appPreferences.setPremAllSplashVar(screenDataJSONObject.getInt("premium_flow_all_time"));

                appPreferences.setSplashPremiumType(screenDataJSONObject.getInt("premium_splash_type"));
                appPreferences.setHeaderPremiumType(screenDataJSONObject.getInt("premium_header_type"));


                /*============================== OTHER JSON ==============================================================      */

                String otherJsonString;
                // Same fallback for the last document, which holds the per-screen sections parsed
                // below.
                if (remoteConfig != null) {
                    otherJsonString = remoteConfig.getString(requireActivity.getString(R.string.other_json));
                } else {
                    otherJsonString = null;
                }
                if (otherJsonString == null) {
                    otherJsonString = "";
                }
                // Most sections below repeat the same ten keys, from ad_type to nat_cta_height.
                // Their setter prefixes differ from the array names: "setting" feeds Drawer,
                // "Active" and "DeActive" feed AlarmActivated and AlarmDeactivated, and
                // "backPopup" feeds Back.
                JSONObject otherJSONObject = new JSONObject(otherJsonString);

                JSONArray dashboardArray = otherJSONObject.getJSONArray("dashboard");
                JSONObject dashboardJSONObject = dashboardArray.getJSONObject(0);
                Log.i("SplashFragment", "dashboard: " + otherJSONObject);
                appPreferences.setDashboardAdsType(dashboardJSONObject.getInt("ad_type"));
                appPreferences.setDashboardBanner(dashboardJSONObject.getString("ban"));
                appPreferences.setDashboardNative(dashboardJSONObject.getString("nat"));
                appPreferences.setDashboardAdsRefreshConfig(dashboardJSONObject.getInt("refresh"));
                appPreferences.setDashboardAdsLoadingControl(dashboardJSONObject.getBoolean("ad_loading"));
                appPreferences.setDashboardNativeClickAble(dashboardJSONObject.getBoolean("nat_clickable"));
                appPreferences.setDashboardNativeCTATextColor(dashboardJSONObject.getString("nat_cta_text_color"));
                appPreferences.setDashboardNativeCTABtnColor(dashboardJSONObject.getString("nat_cta_btn_color"));
                appPreferences.setDashboardNativeCTASize(dashboardJSONObject.getInt("nat_cta_size"));
                appPreferences.setDashboardNativeCTAHeight(dashboardJSONObject.getInt("nat_cta_height"));
                // These two dashboard-only ints sit beyond the shared ten keys.
                // "db_load_more_sounds_reward_ad" is stored through setDbLoadMoreSoundAd.
                appPreferences.setDbRewardPocketSwitchAd(dashboardJSONObject.getInt("db_pocket_switch_reward_ad"));
                appPreferences.setDbLoadMoreSoundAd(dashboardJSONObject.getInt("db_load_more_sounds_reward_ad"));


                // Same ten keys as the dashboard section, stored through the Drawer setters.
                JSONArray settingArray = otherJSONObject.getJSONArray("setting");
                JSONObject settingJSONObject = settingArray.getJSONObject(0);
                appPreferences.setDrawerAdsType(settingJSONObject.getInt("ad_type"));
                appPreferences.setDrawerBanner(settingJSONObject.getString("ban"));
                appPreferences.setDrawerNative(settingJSONObject.getString("nat"));
                appPreferences.setDrawerAdsRefreshConfig(settingJSONObject.getInt("refresh"));
                appPreferences.setDrawerAdsLoadingControl(settingJSONObject.getBoolean("ad_loading"));
                appPreferences.setDrawerNativeClickAble(settingJSONObject.getBoolean("nat_clickable"));
                appPreferences.setDrawerNativeCTATextColor(settingJSONObject.getString("nat_cta_text_color"));
                appPreferences.setDrawerNativeCTABtnColor(settingJSONObject.getString("nat_cta_btn_color"));
                appPreferences.setDrawerNativeCTASize(settingJSONObject.getInt("nat_cta_size"));
                appPreferences.setDrawerNativeCTAHeight(settingJSONObject.getInt("nat_cta_height"));

                // Any missing key here stops the parse before Active, DeActive and every section
                // after them.
                JSONArray alarmSettingArray = otherJSONObject.getJSONArray("AlarmSetting");
                JSONObject alarmSettingJSONObject = alarmSettingArray.getJSONObject(0);
                appPreferences.setAlarmSettingAdsType(alarmSettingJSONObject.getInt("ad_type"));
                appPreferences.setAlarmSettingBanner(alarmSettingJSONObject.getString("ban"));
                appPreferences.setAlarmSettingNative(alarmSettingJSONObject.getString("nat"));
                appPreferences.setAlarmSettingAdsRefreshConfig(alarmSettingJSONObject.getInt("refresh"));
                appPreferences.setAlarmSettingAdsLoadingControl(alarmSettingJSONObject.getBoolean("ad_loading"));
                appPreferences.setAlarmSettingNativeClickAble(alarmSettingJSONObject.getBoolean("nat_clickable"));
                appPreferences.setAlarmSettingNativeCTATextColor(alarmSettingJSONObject.getString("nat_cta_text_color"));
                appPreferences.setAlarmSettingNativeCTABtnColor(alarmSettingJSONObject.getString("nat_cta_btn_color"));
                appPreferences.setAlarmSettingNativeCTASize(alarmSettingJSONObject.getInt("nat_cta_size"));
                appPreferences.setAlarmSettingNativeCTAHeight(alarmSettingJSONObject.getInt("nat_cta_height"));

                // The "Active" array feeds the AlarmActivated setters.
                JSONArray alarmActiveArray = otherJSONObject.getJSONArray("Active");
                JSONObject alarmActiveJSONObject = alarmActiveArray.getJSONObject(0);
                appPreferences.setAlarmActivatedAdsType(alarmActiveJSONObject.getInt("ad_type"));
                appPreferences.setAlarmActivatedBanner(alarmActiveJSONObject.getString("ban"));
                appPreferences.setAlarmActivatedNative(alarmActiveJSONObject.getString("nat"));
                appPreferences.setAlarmActivatedAdsRefreshConfig(alarmActiveJSONObject.getInt("refresh"));
                appPreferences.setAlarmActivatedAdsLoadingControl(alarmActiveJSONObject.getBoolean("ad_loading"));
                appPreferences.setAlarmActivatedNativeClickAble(alarmActiveJSONObject.getBoolean("nat_clickable"));
                appPreferences.setAlarmActivatedNativeCTATextColor(alarmActiveJSONObject.getString("nat_cta_text_color"));
                appPreferences.setAlarmActivatedNativeCTABtnColor(alarmActiveJSONObject.getString("nat_cta_btn_color"));
                appPreferences.setAlarmActivatedNativeCTASize(alarmActiveJSONObject.getInt("nat_cta_size"));
                appPreferences.setAlarmActivatedNativeCTAHeight(alarmActiveJSONObject.getInt("nat_cta_height"));

                // The "DeActive" array feeds the AlarmDeactivated setters.
                JSONArray alarmDeActiveArray = otherJSONObject.getJSONArray("DeActive");
                JSONObject alarmDeActiveJSONObject = alarmDeActiveArray.getJSONObject(0);
                appPreferences.setAlarmDeactivatedAdsType(alarmDeActiveJSONObject.getInt("ad_type"));
                appPreferences.setAlarmDeactivatedBanner(alarmDeActiveJSONObject.getString("ban"));
                appPreferences.setAlarmDeactivatedNative(alarmDeActiveJSONObject.getString("nat"));
                appPreferences.setAlarmDeactivatedAdsRefreshConfig(alarmDeActiveJSONObject.getInt("refresh"));
                appPreferences.setAlarmDeactivatedAdsLoadingControl(alarmDeActiveJSONObject.getBoolean("ad_loading"));
                appPreferences.setAlarmDeactivatedNativeClickAble(alarmDeActiveJSONObject.getBoolean("nat_clickable"));
                appPreferences.setAlarmDeactivatedNativeCTATextColor(alarmDeActiveJSONObject.getString("nat_cta_text_color"));
                appPreferences.setAlarmDeactivatedNativeCTABtnColor(alarmDeActiveJSONObject.getString("nat_cta_btn_color"));
                appPreferences.setAlarmDeactivatedNativeCTASize(alarmDeActiveJSONObject.getInt("nat_cta_size"));
                appPreferences.setAlarmDeactivatedNativeCTAHeight(alarmDeActiveJSONObject.getInt("nat_cta_height"));

                // The same ten-key shape, stored through the Alert setters.
                JSONArray alertArray = otherJSONObject.getJSONArray("Alert");
                JSONObject alertJSONObject = alertArray.getJSONObject(0);
                appPreferences.setAlertAdsType(alertJSONObject.getInt("ad_type"));
                appPreferences.setAlertBanner(alertJSONObject.getString("ban"));
                appPreferences.setAlertNative(alertJSONObject.getString("nat"));
                appPreferences.setAlertAdsRefreshConfig(alertJSONObject.getInt("refresh"));
                appPreferences.setAlertAdsLoadingControl(alertJSONObject.getBoolean("ad_loading"));
                appPreferences.setAlertNativeClickAble(alertJSONObject.getBoolean("nat_clickable"));
                appPreferences.setAlertNativeCTATextColor(alertJSONObject.getString("nat_cta_text_color"));
                appPreferences.setAlertNativeCTABtnColor(alertJSONObject.getString("nat_cta_btn_color"));
                appPreferences.setAlertNativeCTASize(alertJSONObject.getInt("nat_cta_size"));
                appPreferences.setAlertNativeCTAHeight(alertJSONObject.getInt("nat_cta_height"));


                // The "backPopup" array feeds the Back setters.
                JSONArray backPopupArray = otherJSONObject.getJSONArray("backPopup");
                JSONObject backPopupJSONObject = backPopupArray.getJSONObject(0);
                appPreferences.setBackAdsType(backPopupJSONObject.getInt("ad_type"));
                appPreferences.setBackBanner(backPopupJSONObject.getString("ban"));
                appPreferences.setBackNative(backPopupJSONObject.getString("nat"));
                appPreferences.setBackAdsRefreshConfig(backPopupJSONObject.getInt("refresh"));
                appPreferences.setBackAdsLoadingControl(backPopupJSONObject.getBoolean("ad_loading"));
                appPreferences.setBackNativeClickAble(backPopupJSONObject.getBoolean("nat_clickable"));
                appPreferences.setBackNativeCTATextColor(backPopupJSONObject.getString("nat_cta_text_color"));
                appPreferences.setBackNativeCTABtnColor(backPopupJSONObject.getString("nat_cta_btn_color"));
                appPreferences.setBackNativeCTASize(backPopupJSONObject.getInt("nat_cta_size"));
                appPreferences.setBackNativeCTAHeight(backPopupJSONObject.getInt("nat_cta_height"));

                // The last ten-key section before the rewarded and premium entries.
                JSONArray exitArray = otherJSONObject.getJSONArray("Exit");
                JSONObject exitJSONObject = exitArray.getJSONObject(0);
                appPreferences.setExitAdsType(exitJSONObject.getInt("ad_type"));
                appPreferences.setExitBanner(exitJSONObject.getString("ban"));
                appPreferences.setExitNative(exitJSONObject.getString("nat"));
                appPreferences.setExitAdsRefreshConfig(exitJSONObject.getInt("refresh"));
                appPreferences.setExitAdsLoadingControl(exitJSONObject.getBoolean("ad_loading"));
                appPreferences.setExitNativeClickAble(exitJSONObject.getBoolean("nat_clickable"));
                appPreferences.setExitNativeCTATextColor(exitJSONObject.getString("nat_cta_text_color"));
                appPreferences.setExitNativeCTABtnColor(exitJSONObject.getString("nat_cta_btn_color"));
                appPreferences.setExitNativeCTASize(exitJSONObject.getInt("nat_cta_size"));
                appPreferences.setExitNativeCTAHeight(exitJSONObject.getInt("nat_cta_height"));

                // The array and its single key share the name "rewarded"; the value goes to
                // setDashReward.
                JSONArray rewardedAdsArray = otherJSONObject.getJSONArray("rewarded");
                JSONObject rewardedAdsJSONObject = rewardedAdsArray.getJSONObject(0);
                appPreferences.setDashReward(rewardedAdsJSONObject.getString("rewarded"));

                /*_______________________Premium Dialog___________________________________*/
                JSONArray iPremiumDialogArray = otherJSONObject.getJSONArray("premium");
                // Parsed last, so a failure anywhere earlier means none of these premium dialog
                // setters are called in this run.
                JSONObject iPremiumDialogJSONObject = iPremiumDialogArray.getJSONObject(0);
                Log.i("SplashFragment", "premium: " + iPremiumDialogJSONObject);
                appPreferences.setIPremiumDialogHeading(iPremiumDialogJSONObject.getString("text"));
                appPreferences.setIPremiumDialogOff(iPremiumDialogJSONObject.getString("off"));
                appPreferences.setIPremiumDialogImg(iPremiumDialogJSONObject.getString("image_url"));
                // floating_icon, popup_show_type and premium_cta_text_icon_control are ints,
                // unlike the three text fields above.
                appPreferences.setIPremiumDialogFloating(iPremiumDialogJSONObject.getInt("floating_icon"));
                appPreferences.setIPremiumDialogType(iPremiumDialogJSONObject.getInt("popup_show_type"));
                appPreferences.setIPremiumCTATextControl(iPremiumDialogJSONObject.getInt("premium_cta_text_icon_control"));


            } catch (Exception exception) {
                // This catch handles every failure: JSONException from a missing key or bad
                // document, and runtime errors from setters or the ad load. It only logs, so the
                // caller sees no error, and the preferences keep whatever was written before the
                // failing line.
                exception.printStackTrace();
                Log.e("SplashFragment", "Exception: " + exception.getMessage());

            }
        }
    }

    // Maps the stored timer option to an interval in milliseconds
    public static void applyTimeBaseAdTimer(AppPreferences appPreferences) {
        // With a null appPreferences nothing happens and the timer keeps its previous value.
        if (appPreferences != null) {

            // This dereferences prefs, so a null prefs throws NullPointerException here. When
            // called from parseRemoteConfig, that exception is caught and logged like a parse
            // error.
            appPreferences.prefs.getClass();
            // An absent key defaults to option 3, which maps to 30000 ms below.
            int valueOfTimeBaseAdTimer = appPreferences.prefs.getInt("timeBaseAdTimerValue", 3);

            // Higher options give shorter intervals: 1 gives 60000 ms, 3 gives 30000 and 5 gives
            // 15000. For example, a stored 4 sets 20000.
            switch (valueOfTimeBaseAdTimer) {
                case 1:
                    appPreferences.setTimeBaseAdTimer(60000);
                    break;
                case 2:
                    appPreferences.setTimeBaseAdTimer(45000);
                    break;
                case 3:
                    appPreferences.setTimeBaseAdTimer(30000);
                    break;
                case 4:
                    appPreferences.setTimeBaseAdTimer(20000);
                    break;
                case 5:
                    appPreferences.setTimeBaseAdTimer(15000);
                    break;
                // Any other value, such as 0 or 6, falls back to 60000, the same as option 1.
                default:
                    appPreferences.setTimeBaseAdTimer(60000);
                    break;
            }
        }
    }

}
