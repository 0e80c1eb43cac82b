/*
 * Decides whether to show an interstitial ad or report a dismissal, by testing the network
 * transport, a stored base value, a purchase flag and a mode number read from stored preferences.
 * That path reads and updates shared state in InterstitialState (loadStatus, callCount) and
 * compares against AdTimestamp.lastAdTime. It then hands the actual showing to
 * AdTimestamp.loadAndShow. The companion also parses version strings, opens HTTP GET connections
 * and builds ValidSpec objects and saved-state controllers. Instances implement several callback
 * and factory interfaces. Of those methods, only onResult and onDiagnostic act differently by
 * kind, and both stay silent when kind is 3.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.util.Log

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

import keyframes.KeyframeSource

import app.di.AppPreferences

import timing.AdTimestamp

import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

import database.HelperConfig
import database.HelperFactory
import database.OpenHelper

import framework.FrameworkHelper

import frames.Keyframe

import androidx.arch.core.util.Function

import profiling.DiagnosticsListener

import specs.SpecLogger
import specs.ValidSpec
import specs.Version

import web.HttpResult

/**
 * kind defaults to 18 and is read only by the when expressions below. Because it is a var,
 * changing it after construction changes what later onResult and onDiagnostic calls do.
 */
class AdsUtils(var kind: Int = 18) : KeyframeSource, HelperFactory, Function<Any?, Any?>, DiagnosticsListener {

