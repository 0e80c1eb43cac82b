/*
 * Wraps one SharedPreferences store, held in the prefs field, behind typed accessors for ad
 * placements, onboarding, language, splash and premium settings, plus one analytics helper.
 * Callers get an instance through getPrefs, which hands the activity to the shared codec object.
 * The typed setters pass the store, a fixed key and the value to PrefsUtils. setPremiumStatus
 * builds its key from an index and edits the store itself. The getters call prefs directly, so it
 * must be set before any read, and keys with both a setter and a getter here use the same type on
 * both sides. The flow getters near the end give the firstTime and allTime getters new names, so
 * callers can choose between first-run and later-run settings.
 */
package app.di;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import util.PrefsUtils;

/**
 * Final, so no subclass can add or override accessors. An instance keeps no state besides its
 * prefs reference, so two instances that hold the same SharedPreferences read and write the same
 * values.
 */
public final class AppPreferences {

    // Shared instance, managed through Companion
    @Nullable
    public static volatile AppPreferences instance;
    /** The one lazy accessor of the shared instance; lock and codec are two names for it. */
    public static final ResourceCodec codec = new ResourceCodec();
    /**
     * The same object as codec, not a second instance, so synchronizing on lock and on codec takes
     * one monitor.
     */
    public static final ResourceCodec lock = codec;

    /**
     * Returns whatever codec.getPrefs returns for the activity, which may be null and is passed
     * through unchanged. Whether null is accepted, and whether the result is shared, is decided by
     * ResourceCodec.
     */
    public static AppPreferences getPrefs(@Nullable Activity activity) {
        return codec.getPrefs(activity);
    }
    /**
     * The store every accessor works on. The getters dereference it directly and throw
     * NullPointerException while it is null. setPremiumStatus skips its write when it is null, and
     * the typed setters hand it to PrefsUtils as it is.
     */
    @Nullable
    public SharedPreferences prefs;

    /**
     * Boolean, String and int setters go through PrefsUtils, and a new setter does too.
     * SharedPreferences throws ClassCastException when a key is read as a different type than it
     * was written with.
     */
    public final void setHtuAdsLoadingControl(boolean value) {
     // Keys are case-sensitive literals repeated in any matching getter, so a setter and its
     // getter must spell the key identically or each will see a separate entry.
     PrefsUtils.putBoolean(this.prefs, "htuAdsLoadingControl", value);
    }

    public final void setHtuAdsRefreshConfig(int value) {
     // No range check is made before storing, so any int, negative or zero included, is written as
     // given.
     PrefsUtils.putInt(this.prefs, "htuAdsRefreshConfig", value);
    }

    public final void setHtuAdsType(int value) {
     PrefsUtils.putInt(this.prefs, "htuAdsType", value);
    }

    public final void setHeaderPremiumType(int value) {
     PrefsUtils.putInt(this.prefs, "headerPremiumType", value);
    }

    public final void setAlarmActivatedAdsLoadingControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "alarmActivatedAdsLoadingControl", value);
    }

    public final void setAlarmActivatedAdsType(int value) {
        PrefsUtils.putInt(this.prefs, "alarmActivatedAdsType", value);
    }

    public final void setAlarmDeactivatedAdsLoadingControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "alarmDeactivatedAdsLoadingControl", value);
    }

    public final void setAlarmDeactivatedAdsRefreshConfig(int value) {
        PrefsUtils.putInt(this.prefs, "alarmDeactivatedAdsRefreshConfig", value);
    }

    public final void setAlarmSettingAdsLoadingControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "alarmSettingAdsLoadingControl", value);
    }

    public final void setAlarmSettingAdsRefreshConfig(int value) {
        PrefsUtils.putInt(this.prefs, "alarmSettingAdsRefreshConfig", value);
    }

    public final void setBackAdsLoadingControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "backAdsLoadingControl", value);
    }

    public final void setAppOpenAd(String value) {
        // The string is stored as given; this class does not trim, validate or reject empty values
        // before passing it on.
        PrefsUtils.putString(this.prefs, "appOpenAd", value);
    }

    public final void setAppOpenControl(int value) {
        // getAppOpenControl reads this key back and returns 0 until a value is written, so storing
        // 0 looks the same to readers as never storing anything.
        PrefsUtils.putInt(this.prefs, "appOpenControl", value);
    }

    public final void setAppOpenLoading(boolean value) {
        // getAppOpenLoading returns true for this key until false is written here, so writing
        // false is what turns the setting off.
        PrefsUtils.putBoolean(this.prefs, "appOpenLoading", value);
    }

    public final void setBackAdsRefreshConfig(int value) {
        PrefsUtils.putInt(this.prefs, "backAdsRefreshConfig", value);
    }

    public final void setBackAdsType(int value) {
        PrefsUtils.putInt(this.prefs, "backAdsType", value);
    }

    public final void setFirstTimeHtu(boolean value) {
        // getFirstTimeHtu and primaryShowHowToUse read this key and return false until true is
        // written. On the first run, the how-to-use step is off unless this setter enables it.
        PrefsUtils.putBoolean(this.prefs, "firstTimeHtu", value);
    }

    public final void setFirstTimeLang(boolean value) {
        // Read by getFirstTimeLang and primaryShowLanguage, which default to false, so the
        // first-run language step stays off until true is stored.
        PrefsUtils.putBoolean(this.prefs, "firstTimeLang", value);
    }

    public final void setFirstTimeOb(boolean value) {
        // Read by getFirstTimeOb and primaryShowOnBoard, which default to false when the key is
        // absent.
        PrefsUtils.putBoolean(this.prefs, "firstTimeOb", value);
    }

    public final void setFirstTimePremium(boolean value) {
        // Read by getFirstTimePremium and primaryShowPremium, which default to false when the key
        // is absent.
        PrefsUtils.putBoolean(this.prefs, "firstTimePremium", value);
    }

    public final void setFullNativeType(int value) {
        PrefsUtils.putInt(this.prefs, "fullNativeType", value);
    }

    public final void setAlertAdsLoadingControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "alertAdsLoadingControl", value);
    }

    public final void setAlertAdsRefreshConfig(int value) {
        PrefsUtils.putInt(this.prefs, "alertAdsRefreshConfig", value);
    }

    public final void setAlertAdsType(int value) {
        PrefsUtils.putInt(this.prefs, "alertAdsType", value);
    }

    public final void setAlertBanner(String value) {
        PrefsUtils.putString(this.prefs, "alertBanner", value);
    }

    public final void setAlertNative(String value) {
        PrefsUtils.putString(this.prefs, "alertNative", value);
    }

    public final void setAlertNativeCTABtnColor(String value) {
        PrefsUtils.putString(this.prefs, "alertNativeCTABtnColor", value);
    }

    public final void setAlertNativeCTAHeight(int value) {
        PrefsUtils.putInt(this.prefs, "alertNativeCTAHeight", value);
    }

    public final void setAlertNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "alertNativeCTASize", value);
    }

    public final void setAlertNativeCTATextColor(String value) {
        PrefsUtils.putString(this.prefs, "alertNativeCTATextColor", value);
    }

    public final void setAlertNativeClickAble(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "alertNativeClickAble", value);
    }

    public final void setAlarmActivatedAdsRefreshConfig(int value) {
        PrefsUtils.putInt(this.prefs, "alarmActivatedAdsRefreshConfig", value);
    }

    public final void setAlarmActivatedBanner(String value) {
        PrefsUtils.putString(this.prefs, "alarmActivatedBanner", value);
    }

    public final void setAlarmActivatedNative(String value) {
        PrefsUtils.putString(this.prefs, "alarmActivatedNative", value);
    }

    public final void setAlarmActivatedNativeCTABtnColor(String value) {
        PrefsUtils.putString(this.prefs, "alarmActivatedNativeCTABtnColor", value);
    }

    public final void setAlarmActivatedNativeCTAHeight(int value) {
        PrefsUtils.putInt(this.prefs, "alarmActivatedNativeCTAHeight", value);
    }

    public final void setAlarmActivatedNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "alarmActivatedNativeCTASize", value);
    }

    public final void setAlarmActivatedNativeCTATextColor(String value) {
        PrefsUtils.putString(this.prefs, "alarmActivatedNativeCTATextColor", value);
    }

    public final void setAlarmActivatedNativeClickAble(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "alarmActivatedNativeClickAble", value);
    }

    public final void setAlarmDeactivatedAdsType(int value) {
        PrefsUtils.putInt(this.prefs, "alarmDeactivatedAdsType", value);
    }

    public final void setAlarmDeactivatedBanner(String value) {
        PrefsUtils.putString(this.prefs, "alarmDeactivatedBanner", value);
    }

    public final void setAlarmDeactivatedNative(String value) {
        PrefsUtils.putString(this.prefs, "alarmDeactivatedNative", value);
    }

    public final void setAlarmDeactivatedNativeCTABtnColor(String value) {
        PrefsUtils.putString(this.prefs, "alarmDeactivatedNativeCTABtnColor", value);
    }

    public final void setAlarmDeactivatedNativeCTAHeight(int value) {
        PrefsUtils.putInt(this.prefs, "alarmDeactivatedNativeCTAHeight", value);
    }

    public final void setAlarmDeactivatedNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "alarmDeactivatedNativeCTASize", value);
    }

    public final void setAlarmDeactivatedNativeCTATextColor(String value) {
        PrefsUtils.putString(this.prefs, "alarmDeactivatedNativeCTATextColor", value);
    }

    public final void setAlarmDeactivatedNativeClickAble(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "alarmDeactivatedNativeClickAble", value);
    }

    public final void setAlarmSettingAdsType(int value) {
        PrefsUtils.putInt(this.prefs, "alarmSettingAdsType", value);
    }

    public final void setAlarmSettingBanner(String value) {
        PrefsUtils.putString(this.prefs, "alarmSettingBanner", value);
    }

    public final void setAlarmSettingNative(String value) {
        PrefsUtils.putString(this.prefs, "alarmSettingNative", value);
    }

    public final void setAlarmSettingNativeCTABtnColor(String value) {
        PrefsUtils.putString(this.prefs, "alarmSettingNativeCTABtnColor", value);
    }

    public final void setAlarmSettingNativeCTAHeight(int value) {
        PrefsUtils.putInt(this.prefs, "alarmSettingNativeCTAHeight", value);
    }

    public final void setAlarmSettingNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "alarmSettingNativeCTASize", value);
    }

    public final void setAlarmSettingNativeCTATextColor(String value) {
        PrefsUtils.putString(this.prefs, "alarmSettingNativeCTATextColor", value);
    }

    public final void setAlarmSettingNativeClickAble(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "alarmSettingNativeClickAble", value);
    }

    public final void setBackBanner(String value) {
        PrefsUtils.putString(this.prefs, "backBanner", value);
    }

    public final void setBackNative(String value) {
        PrefsUtils.putString(this.prefs, "backNative", value);
    }

    public final void setBackNativeCTABtnColor(String value) {
        PrefsUtils.putString(this.prefs, "backNativeCTABtnColor", value);
    }

    public final void setBackNativeCTAHeight(int value) {
        PrefsUtils.putInt(this.prefs, "backNativeCTAHeight", value);
    }

    public final void setBackNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "backNativeCTASize", value);
    }

    public final void setBackNativeCTATextColor(String value) {
        PrefsUtils.putString(this.prefs, "backNativeCTATextColor", value);
    }

    public final void setBackNativeClickAble(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "backNativeClickAble", value);
    }

    public final void setDashReward(String value) {
        PrefsUtils.putString(this.prefs, "dashReward", value);
    }

    public final void setDashboardAdsLoadingControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "dashboardAdsLoadingControl", value);
    }

    public final void setDashboardAdsRefreshConfig(int value) {
        PrefsUtils.putInt(this.prefs, "dashboardAdsRefreshConfig", value);
    }

    public final void setDashboardAdsType(int value) {
        PrefsUtils.putInt(this.prefs, "dashboardAdsType", value);
    }

    public final void setDashboardBanner(String value) {
        PrefsUtils.putString(this.prefs, "dashboardBanner", value);
    }

    public final void setDashboardCounter(int value) {
        PrefsUtils.putInt(this.prefs, "dashboardCounter", value);
    }

    public final void setDashboardNative(String value) {
        PrefsUtils.putString(this.prefs, "dashboardNative", value);
    }

    public final void setDashboardNativeCTABtnColor(String value) {
        PrefsUtils.putString(this.prefs, "dashboardNativeCTABtnColor", value);
    }

    public final void setDashboardNativeCTAHeight(int value) {
        PrefsUtils.putInt(this.prefs, "dashboardNativeCTAHeight", value);
    }

    public final void setDashboardNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "dashboardNativeCTASize", value);
    }

    public final void setDashboardNativeCTATextColor(String value) {
        PrefsUtils.putString(this.prefs, "dashboardNativeCTATextColor", value);
    }

    public final void setDashboardNativeClickAble(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "dashboardNativeClickAble", value);
    }

    public final void setDashboardNavigationControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "dashboardNavigationControl", value);
    }

    public final void setDbLoadMoreSoundAd(int value) {
        PrefsUtils.putInt(this.prefs, "dbLoadMoreSoundAd", value);
    }

    public final void setDbRewardPocketSwitchAd(int value) {
        PrefsUtils.putInt(this.prefs, "dbRewardPocketSwitchAd", value);
    }

    public final void setDrawerAdsLoadingControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "drawerAdsLoadingControl", value);
    }

    public final void setDrawerAdsRefreshConfig(int value) {
        PrefsUtils.putInt(this.prefs, "drawerAdsRefreshConfig", value);
    }

    public final void setDrawerAdsType(int value) {
        PrefsUtils.putInt(this.prefs, "drawerAdsType", value);
    }

    public final void setDrawerBanner(String value) {
        PrefsUtils.putString(this.prefs, "drawerBanner", value);
    }

    public final void setDrawerNative(String value) {
        PrefsUtils.putString(this.prefs, "drawerNative", value);
    }

    public final void setDrawerNativeCTABtnColor(String value) {
        PrefsUtils.putString(this.prefs, "drawerNativeCTABtnColor", value);
    }

    public final void setDrawerNativeCTAHeight(int value) {
        PrefsUtils.putInt(this.prefs, "drawerNativeCTAHeight", value);
    }

    public final void setDrawerNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "drawerNativeCTASize", value);
    }

    public final void setDrawerNativeCTATextColor(String value) {
        PrefsUtils.putString(this.prefs, "drawerNativeCTATextColor", value);
    }

    public final void setDrawerNativeClickAble(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "drawerNativeClickAble", value);
    }

    public final void setHtuBanner(String value) {
        PrefsUtils.putString(this.prefs, "htuBanner", value);
    }

    public final void setLanguageAdsLoadingControl(boolean value) {
        // getLanguageAdsLoadingControl defaults to true, so until false is written here the
        // language screen's ad loading stays on.
        PrefsUtils.putBoolean(this.prefs, "languageAdsLoadingControl", value);
    }

    public final void setLanguageAdsRefreshConfig(int value) {
        // getLanguageAdsRefreshConfig returns 0 when nothing is stored, so readers can't tell an
        // explicit 0 from an unset key.
        PrefsUtils.putInt(this.prefs, "languageAdsRefreshConfig", value);
    }

    public final void setLanguageAdsType(int value) {
        // Read back by getLanguageAdsType with a default of 0.
        PrefsUtils.putInt(this.prefs, "languageAdsType", value);
    }

    public final void setLanguageBanner(String value) {
        // getLanguageBanner returns an empty string, not null, while this key is absent.
        PrefsUtils.putString(this.prefs, "languageBanner", value);
    }

    public final void setLanguageButtonAnim(boolean value) {
        // getLanguageButtonAnim returns false until true is stored, so the animation is off by
        // default.
        PrefsUtils.putBoolean(this.prefs, "languageButtonAnim", value);
    }

    public final void setLanguageButtonPosition(int value) {
        // getLanguageButtonPosition returns 0 when unset. Example: a fresh store yields 0, and so
        // does writing 0 here.
        PrefsUtils.putInt(this.prefs, "languageButtonPosition", value);
    }

    public final void setLanguageButtonText(int value) {
        // Stored as int, not as text; getLanguageButtonText reads it with getInt and defaults to
        // 0.
        PrefsUtils.putInt(this.prefs, "languageButtonText", value);
    }

    public final void setLanguageNative(String value) {
        // getLanguageNative returns an empty string when unset.
        PrefsUtils.putString(this.prefs, "languageNative", value);
    }

    public final void setLanguageNativeCTABtnColor(String value) {
        // getLanguageNativeCTABtnColor falls back to "#000000" while this key is absent, and
        // getLanguageNativeCTATextColor falls back to "#ffffff". Any string written here replaces
        // those defaults without validation.
        PrefsUtils.putString(this.prefs, "languageNativeCTABtnColor", value);
    }

    public final void setLanguageNativeCTAHeight(int value) {
        // getLanguageNativeCTAHeight returns 3 until a value is written here. The size key below
        // also defaults to 3.
        PrefsUtils.putInt(this.prefs, "languageNativeCTAHeight", value);
    }

    public final void setLanguageNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "languageNativeCTASize", value);
    }

    public final void setLanguageNativeCTATextColor(String value) {
        PrefsUtils.putString(this.prefs, "languageNativeCTATextColor", value);
    }

    public final void setLanguageNativeClickAble(boolean value) {
        // getLanguageNativeClickAble defaults to false, so clicks stay off until true is written.
        PrefsUtils.putBoolean(this.prefs, "languageNativeClickAble", value);
    }

    public final void setLanguageNavigationControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "languageNavigationControl", value);
    }

    public final void setOnBoardAdLoadingControl(boolean value) {
        // Key "onBoardAdLoadingControl" is separate from "onBoardLoadControl", written by
        // setOnBoardLoadControl. Each has its own getter, and both default to true.
        PrefsUtils.putBoolean(this.prefs, "onBoardAdLoadingControl", value);
    }

    public final void setOnBoardAdsTypeOne(int value) {
        PrefsUtils.putInt(this.prefs, "onBoardAdsTypeOne", value);
    }

    public final void setOnBoardAdsTypeThree(int value) {
        PrefsUtils.putInt(this.prefs, "onBoardAdsTypeThree", value);
    }

    public final void setOnBoardAdsTypeTwo(int value) {
        PrefsUtils.putInt(this.prefs, "onBoardAdsTypeTwo", value);
    }

    public final void setOnBoardBtnControl(int value) {
        // getOnBoardBtnControl returns 1, not 0, when unset, unlike most int getters here.
        PrefsUtils.putInt(this.prefs, "onBoardBtnControl", value);
    }

    public final void setOnBoardBtnTextLast(int value) {
        PrefsUtils.putInt(this.prefs, "onBoardBtnTextLast", value);
    }

    public final void setOnBoardBtnTextStart(int value) {
        // getOnBoardBtnTextStart also defaults to 1 when this key is absent.
        PrefsUtils.putInt(this.prefs, "onBoardBtnTextStart", value);
    }

    public final void setOnBoardBtnType(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "onBoardBtnType", value);
    }

    public final void setOnBoardButtonAnimation(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "onBoardButtonAnimation", value);
    }

    public final void setOnBoardFiveNative(String value) {
        PrefsUtils.putString(this.prefs, "onBoardFiveNative", value);
    }

    public final void setOnBoardFourNative(String value) {
        PrefsUtils.putString(this.prefs, "onBoardFourNative", value);
    }

    public final void setOnBoardLoadControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "onBoardLoadControl", value);
    }

    public final void setOnBoardNativeCTABtnColor(String value) {
        // getOnBoardNativeCTABtnColor returns "#000000" until a string is stored here, and
        // getOnBoardNativeCTATextColor returns "#ffffff".
        PrefsUtils.putString(this.prefs, "onBoardNativeCTABtnColor", value);
    }

    public final void setOnBoardNativeCTAHeight(int value) {
        // Read by getOnBoardNativeCTAHeight, which defaults to 3.
        PrefsUtils.putInt(this.prefs, "onBoardNativeCTAHeight", value);
    }

    public final void setOnBoardNativeCTATextColor(String value) {
        PrefsUtils.putString(this.prefs, "onBoardNativeCTATextColor", value);
    }

    public final void setOnBoardNativeClickAble(boolean value) {
        // getOnBoardNativeClickAble returns false while this key is absent.
        PrefsUtils.putBoolean(this.prefs, "onBoardNativeClickAble", value);
    }

    public final void setOnBoardNavigationControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "onBoardNavigationControl", value);
    }

    public final void setOnBoardOneBanner(String value) {
        PrefsUtils.putString(this.prefs, "onBoardOneBanner", value);
    }

    public final void setOnBoardOneNative(String value) {
        PrefsUtils.putString(this.prefs, "onBoardOneNative", value);
    }

    public final void setOnBoardOneNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "onBoardOneNativeCTASize", value);
    }

    public final void setOnBoardSkip(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "onBoardSkip", value);
    }

    public final void setOnBoardSkipAnimation(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "onBoardSkipAnimation", value);
    }

    public final void setOnBoardSwipeControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "onBoardSwipeControl", value);
    }

    public final void setOnBoardThreeBanner(String value) {
        PrefsUtils.putString(this.prefs, "onBoardThreeBanner", value);
    }

    public final void setOnBoardThreeNative(String value) {
        PrefsUtils.putString(this.prefs, "onBoardThreeNative", value);
    }

    public final void setOnBoardThreeNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "onBoardThreeNativeCTASize", value);
    }

    public final void setOnBoardTwoBanner(String value) {
        PrefsUtils.putString(this.prefs, "onBoardTwoBanner", value);
    }

    public final void setOnBoardTwoNative(String value) {
        PrefsUtils.putString(this.prefs, "onBoardTwoNative", value);
    }

    public final void setOnBoardTwoNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "onBoardTwoNativeCTASize", value);
    }

    public final void setExitAdsLoadingControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "exitAdsLoadingControl", value);
    }

    public final void setExitAdsRefreshConfig(int value) {
        PrefsUtils.putInt(this.prefs, "exitAdsRefreshConfig", value);
    }

    public final void setExitAdsType(int value) {
        PrefsUtils.putInt(this.prefs, "exitAdsType", value);
    }

    public final void setExitBanner(String value) {
        PrefsUtils.putString(this.prefs, "exitBanner", value);
    }

    public final void setExitNative(String value) {
        PrefsUtils.putString(this.prefs, "exitNative", value);
    }

    public final void setExitNativeCTABtnColor(String value) {
        PrefsUtils.putString(this.prefs, "exitNativeCTABtnColor", value);
    }

    public final void setExitNativeCTAHeight(int value) {
        PrefsUtils.putInt(this.prefs, "exitNativeCTAHeight", value);
    }

    public final void setExitNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "exitNativeCTASize", value);
    }

    public final void setExitNativeCTATextColor(String value) {
        PrefsUtils.putString(this.prefs, "exitNativeCTATextColor", value);
    }

    public final void setExitNativeClickAble(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "exitNativeClickAble", value);
    }

    public final void setAllTimeHtu(boolean value) {
        // getAllTimeHtu and secondaryShowHowToUse default to true, so on later runs the step shows
        // until false is written here.
        PrefsUtils.putBoolean(this.prefs, "allTimeHtu", value);
    }

    public final void setAllTimeLang(boolean value) {
        // getAllTimeLang and secondaryShowLanguage default to true when the key is absent.
        PrefsUtils.putBoolean(this.prefs, "allTimeLang", value);
    }

    public final void setAllTimeOb(boolean value) {
        // getAllTimeOb and secondaryShowOnBoard default to true when the key is absent.
        PrefsUtils.putBoolean(this.prefs, "allTimeOb", value);
    }

    public final void setAllTimePremium(boolean value) {
        // Unlike the other three allTime flags, getAllTimePremium defaults to false, so the
        // later-run premium step is off until true is stored.
        PrefsUtils.putBoolean(this.prefs, "allTimePremium", value);
    }

    public final void setHtuNative(String value) {
        PrefsUtils.putString(this.prefs, "htuNative", value);
    }

    public final void setHtuNativeCTAHeight(int value) {
        PrefsUtils.putInt(this.prefs, "htuNativeCTAHeight", value);
    }

    public final void setHtuNativeCTASize(int value) {
        PrefsUtils.putInt(this.prefs, "htuNativeCTASize", value);
    }

    public final void setHtuNativeClickAble(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "htuNativeClickAble", value);
    }

    public final void setHtuNavigationControl(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "htuNavigationControl", value);
    }

    public final void setHtuSkip(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "htuSkip", value);
    }

    public final void setHtuSkipAnimation(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "htuSkipAnimation", value);
    }

    public final void setHtuBtnControl(int value) {
        PrefsUtils.putInt(this.prefs, "htuBtnControl", value);
    }

    public final void setHtuBtnTextStart(int value) {
        PrefsUtils.putInt(this.prefs, "htuBtnTextStart", value);
    }

    public final void setHtuButtonAnimation(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "htuButtonAnimation", value);
    }

    public final void setHtuCTABtnColor(String value) {
        PrefsUtils.putString(this.prefs, "htuCTABtnColor", value);
    }

    public final void setHtuCTATextColor(String value) {
        PrefsUtils.putString(this.prefs, "htuCTATextColor", value);
    }

    public final void setPocketMode(boolean value) {
        // getPocketMode returns false until true is written here.
        PrefsUtils.putBoolean(this.prefs, "pocketMode", value);
    }

    public final void setPremAllSplashVar(int value) {
        // Read by getPremAllSplashVar and secondaryFlowMode, which return 0 when nothing is
        // stored.
        PrefsUtils.putInt(this.prefs, "premAllSplashVar", value);
    }

    public final void setPremFirstSplashVar(int value) {
        // Read by getPremFirstSplashVar and primaryFlowMode, which return 0 when nothing is
        // stored.
        PrefsUtils.putInt(this.prefs, "premFirstSplashVar", value);
    }

    public final void setIPremiumCTATextControl(int value) {
        PrefsUtils.putInt(this.prefs, "iPremiumCTATextControl", value);
    }

    public final void setIPremiumDialogFloating(int value) {
        // getIPremiumDialogFloating defaults to 0 when unset.
        PrefsUtils.putInt(this.prefs, "iPremiumDialogFloating", value);
    }

    public final void setIPremiumDialogHeading(String value) {
        PrefsUtils.putString(this.prefs, "iPremiumDialogHeading", value);
    }

    public final void setIPremiumDialogImg(String value) {
        PrefsUtils.putString(this.prefs, "iPremiumDialogImg", value);
    }

    public final void setIPremiumDialogOff(String value) {
        PrefsUtils.putString(this.prefs, "iPremiumDialogOff", value);
    }

    public final void setIPremiumDialogType(int value) {
        // getIPremiumDialogType defaults to 0 when unset.
        PrefsUtils.putInt(this.prefs, "iPremiumDialogType", value);
    }

    public final void setSplashAdsLoadingControl(boolean value) {
        // getSplashAdsLoadingControl returns true until false is stored here.
        PrefsUtils.putBoolean(this.prefs, "splashAdsLoadingControl", value);
    }

    public final void setSplashBanner(String value) {
        // getSplashBanner returns an empty string while this key is absent.
        PrefsUtils.putString(this.prefs, "splashBanner", value);
    }

    public final void setSplashPremiumType(int value) {
        PrefsUtils.putInt(this.prefs, "splashPremiumType", value);
    }

    public final void setTimeBaseAdTimer(int value) {
        PrefsUtils.putInt(this.prefs, "timeBaseAdTimer", value);
    }

    public final void setTimeBaseAdTimerValue(int value) {
        PrefsUtils.putInt(this.prefs, "timeBaseAdTimerValue", value);
    }

    public final void setTimeBaseInterstitial(String value) {
        // getTimeBaseInterstitial returns an empty string when unset, not null.
        PrefsUtils.putString(this.prefs, "timeBaseInterstitial", value);
    }

    public final void setTimeBaseInterstitialLoading(boolean value) {
        PrefsUtils.putBoolean(this.prefs, "timeBaseInterstitialLoading", value);
    }

    public final void setTimeBaseValueAd(int value) {
        PrefsUtils.putInt(this.prefs, "timeBaseValueAd", value);
    }

    // Stores the premium flag under "premium_status_" followed by the given index
    public final void setPremiumStatus(int index, boolean value) {
        // Copied to a local so the null check and the edit act on one reference, even if the field
        // changes on another thread between them.
        SharedPreferences prefs = this.prefs;
        // When prefs is null the method returns without writing and without reporting anything to
        // the caller.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // Each link of the editor chain is null-checked, and any null ends the call silently
            // with nothing stored.
            if (editor != null) {
                // The key is the prefix joined with the decimal index. Example: index 3 with true
                // stores true under "premium_status_3". Indexes are not range-checked, so -1 gives
                // "premium_status_-1".
                SharedPreferences.Editor editor1 = editor.putBoolean("premium_status_" + index, value);
                if (editor1 != null) {
                    // apply updates the in-memory values at once and writes to disk in the
                    // background, with no success result, unlike commit.
                    editor1.apply();
                }
            }
        }
    }

    public final boolean getAllTimeHtu() {
        // Defaults to true: on a fresh store, the later-run how-to-use step shows. Throws
        // NullPointerException if prefs is null, like every getter below.
        return this.prefs.getBoolean("allTimeHtu", true);
    }

    public final boolean getAllTimeLang() {
        return this.prefs.getBoolean("allTimeLang", true);
    }

    public final boolean getAllTimeOb() {
        return this.prefs.getBoolean("allTimeOb", true);
    }

    public final boolean getAllTimePremium() {
        // Defaults to false, unlike the other allTime getters above it.
        return this.prefs.getBoolean("allTimePremium", false);
    }

    public final boolean getFirstTimeHtu() {
        // Defaults to false, so a fresh store shows no first-run how-to-use step.
        return this.prefs.getBoolean("firstTimeHtu", false);
    }

    public final boolean getFirstTimeLang() {
        return this.prefs.getBoolean("firstTimeLang", false);
    }

    public final boolean getFirstTimeOb() {
        return this.prefs.getBoolean("firstTimeOb", false);
    }

    public final boolean getFirstTimePremium() {
        return this.prefs.getBoolean("firstTimePremium", false);
    }

    public final boolean getFirstTimeUser() {
        // Defaults to true, so a store with no "firstTimeUser" entry counts as a first run through
        // isPrimaryFlow.
        return this.prefs.getBoolean("firstTimeUser", true);
    }

    public final boolean getOnBoardAdLoadingControl() {
        // Separate from getOnBoardLoadControl below. Both default to true but read different keys.
        return this.prefs.getBoolean("onBoardAdLoadingControl", true);
    }

    public final int getOnBoardBtnControl() {
        // Defaults to 1 when the key is absent.
        return this.prefs.getInt("onBoardBtnControl", 1);
    }

    public final int getOnBoardBtnTextStart() {
        return this.prefs.getInt("onBoardBtnTextStart", 1);
    }

    public final boolean getOnBoardLoadControl() {
        return this.prefs.getBoolean("onBoardLoadControl", true);
    }

    public final String getOnBoardNativeCTABtnColor() {
        // Returns "#000000" only when the key is absent. A stored string, even an empty one, is
        // returned as it is.
        return this.prefs.getString("onBoardNativeCTABtnColor", "#000000");
    }

    public final int getOnBoardNativeCTAHeight() {
        // Defaults to 3 when the key is absent.
        return this.prefs.getInt("onBoardNativeCTAHeight", 3);
    }

    public final String getOnBoardNativeCTATextColor() {
        return this.prefs.getString("onBoardNativeCTATextColor", "#ffffff");
    }

    public final boolean getOnBoardNativeClickAble() {
        return this.prefs.getBoolean("onBoardNativeClickAble", false);
    }

    public final int getPremAllSplashVar() {
        // Defaults to 0; secondaryFlowMode returns this value unchanged.
        return this.prefs.getInt("premAllSplashVar", 0);
    }

    public final int getPremFirstSplashVar() {
        // Defaults to 0; primaryFlowMode returns this value unchanged.
        return this.prefs.getInt("premFirstSplashVar", 0);
    }

    public final boolean getAppPurchased() {
        // This key is snake_case, unlike the camelCase keys around it. Any writer must use exactly
        // "app_purchased", or this keeps returning false.
        return this.prefs.getBoolean("app_purchased", false);
    }

    public final String getTimeBaseInterstitial() {
        // An unset key yields an empty string, so callers need no null check for the absent case.
        return this.prefs.getString("timeBaseInterstitial", "");
    }

    // Logs an analytics event named by the prefix followed by "anti_theft", without parameters
    public static void logAntiTheftEvent(@NonNull Activity activity, @NonNull String eventPrefix) {
        // The suffix is appended directly with no separator. Example: prefix "home_" gives
        // "home_anti_theft". A null prefix throws NullPointerException here, before the try.
        String eventName = eventPrefix.concat("anti_theft");
        // Obtained outside the try block, so a failure here reaches the caller; only logEvent is
        // guarded.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        // An empty bundle, so the event carries its name and no parameters.
        Bundle bundle = new Bundle();
        try {
            analytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            // The failure is only printed. The caller gets no signal that the event was not
            // logged.
            e.printStackTrace();
        }
    }

    // getters: splash and navigation

    /** The primary flow is the first-run flow: the first-time settings; the secondary one is every later run's. */
    public final boolean isPrimaryFlow() {
        // Worked case: on a fresh store this returns true, and primaryShowLanguage,
        // primaryShowOnBoard, primaryShowHowToUse and primaryShowPremium all return false, so no
        // first-run step shows until its flag is set.
        return getFirstTimeUser();
    }

    public final int primaryFlowMode() {
        // 0 when premFirstSplashVar was never written.
        return getPremFirstSplashVar();
    }

    public final int secondaryFlowMode() {
        // 0 when premAllSplashVar was never written.
        return getPremAllSplashVar();
    }

    public final boolean primaryShowLanguage() {
        // Uses the firstTimeLang key, default false.
        return getFirstTimeLang();
    }

    public final boolean primaryShowOnBoard() {
        // Uses the firstTimeOb key, default false.
        return getFirstTimeOb();
    }

    public final boolean primaryShowHowToUse() {
        // Uses the firstTimeHtu key, default false.
        return getFirstTimeHtu();
    }

    public final boolean primaryShowPremium() {
        // Uses the firstTimePremium key, default false.
        return getFirstTimePremium();
    }

    public final boolean secondaryShowLanguage() {
        // Uses the allTimeLang key, default true. With nothing stored, later runs show the
        // language step.
        return getAllTimeLang();
    }

    public final boolean secondaryShowOnBoard() {
        // Uses the allTimeOb key, default true.
        return getAllTimeOb();
    }

    public final boolean secondaryShowHowToUse() {
        // Uses the allTimeHtu key, default true.
        return getAllTimeHtu();
    }

    public final boolean secondaryShowPremium() {
        // Uses the allTimePremium key, default false. It is the only secondary step hidden on a
        // fresh store.
        return getAllTimePremium();
    }

    // getters: ads

    public final String getAppOpenAd() {
        // Empty string when unset; set through setAppOpenAd with the same key.
        return this.prefs.getString("appOpenAd", "");
    }

    public final int getAppOpenControl() {
        // Defaults to 0 when the key is absent.
        return this.prefs.getInt("appOpenControl", 0);
    }

    /** Like the other ads loading controls, on unless set. */
    public final boolean getAppOpenLoading() {
        return this.prefs.getBoolean("appOpenLoading", true);
    }

    public final String getDashReward() {
        // Empty string when unset; written by setDashReward.
        return this.prefs.getString("dashReward", "");
    }

    public final String getSplashBanner() {
        // Empty string when unset; written by setSplashBanner.
        return this.prefs.getString("splashBanner", "");
    }

    public final boolean getSplashAdsLoadingControl() {
        // Defaults to true, so splash ad loading stays on until false is stored.
        return this.prefs.getBoolean("splashAdsLoadingControl", true);
    }

    // getters: language and onboarding

    /** The chosen language's code (e.g. "fr"); Localization reads the same key. Empty until one is chosen. */
    public final String getLanguageName() {
        // Returns an empty string until setLanguageName stores a value, so an empty result means
        // no language has been saved.
        return this.prefs.getString("languageName", "");
    }

    public final void setLanguageName(String value) {
        // Writes the same "languageName" key that getLanguageName reads, as a String. The two must
        // keep the same type and spelling.
        PrefsUtils.putString(this.prefs, "languageName", value);
    }

    public final int getLanguageButtonPosition() {
        // Defaults to 0 when the key is absent.
        return this.prefs.getInt("languageButtonPosition", 0);
    }

    public final int getLanguageButtonText() {
        return this.prefs.getInt("languageButtonText", 0);
    }

    public final boolean getLanguageButtonAnim() {
        // Defaults to false, matching the boolean written by setLanguageButtonAnim.
        return this.prefs.getBoolean("languageButtonAnim", false);
    }

    public final int getLanguageAdsType() {
        return this.prefs.getInt("languageAdsType", 0);
    }

    public final String getLanguageBanner() {
        return this.prefs.getString("languageBanner", "");
    }

    public final String getLanguageNative() {
        return this.prefs.getString("languageNative", "");
    }

    public final int getLanguageNativeCTAHeight() {
        // Defaults to 3; the CTA size getter below uses the same default.
        return this.prefs.getInt("languageNativeCTAHeight", 3);
    }

    public final int getLanguageNativeCTASize() {
        return this.prefs.getInt("languageNativeCTASize", 3);
    }

    public final boolean getLanguageNativeClickAble() {
        return this.prefs.getBoolean("languageNativeClickAble", false);
    }

    public final String getLanguageNativeCTATextColor() {
        return this.prefs.getString("languageNativeCTATextColor", "#ffffff");
    }

    public final String getLanguageNativeCTABtnColor() {
        return this.prefs.getString("languageNativeCTABtnColor", "#000000");
    }

    public final boolean getLanguageAdsLoadingControl() {
        // Defaults to true, so ad loading on the language screen stays on unless false is stored.
        return this.prefs.getBoolean("languageAdsLoadingControl", true);
    }

    public final int getLanguageAdsRefreshConfig() {
        return this.prefs.getInt("languageAdsRefreshConfig", 0);
    }

    // getters: dashboard
    public final boolean getPocketMode() {
        // Defaults to false when the key is absent.
        return this.prefs.getBoolean("pocketMode", false);
    }

    // getters: alarm setting

    // getters: guard

    // getters: settings

    // getters: premium
    public final int getIPremiumDialogFloating() {
        // Defaults to 0 when the key is absent.
        return this.prefs.getInt("iPremiumDialogFloating", 0);
    }

    public final int getIPremiumDialogType() {
        // Defaults to 0 when the key is absent, like the floating getter above.
        return this.prefs.getInt("iPremiumDialogType", 0);
    }
}
