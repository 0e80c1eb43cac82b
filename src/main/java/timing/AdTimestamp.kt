package timing

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import app.ads.AdEventListener
import app.ads.InterstitialCallback
import app.di.AppPreferences
import app.ads.InterstitialState

/**
 * Shows the interstitial held in InterstitialState.interstitialAd. showInterstitial is the first-run
 * path: the splash unit's ad, type "Splash".
 * loadAndShow is the last step of every path; lastAdTime is the time of the last close or failed
 * show, which the time-based gate in AdsUtils.showInterstitial counts from.
 */
object AdTimestamp {
    @JvmField
    var lastAdTime: Long = 0L

    /** Wi-Fi or cellular connection. */
    @JvmStatic
    fun isOnline(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /**
     * Offline, purchased, without preferences or without a loaded ad, the listener hears
     * onAdDismissed(0, "Splash") at once. The loading step follows splashAdsLoadingControl.
     */
    @JvmStatic
    fun showInterstitial(activity: Activity?, eventListener: AdEventListener, adManager: AppPreferences?, adResult: (Boolean) -> Unit) {
        if (activity == null || adManager == null || adManager.appPurchased || !isOnline(activity) || InterstitialState.interstitialAd == null) {
            eventListener.onAdDismissed(0, "Splash")
            return
        }
        loadAndShow(activity, adManager.splashAdsLoadingControl, adResult, eventListener, "Splash", adManager)
    }

    /**
     * Shows InterstitialState.interstitialAd with an InterstitialCallback for type. With ad (the loading control) set, a
     * loading dialog shows first for a second, during which lambda reports true; it reports false
     * as the ad is shown. Without a loaded ad the listener hears onAdDismissed(0, type).
     */
    @JvmStatic
    fun loadAndShow(activity: Activity, ad: Boolean, lambda: (Boolean) -> Unit, intersCallBack: AdEventListener, type: String, prefs: AppPreferences?) {
        val interstitialAd = InterstitialState.interstitialAd
        if (interstitialAd == null) {
            intersCallBack.onAdDismissed(0, type)
            return
        }
        val showNow = {
            interstitialAd.setFullScreenContentCallback(InterstitialCallback(0, activity, intersCallBack, prefs, type, type))
            interstitialAd.show(activity)
        }
        if (!ad) {
            showNow()
            return
        }
        val loadingDialog = Dialog(activity)
        loadingDialog.setContentView(ProgressBar(activity))
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        lambda(true)
        Handler(Looper.getMainLooper()).postDelayed({
            loadingDialog.dismiss()
            lambda(false)
            showNow()
        }, 1000L)
    }
}
