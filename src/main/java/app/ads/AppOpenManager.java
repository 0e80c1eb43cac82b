/*
 * Static app-open ad state that the load and show callbacks write and AdShowTask reads.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public abstract class AppOpenManager {
    public static int loadStatus = 0;

    public static AppOpenAd appOpenAd = null;

    public static AppOpenAd.AppOpenAdLoadCallback loadCallback = null;
}