    companion object{
        /**
         * Log tag shared by onResult and onDiagnostic.
         */
        private const val TAG = "ProfileInstaller"

        /**
         * Delegates to SavedStateRegistryController.create; the returned controller is tied to
         * owner and is not kept by this class.
         */
        fun createProvider(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            return SavedStateRegistryController.create(owner)
        }
        /**
         * Every failing check ends in intersCallBack.onAdDismissed(0, type). lambda is invoked
         * directly only with false when the stored base value is empty; otherwise it is passed on
         * to AdTimestamp.loadAndShow. When preferences is null, or getTimeBaseInterstitial returns
         * null, the method returns without calling either lambda or the listener.
         */
        fun showInterstitial(
            activity: Activity,
            intersCallBack: AdEventListener,
            preferences: AppPreferences?,
            type: String,
            lambda: (Boolean) -> Unit
        ) {

            // Requires an active network that has Wi-Fi or cellular transport. A network with only
            // other transports, such as Ethernet, fails this test and is dismissed like having no
            // network.
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network2 = connectivityManager.activeNetwork
            if (network2 != null) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(network2)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        )
                    ) {
                        preferences?.let { prefes ->
                            val value = prefes.getTimeBaseInterstitial()
                            value?.let { valueBase ->
                                val prefs = prefes.prefs!!
                                // Defaults to true when unset and is passed unchanged to
                                // loadAndShow.
                                val ad = prefs.getBoolean("timeBaseInterstitialLoading", true)
                                // When getAppPurchased returns true, the ad is never shown and the
                                // call goes straight to onAdDismissed.
                                if (!prefes.getAppPurchased()) {
                                    // The same transport test runs again after the purchase check,
                                    // so the network is read a second time just before the ad
                                    // decision.
                                    val connectivityManager =
                                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    val network = connectivityManager.activeNetwork
                                    if (network != null) {
                                        val capabilities =
                                            connectivityManager.getNetworkCapabilities(network)
                                        if (capabilities != null) {
                                            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                                                    NetworkCapabilities.TRANSPORT_CELLULAR
                                                )
                                            ) {
                                                // An empty base value reports false to lambda first
                                                // and then calls the dismissal callback, in that
                                                // order.
                                                if (valueBase.isEmpty() || valueBase=="") {
                                                    lambda.invoke(false)

                                                    intersCallBack.onAdDismissed(0, type)

                                                } else {

                                                    // A value of 404 in InterstitialState.loadStatus blocks showing. Each path
                                                    // that shows resets InterstitialState.loadStatus to 0 first. return@let
                                                    // leaves only this let block.
                                                    if (InterstitialState.loadStatus == 404) {
                                                        intersCallBack.onAdDismissed(0, type)

                                                        return@let
                                                    }
                                                    // Without a loaded ad object there is nothing to
                                                    // show, so the call is dismissed even if loadStatus
                                                    // is fine.
                                                    if (InterstitialState.interstitialAd == null) {
                                                        intersCallBack.onAdDismissed(0, type)
                                                        return@let
                                                    }
                                                    // The mode defaults to 1 when unset. Modes 1 and 2
                                                    // gate on InterstitialState.callCount, mode 3 on type, and any other value
                                                    // dismisses.
                                                    val checkingAd =
                                                        prefs.getInt("timeBaseValueAd", 1)
                                                    when (checkingAd) {
                                                        1 -> {
                                                            // Elapsed time since AdTimestamp.lastAdTime is
                                                            // compared with timeBaseAdTimer;
                                                            // SystemClock.elapsedRealtime counts milliseconds.
                                                            // Example: a timer of 30000 with the last ad 10000
                                                            // ms ago gives 10000 < 30000, which is inside the
                                                            // window. An ad 40000 ms ago falls outside, so the
                                                            // ad is shown at once. With the timer unset (0),
                                                            // only a negative difference counts as inside.
                                                            if (((SystemClock.elapsedRealtime()
                                                                    .minus(
                                                                        AdTimestamp.lastAdTime
                                                                    )) < prefs.getInt(
                                                                    "timeBaseAdTimer",
                                                                    0
                                                                ))
                                                            ) {

                                                                // Inside the window, a call is dismissed and InterstitialState.callCount
                                                                // grows by one until it equals dashboardCounter.
                                                                // With counter 3 and InterstitialState.callCount 1, two calls are
                                                                // dismissed and the third shows. This method never
                                                                // resets InterstitialState.callCount.
                                                                if ((AppPreferences.lock.getPrefs(activity).prefs!!.getInt(
                                                                        "dashboardCounter",
                                                                        0
                                                                    ) != InterstitialState.callCount)
                                                                ) {
                                                                    // The dashboardCounter compared above is read
                                                                    // through AppPreferences.lock.getPrefs(activity),
                                                                    // not through prefes as in mode 2. Because the test
                                                                    // is !=, a callCount already above dashboardCounter
                                                                    // never matches again. Every later call inside the
                                                                    // window is then dismissed while callCount keeps
                                                                    // rising.
                                                                    InterstitialState.callCount += 1

                                                                    intersCallBack.onAdDismissed(
                                                                        0, type
                                                                    )
                                                                } else {
                                                                    InterstitialState.loadStatus = 0
                                                                    AdTimestamp.loadAndShow(
                                                                        activity,
                                                                        ad,
                                                                        lambda,
                                                                        intersCallBack,
                                                                        type,
                                                                        prefes
                                                                    )
                                                                }
                                                            } else {
                                                                // Outside the time window the counter is neither
                                                                // checked nor changed.
                                                                InterstitialState.loadStatus = 0
                                                                AdTimestamp.loadAndShow(
                                                                    activity,
                                                                    ad,
                                                                    lambda,
                                                                    intersCallBack,
                                                                    type,
                                                                    prefes
                                                                )
                                                            }
                                                        }

                                                        // Mode 2 ignores elapsed time and gates only on the
                                                        // counter. For example, with dashboardCounter unset
                                                        // (0) and callCount 0, the values are equal and the
                                                        // ad is shown at once.
                                                        2 -> {

                                                            if ((prefes.prefs!!.getInt(
                                                                    "dashboardCounter",
                                                                    0
                                                                ) != InterstitialState.callCount)
                                                            ) {
                                                                InterstitialState.callCount += 1

                                                                intersCallBack.onAdDismissed(
                                                                    0, type
                                                                )

                                                            } else {
                                                                InterstitialState.loadStatus = 0
                                                                AdTimestamp.loadAndShow(
                                                                    activity,
                                                                    ad,
                                                                    lambda,
                                                                    intersCallBack,
                                                                    type,
                                                                    prefes
                                                                )
                                                            }
                                                        }

                                                        // Mode 3 shows only for the exact type string
                                                        // onBack; any other type, including different letter
                                                        // case, is dismissed.
                                                        3 -> {
                                                            if (type == "onBack") {
                                                                InterstitialState.loadStatus = 0
                                                                AdTimestamp.loadAndShow(
                                                                    activity,
                                                                    ad,
                                                                    lambda,
                                                                    intersCallBack,
                                                                    type,
                                                                    prefes
                                                                )
                                                            } else {
                                                                intersCallBack.onAdDismissed(
                                                                    0, type
                                                                )
                                                            }

                                                        }

                                                        else -> {
                                                            // Logs a fixed debug message before dismissing an
                                                            // unrecognized mode.
                                                            Log.d("321654", "checkingAd555: ")
                                                            intersCallBack.onAdDismissed(
                                                                0, type
                                                            )
                                                        }
                                                    }
                                                }
                                            } else {

                                                intersCallBack.onAdDismissed(
                                                    0, type
                                                )

                                            }
                                        } else {

                                            intersCallBack.onAdDismissed(
                                                0, type
                                            )

                                        }
                                    } else {

                                        intersCallBack.onAdDismissed(
                                            0, type
                                        )

                                    }
                                }else{

                                    intersCallBack.onAdDismissed(
                                        0, type
                                    )

                                }
                            }

                        }
                    } else {

                        // The outer checks use the same dismissal arguments as the inner ones, so
                        // a listener cannot tell from (0, type) which check failed.
                        intersCallBack.onAdDismissed(
                            0, type
                        )

                    }
                } else {

                    intersCallBack.onAdDismissed(
                        0, type
                    )

                }
            } else {
                intersCallBack.onAdDismissed(
                    0, type
                )

            }

        }
        /**
         * Parse version string into a [Version].
         *
         * @param version the version (e.g. "1.2.3-rc01")
         * @return the parsed version, or null if it can't be parsed
         */
        fun parseVersion(version: String?): Version? {
            // Null and blank input both return null before the regex is compiled.
            version?:return null
            if (version.isBlank()) {
                return null
            }
            // The minor and patch groups are required, so 1.2 or 1 fails to match. Everything
            // after the first hyphen, which may contain more hyphens, becomes the prerelease.
            // Example: 1.2.3-rc01 gives groups 1, 2, 3 and rc01. The pattern is compiled again on
            // each call.
            val versionMatcher =
                Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version)
            if (!versionMatcher.matches()) {
                return null
            }
            // Groups 1 to 3 are always non-null after a full match; the elvis returns only satisfy
            // the nullable Java API.
            val major = versionMatcher.group(1)?:return null
            val minor = versionMatcher.group(2)?:return null
            val patch = versionMatcher.group(3)?:return null
            // A missing suffix yields an empty prerelease, so 1.2.3 gives Version(1, 2, 3, "").
            val prerelease = versionMatcher.group(4)?:""
            // toInt throws NumberFormatException instead of returning null when a digit run is too
            // large for Int, such as 99999999999.0.0.
            return Version(
                major.toInt(),
                minor.toInt(),
                patch.toInt(),
                prerelease
            )
        }

        /**
         * URL throws MalformedURLException, a subclass of IOException, for malformed input. A
         * non-HTTP scheme such as file makes the cast throw ClassCastException. The connection is
         * connected here, but this method does not disconnect it.
         */
        @Throws(IOException::class)
        fun fetchUrl(uri: String): HttpResult {

            val url = URL(uri)
            val connection = url.openConnection() as HttpURLConnection

            connection.requestMethod = "GET"
            connection.connect()

            return HttpResult(connection)
        }
        /**
         * Bundles actual and verificationMode with the shared SpecLogger.instance into a new
         * ValidSpec; no check happens in this method.
         */
        fun verifyThat(
            actual: Any,
            verificationMode: Int,
        ): ValidSpec {
            val logger = SpecLogger.instance

            return ValidSpec(
                actual,
                verificationMode,
                logger
            )
        }
    }

    /**
     * Keeps type as kind only when it is 1, 2, 6, 7, 8, 22, 10 to 17 or 24 to 28; any other value
     * becomes 0. Example: AdsUtils(12, x) has kind 12, while AdsUtils(23, x) and AdsUtils(18, x)
     * both get kind 0.
     */
    constructor(
        type: Int,
        extra: Int,
    ) : this(
        when (type) {
            in listOf(1, 2, 6, 7, 8, 22),
            in 10..17,
            in 24..28 -> type

            else -> 0
        }
    )

    /**
     * Sets kind to 20 whatever source is.
     */
    constructor(
        source: Any?,
    ) : this(20)

    /**
     * Both branches return the same value, so the result is 0f for any kind.
     */
    override fun startDelayProgress(): Float = when (kind) {
        0 -> 0f
        else -> 0f

    }

    /**
     * Throws IllegalStateException on every call, whatever kind is; currentKeyframe below does the
     * same.
     */
    override fun isCachedValueEnabled(brightness: Float): Boolean = when (kind) {
        0 -> throw IllegalStateException("not implemented")
        else -> throw IllegalStateException("not implemented")

    }


    /**
     * Returns false for any multiplier and any kind.
     */
    override fun isValueChanged(multiplier: Float): Boolean =  when (kind) {
        0 -> false
        else -> false

    }

    override fun currentKeyframe(): Keyframe =  when (kind) {
        0 -> throw IllegalStateException("not implemented")
        else -> throw IllegalStateException("not implemented")

    }

    /**
     * Returns 1f for any kind.
     */
    override fun endProgress(): Float =  when (kind) {
        0 -> 1f
        else -> 1f

    }

    /**
     * Builds a new FrameworkHelper from the config's context, name, callback and
     * useNoBackupDirectory; kind does not change the result.
     */
    override fun create(box: HelperConfig): OpenHelper = when (kind) {
        0 -> FrameworkHelper(box.context, box.name, box.callback, box.useNoBackupDirectory)
        else -> FrameworkHelper(box.context, box.name, box.callback, box.useNoBackupDirectory)

    }

    /**
     * kind 3 drops every result without logging. For any other kind, p1 selects a label, and
     * unlisted codes such as 9 give an empty string. The also block then logs that label.
     */
    override fun onResult(p1: Int, p2: Any?) {
        when(kind){
            3->{
            }
            else -> { when (p1) {
                1 -> {
                    "RESULT_INSTALL_SUCCESS"
                }

                2 -> {
                    "RESULT_ALREADY_INSTALLED"
                }

                3 -> {
                    "RESULT_UNSUPPORTED_ART_VERSION"
                }

                4 -> {
                    "RESULT_NOT_WRITABLE"
                }

                5 -> {
                    "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                }

                6 -> {
                    "RESULT_BASELINE_PROFILE_NOT_FOUND"
                }

                7 -> {
                    "RESULT_IO_EXCEPTION"
                }

                8 -> {
                    "RESULT_PARSE_EXCEPTION"
                }

                11 -> {
                    "RESULT_DELETE_SKIP_FILE_SUCCESS"
                }
                10 -> {
                    "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                }

                else -> {
                    ""
                }
            }.also {
                // Codes 6 to 8 are failures and carry the throwable in p2
                when(p1) {
                    8,
                    7,
                    6 ->{
                        // p2 is cast to Throwable?. A null p2 logs with no stack trace, and a
                        // non-Throwable value throws ClassCastException.
                        Log.e(TAG, it,p2 as Throwable?)
                    }
                    else -> {

                        // Codes 1 to 5, 10 and 11, and any unlisted code, log at debug level.
                        Log.d(TAG, it)

                    }
                }
            }

            }
        }

    }



    /**
     * Logs one fixed debug message unless kind is 3.
     */
    override fun onDiagnostic() {
        when(kind){
            3-> {
            }
            else -> {
                Log.d(TAG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }

    }

    /**
     * Returns null for any input and any kind.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        0-> null
        else-> null

    }

    /**
     * Returns true for every kind.
     */
    override fun isEmpty(): Boolean= when (kind) {
        0->true
        else ->true
    }
}
