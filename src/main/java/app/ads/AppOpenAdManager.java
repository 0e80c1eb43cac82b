package app.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.di.AppPreferences;

/**
 * The app-open trigger, started once by the application. It loads the app-open unit (prefs
 * appOpenAd) and, each time the app comes back to the foreground, shows an ad by appOpenControl:
 * 1 the app-open ad (AdShowTask mode 1), 2 the held interstitial (mode 0), anything else nothing.
 * Nothing shows while another ad, its dialog or a reward screen is up (the static flags below),
 * and purchasers see none. With appOpenLoading set, a loading dialog shows for a second first.
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    /** A screen shows a full-screen ad of its own (onboarding pages Four and Five). */
    public static boolean adDialogShowing = false;

    /** The premium (reward) screen is up. */
    public static boolean rewardAdShowing = false;

    /** An app-open ad or app-open interstitial is on screen. */
    public static boolean interstitialShowing = false;

    public static Dialog loadingDialog = null;

    public static Activity currentActivity = null;

    private int startedActivities = 0;

    private boolean wentToBackground = false;

    public AppOpenAdManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Loads the app-open unit unless one is held, the control is not the app-open ad, or the id is empty or "0". */
    public void loadAd(Activity activity) {
        AppPreferences prefs = AppPreferences.getPrefs(activity);
        if (prefs.prefs == null || prefs.getAppPurchased() || prefs.getAppOpenControl() != 1 || AppOpenManager.appOpenAd != null) {
            return;
        }
        String adUnitId = prefs.getAppOpenAd();
        if (adUnitId.length() == 0 || adUnitId.equals("0")) {
            return;
        }
        AppOpenManager.loadCallback = new AppOpenLoadCallback();
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), AppOpenManager.loadCallback);
    }

    /** Shows by appOpenControl when the app returns to the foreground. */
    public void showAdIfAvailable() {
        Activity activity = currentActivity;
        if (activity == null || adDialogShowing || rewardAdShowing || interstitialShowing || InterstitialState.isShowing || RewardedState.isShowing) {
            return;
        }
        AppPreferences prefs = AppPreferences.getPrefs(activity);
        if (prefs.prefs == null || prefs.getAppPurchased()) {
            return;
        }
        int control = prefs.getAppOpenControl();
        int mode;
        if (control == 1 && AppOpenManager.appOpenAd != null) {
            mode = 1;
        } else if (control == 2 && InterstitialState.interstitialAd != null) {
            mode = 0;
        } else {
            return;
        }
        if (prefs.getAppOpenLoading()) {
            loadingDialog = new Dialog(activity);
            loadingDialog.setContentView(new ProgressBar(activity));
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new AdShowTask(this, mode), 1000L);
        } else {
            new Handler(Looper.getMainLooper()).post(new AdShowTask(this, mode));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (startedActivities++ == 0 && wentToBackground) {
            wentToBackground = false;
            showAdIfAvailable();
        }
        loadAd(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            wentToBackground = true;
            // Loads now so that an ad is ready when the app comes back.
            loadAd(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
