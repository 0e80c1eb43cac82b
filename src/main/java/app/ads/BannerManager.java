/*
 * Loads banner ads into a given container for named screens. Depending on its flags, loadBanner
 * builds a collapsible banner, builds a standard or medium-rectangle banner through createBanner,
 * or reattaches an AdView stored in screenMap. Static per-screen counters, which createBanner
 * raises, cap fresh loads only for screens that have a stored view.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.LinkedHashMap;


public final class BannerManager {

	/**
	 * Per-screen counts start at 1 and go up by one each time createBanner requests a banner for
	 * that screen. loadBanner compares them with maxLoads, and being static they are shared by all
	 * instances.
	 */
	public static int languageLoads = 1;

	public static int onBoardOneLoads = 1;

	public static int onBoardTwoLoads = 1;

	public static int onBoardThreeLoads = 1;

	public static int htuLoads = 1;

	public static int dashboardLoads = 1;

	public static int settingLoads = 1;

	public static int alarmSettingLoads = 1;

	public static int alarmActivatedLoads = 1;

	public static int alarmDeactivatedLoads = 1;

	public static int alertLoads = 1;

	public static int backLoads = 1;

	public static int exitLoads = 1;

	/**
	 * Maps each screen name to a stored AdView. Every entry starts as null, and loadBanner reuses
	 * a view only when its screen's entry is non-null.
	 */
	public static final LinkedHashMap screenMap;

	static {
		Pair[] pairArray = new Pair[]{new Pair("Splash", null), new Pair("Language", null),
			new Pair("OnBoardOne", null), new Pair("OnBoardTwo", null),
			new Pair("OnBoardThree", null), new Pair("Htu", null),
			new Pair("Setting", null), new Pair("Dashboard", null),
			new Pair("AlarmSetting", null), new Pair("AlarmActivated", null),
			new Pair("AlarmDeactivated", null), new Pair("Alert", null),
			new Pair("Back", null), new Pair("Exit", null)};
		LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(14));
		MapsKt.putAll(linkedHashMap, pairArray);
		screenMap = linkedHashMap;
	}

	/**
	 * With no stored view, every standard call creates a new banner. maxLoads limits fresh loads
	 * only when a stored AdView exists.
	 */
	public final void loadBanner(String screenName, Activity activity, FrameLayout frameLayout, String adUnitId, View view, boolean isBanner, boolean isMediumRectangle, int maxLoads) {
		AdView adView = (AdView) screenMap.get(screenName);
		AdLoadedCallback adLoadedCallback = new AdLoadedCallback(screenName, 0);
		Log.d("BannerMediation", "isBanner: " + isBanner);
		// A false isBanner takes the collapsible path. It builds a new adaptive AdView with the
		// "collapsible" extra set to "bottom" and ignores screenMap, the counters, maxLoads,
		// isMediumRectangle and the AdLoadedCallback.
		if (!isBanner) {
			Bundle bundle = new Bundle();
			bundle.putString("collapsible", "bottom");
			Log.d("BannerMediation", "loadCollapsible: bottom");
			AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
			Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
			AdView adView2 = new AdView(activity);
			adView2.setAdSize(a(activity));
			adView2.setAdUnitId(adUnitId);
			adView2.loadAd(adRequest);
			adView2.setAdListener(new CollapsibleBannerAdListener(frameLayout, adView2, view, this));
			return;
		}
		// handled stays null unless a branch below deals with the stored view; a null value sends
		// the call to the fresh-load fallback at the end.
		Unit handled = null;
		if (adView != null) {
			if (maxLoads != 0) {
				int loadCount = 0;
				// Screen names without a counter, such as "Splash", leave loadCount at 0, so any
				// positive maxLoads passes the check below and loads afresh.
				switch (screenName) {
					case "Language":
						loadCount = languageLoads;
						break;
					case "Setting":
						loadCount = settingLoads;
						break;
					case "Dashboard":
						loadCount = dashboardLoads;
						break;
					case "OnBoardOne":
						loadCount = onBoardOneLoads;
						break;
					case "OnBoardTwo":
						loadCount = onBoardTwoLoads;
						break;
					case "OnBoardThree":
						loadCount = onBoardThreeLoads;
						break;
					case "Htu":
						loadCount = htuLoads;
						break;
					case "AlarmSetting":
						loadCount = alarmSettingLoads;
						break;
					case "AlarmActivated":
						loadCount = alarmActivatedLoads;
						break;
					case "AlarmDeactivated":
						loadCount = alarmDeactivatedLoads;
						break;
					case "Alert":
						loadCount = alertLoads;
						break;
					case "Back":
						loadCount = backLoads;
						break;
					case "Exit":
						loadCount = exitLoads;
						break;
				}
				// A fresh banner is loaded while this screen's load count has not passed maxLoads.
				if (maxLoads >= loadCount) {
					Log.d("BannerMediation", "Refreshing ad for: ".concat(screenName));
					// For example, with maxLoads 2 and a stored view, counts 1 and 2 each load and
					// rise to 2 and 3. On the third call 3 > 2, so the stored view is reattached
					// instead.
					createBanner(activity, frameLayout, view, isMediumRectangle, adUnitId, adLoadedCallback, screenName);
					handled = Unit.INSTANCE;
				} else {
					Log.d("BannerMediation", "adAlreadyLoaded ");
					// A View can have only one parent, so the stored AdView is detached from its
					// current parent before this container adds it.
					ViewParent parent = adView.getParent();
					ViewGroup viewGroup = null;
					if (parent instanceof ViewGroup) {
						viewGroup = (ViewGroup) parent;
					}
					if (viewGroup != null) {
						viewGroup.removeView(adView);
					}
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
					view.setVisibility(View.GONE);
					frameLayout.setVisibility(View.VISIBLE);
					handled = Unit.INSTANCE;
				}
			} else {
				// When maxLoads is 0 and a view is stored, that view is always reattached and no
				// new banner is requested.
				Log.d("BannerMediation", "adAlreadyLoaded ");
				ViewParent parent2 = adView.getParent();
				ViewGroup viewGroup2 = null;
				if (parent2 instanceof ViewGroup) {
					viewGroup2 = (ViewGroup) parent2;
				}
				if (viewGroup2 != null) {
					viewGroup2.removeView(adView);
				}
				frameLayout.removeAllViews();
				frameLayout.addView(adView);
				view.setVisibility(View.GONE);
				frameLayout.setVisibility(View.VISIBLE);
				handled = Unit.INSTANCE;
			}
		}
		if (handled == null) {
			// Reached when no AdView is stored for the screen name, including names that are not
			// keys of screenMap.
			Log.d("BannerMediation", "Loading new ad for: ".concat(screenName));
			createBanner(activity, frameLayout, view, isMediumRectangle, adUnitId, adLoadedCallback, screenName);
		}
	}

	/**
	 * Converts the screen width from pixels to dp, dropping the fraction, and asks for an anchored
	 * adaptive banner of that width in the current orientation. For example, 1080 px at density
	 * 2.75 gives 392 dp.
	 */
	public static AdSize a(Activity activity) {
		Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		defaultDisplay.getMetrics(displayMetrics);
		AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density));
		Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
		return currentOrientationAnchoredAdaptiveBannerAdSize;
	}

	/**
	 * The screen's counter rises before the request is made, so the counters count requests, not
	 * successful loads, and a failed load still uses up one of the maxLoads allowance.
	 */
	public final void createBanner(Activity activity, FrameLayout frameLayout, View view, boolean isMediumRectangle, String adUnitId, AdLoadedCallback adLoadedCallback, String screenName) {
		switch (screenName) {
			case "Language":
				languageLoads++;
				break;
			case "Setting":
				settingLoads++;
				break;
			case "Dashboard":
				dashboardLoads++;
				break;
			case "OnBoardOne":
				onBoardOneLoads++;
				break;
			case "OnBoardTwo":
				onBoardTwoLoads++;
				break;
			case "OnBoardThree":
				onBoardThreeLoads++;
				break;
			case "Htu":
				htuLoads++;
				break;
			case "AlarmSetting":
				alarmSettingLoads++;
				break;
			case "AlarmActivated":
				alarmActivatedLoads++;
				break;
			case "AlarmDeactivated":
				alarmDeactivatedLoads++;
				break;
			case "Alert":
				alertLoads++;
				break;
			case "Back":
				backLoads++;
				break;
			case "Exit":
				exitLoads++;
				break;
		}
		AdRequest adRequest = new AdRequest.Builder().build();
		Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
		AdView adView = new AdView(activity);
		adView.setAdSize(isMediumRectangle ? AdSize.MEDIUM_RECTANGLE : a(activity));
		adView.setAdUnitId(adUnitId);
		adView.loadAd(adRequest);
		adView.setAdListener(new BannerAdListener(frameLayout, adView, view, this, adLoadedCallback));
		Log.d("BannerMediation", "adView created: " + adView);
	}
}
