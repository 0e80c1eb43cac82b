/*
 * Routes an ad that has just loaded into the cache for one screen, keyed by the screen name given
 * at construction. Kind 0 stores the object unchanged in BannerManager.screenMap under that name.
 * Any other kind casts it to NativeAd and passes it to the NativeAdLoader companion setter that
 * matches the name. One instance is made per request, and NativeAdLoadedListener invokes it after
 * the ad is on screen.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives a loaded ad for a screen and caches it. Kind 0 (BannerManager) stores the banner view in
 * BannerManager.screenMap; kind 1 (ScreenAdLoader) stores the native ad in NativeAdLoader's slot for the
 * screen, which loadNativeAd then reuses or refreshes.
 */
public final class AdLoadedCallback implements Function1<Object, Unit> {
    public final String screenName;
    public final int kind;

    public AdLoadedCallback(String screenName, int kind) {
        this.screenName = screenName;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object ad) {
        // Only 0 selects the banner map. Every other kind, not just 1, falls through to the cast
        // below, so the object must be a NativeAd or the cast throws ClassCastException.
        if (kind == 0) {
            // put replaces any banner held earlier under the same screen name, so each screen
            // keeps one banner.
            BannerManager.screenMap.put(screenName, ad);
            return Unit.INSTANCE;
        }
        NativeAd nativeAd = (NativeAd) ad;
        NativeAdLoader.Companion companion = NativeAdLoader.Companion;
        // A String switch matches with equals, so names must match exactly, case included. A name
        // with no case here, such as "Splash", leaves every slot unchanged. A null screenName
        // throws NullPointerException at the switch.
        switch (screenName) {
            case "Language":
                companion.setLanguageAd(nativeAd);
                break;
            case "OnBoardOne":
                companion.setOnBoardOneAd(nativeAd);
                break;
            case "OnBoardFullOne":
                companion.setOnBoardFullOneAd(nativeAd);
                break;
            case "OnBoardTwo":
                companion.setOnBoardTwoAd(nativeAd);
                break;
            case "OnBoardFullTwo":
                companion.setOnBoardFullTwoAd(nativeAd);
                break;
            case "OnBoardThree":
                companion.setOnBoardThreeAd(nativeAd);
                break;
            case "Htu":
                companion.setHtuAd(nativeAd);
                break;
            case "Dashboard":
                companion.setDashboardAd(nativeAd);
                break;
            case "Setting":
                companion.setSettingAd(nativeAd);
                break;
            case "AlarmSetting":
                companion.setAlarmSettingAd(nativeAd);
                break;
            case "AlarmActivated":
                companion.setAlarmActivatedAd(nativeAd);
                break;
            case "AlarmDeactivated":
                companion.setAlarmDeactivatedAd(nativeAd);
                break;
            case "Alert":
                companion.setAlertAd(nativeAd);
                break;
            case "Back":
                companion.setBackAd(nativeAd);
                break;
            case "Exit":
                companion.setExitAd(nativeAd);
                break;
        }
        // Unit.INSTANCE is returned so that Kotlin callers see an ordinary Unit-returning
        // function.
        return Unit.INSTANCE;
    }
}
