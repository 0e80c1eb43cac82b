/*
 * Loads AdMob native ads and renders them into an activity's placeholder frame, keeping one cached
 * ad and one refresh counter per named placement in shared companion state. A caller passes a
 * placement name and its cached ad to loadNativeAd. With no cached ad, or when the refresh counter
 * allows a new fetch, requestNativeAd builds an AdLoader whose listeners receive the result.
 * Otherwise the cached ad is inflated into a NativeAdView and bound by populateAdView, which
 * registers asset views, fills or hides each one and applies the call-to-action colours.
 * buildNavigationMap pairs each placement name with its cached ad and the layout resource that
 * displays it.
 */
package app.ads

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.AppPreferences
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Holds no instance state; every cache and counter lives in the companion, so all instances and
 * screens share them.
 */
class NativeAdLoader() {
    companion object {
        /**
         * Cached ad per placement, read by buildNavigationMap; nothing in this class assigns these
         * fields.
         */
        var languageAd: NativeAd? = null
        var onBoardOneAd: NativeAd? = null
        var onBoardFullOneAd: NativeAd? = null
        var onBoardTwoAd: NativeAd? = null
        var onBoardFullTwoAd: NativeAd? = null
        var onBoardThreeAd: NativeAd? = null
        var htuAd: NativeAd? = null
        var dashboardAd: NativeAd? = null
        var settingAd: NativeAd? = null
        var alarmSettingAd: NativeAd? = null
        var alarmActivatedAd: NativeAd? = null
        var alarmDeactivatedAd: NativeAd? = null
        var alertAd: NativeAd? = null
        var backAd: NativeAd? = null
        var exitAd: NativeAd? = null

        // Refresh counters
        var languageRefreshCount = 1
        /**
         * Counters start at 1 and only increase, in loadNativeAd. Each is compared with a caller's
         * isRefresh value to decide whether a cached ad is replaced by a fresh request.
         */
        var onBoardOneRefreshCount = 1
        var onBoardFullOneRefreshCount = 1
        var onBoardTwoRefreshCount = 1
        var onBoardFullTwoRefreshCount = 1
        var onBoardThreeRefreshCount = 1
        var htuRefreshCount = 1
        var dashboardRefreshCount = 1
        var settingRefreshCount = 1
        var alarmSettingRefreshCount = 1
        var alarmActivatedRefreshCount = 1
        var alarmDeactivatedRefreshCount = 1
        var alertRefreshCount = 1
        var backRefreshCount = 1
        var exitRefreshCount = 1

        /**
         * Binds one native ad to an inflated view. smallLayout only selects which button becomes
         * the call-to-action view, and isAdColorEnabled false makes every asset except the
         * call-to-action non-clickable. A null adData hides the optional assets and leaves the
         * view without a bound ad.
         */
        fun populateAdView(
            adData: NativeAd?,
            adView: NativeAdView,
            isMedia: Boolean,
            smallLayout: Int,
            isAdColorEnabled: Boolean,
            ctaTextColor: String,
            ctaBtnColor: String,
        ) {
            // The layout must contain a MediaView with id ad_media; otherwise this cast throws,
            // because the result is cast to a non-null type.
            adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
            // Values 1, 2 and 3 choose among three CTA button ids. Any other value registers no
            // call-to-action view in this call, so the later visibility and tint steps do nothing.
            when (smallLayout) {
                1 -> {
                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                    adView.callToActionView?.visibility = View.VISIBLE
                }

                2 -> {
                    adView.callToActionView = adView.findViewById(R.id.adCallLeftAction)
                    adView.callToActionView?.visibility = View.VISIBLE
                }

                3 -> {
                    adView.callToActionView = adView.findViewById(R.id.adCallRightAction)
                    adView.callToActionView?.visibility = View.VISIBLE
                }
            }
            (adView.headlineView as TextView).text = adData?.headline
            val mediaContent = adData?.mediaContent
            mediaContent?.let { adView.mediaView?.setMediaContent(it) }
            // Each optional asset follows the same pattern: GONE when the ad has no value,
            // otherwise shown and filled, so a reused layout never keeps stale text.
            if (adData?.body == null) {
                adView.bodyView?.visibility = View.GONE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = adData.body
            }
            if (adData?.callToAction == null) {
                adView.callToActionView?.visibility = View.GONE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as? AppCompatButton)?.text = adData.callToAction
            }
            if (adData?.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(adData.icon?.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }
            if (adData?.price == null) {
                adView.priceView?.visibility = View.GONE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView).text = adData.price
            }
            if (adData?.store == null) {
                adView.storeView?.visibility = View.GONE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView).text = adData.store
            }
            if (adData?.starRating == null) {
                adView.starRatingView?.visibility = View.GONE
            } else {
                // The SDK gives the rating as a Double; RatingBar needs a Float.
                adData.starRating?.let { (adView.starRatingView as RatingBar).rating = it.toFloat() }
                adView.starRatingView?.visibility = View.VISIBLE
            }
            if (adData?.advertiser == null) {
                adView.advertiserView?.visibility = View.GONE
            } else {
                (adView.advertiserView as TextView).text = adData.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }
            // setNativeAd runs after every asset view has been registered above, so the SDK binds
            // the ad to those views.
            if (adData != null) {
                adView.setNativeAd(adData)
            }
            // Only ads that carry video get lifecycle callbacks; image-only media has no video
            // content and is skipped.
            val vc = adData?.mediaContent?.videoController
            if (vc != null && vc.hasVideoContent()) {
                vc.videoLifecycleCallbacks = VideoLifecycleListener()
            }
            val tapToContinue = adView.findViewById<ImageView>(R.id.tapToContinue)
            // Tapping this image forwards the tap to the ad view as a click on the whole ad.
            tapToContinue?.setOnClickListener {
                adView.performClick()
            }
            val adText = adView.findViewById<TextView>(R.id.ad_text)
            // Color.parseColor throws IllegalArgumentException for a malformed string such as
            // "blue1", so both colour arguments must be valid colour strings, e.g. "#FFFFFF".
            adText?.setTextColor(Color.parseColor(ctaTextColor))
            adText?.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ctaBtnColor)))

            // All three CTA buttons get the text colour, whether or not they were registered, so
            // the layout's unused buttons match too.
            val ad_call_to_action: AppCompatButton? = adView.findViewById(R.id.ad_call_to_action)
            val adCallLeftAction: AppCompatButton? = adView.findViewById(R.id.adCallLeftAction)
            val adCallRightAction: AppCompatButton? = adView.findViewById(R.id.adCallRightAction)
            ad_call_to_action?.setTextColor(Color.parseColor(ctaTextColor))
            adCallLeftAction?.setTextColor(Color.parseColor(ctaTextColor))
            adCallRightAction?.setTextColor(Color.parseColor(ctaTextColor))

            // Only the registered call-to-action view gets the background tint; when smallLayout
            // is not 1, 2 or 3, nothing is tinted here.
            adView.callToActionView?.setBackgroundTintList(
                ColorStateList.valueOf(
                    Color.parseColor(
                        ctaBtnColor
                    )
                )
            )

            // With isAdColorEnabled false, clicks can only come from the call-to-action button or
            // tapToContinue, since every other asset stops taking clicks.
            if (!isAdColorEnabled) {
                try {
                    adView.mediaView?.isClickable = false
                    adView.iconView?.isClickable = false
                    adView.advertiserView?.isClickable = false
                    adView.storeView?.isClickable = false
                    adView.starRatingView?.isClickable = false
                    adView.priceView?.isClickable = false
                    adView.bodyView?.isClickable = false
                    adView.headlineView?.isClickable = false
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs last, so isMedia false hides the media view even after media content was set
            // above.
            adView.mediaView?.visibility = if (isMedia) View.VISIBLE else View.GONE
        }

        // Maps each ad placement to its cached ad and the layout used to show it
        fun buildNavigationMap(preferences: AppPreferences, layoutType: Int): MutableMap<String, Pair<NativeAd?, Int>> {
            // Unknown layout types fall back to the same layout as type 1.
            val smallLayout = when (layoutType) {
                1 -> R.layout.admob_nav_layout_small_banner_3_cta
                2 -> R.layout.admob_nav_layout_small_banner_2_cta
                3 -> R.layout.admob_nav_layout_small_banner_btn_down
                else -> R.layout.admob_nav_layout_small_banner_3_cta
            }
            // The key defaults to 3 when unset; the !! throws if preferences has no prefs object.
            val nativeType: Int = preferences.prefs!!.getInt("fullNativeType", 3)
            // Only a stored value of 0 turns the full-screen layout off, giving 0 as the layout id
            // for the two full onboarding placements; any other value, e.g. 3, maps layoutType 2
            // to the medium full layout.
            val fullNav = if (nativeType != 0) {
                when (layoutType) {
                    1 -> R.layout.admob_nav_layout_full
                    2 -> R.layout.admob_nav_layout_full_medium
                    3 -> R.layout.admob_nav_layout_full_large
                    else -> R.layout.admob_nav_layout_full
                }
            } else {
                0
            }
            // The pairs hold the ad references read at call time, so ads assigned later do not
            // appear in a map built earlier.
            return mutableMapOf(
                "Language" to Pair(languageAd, smallLayout),
                "OnBoardOne" to Pair(onBoardOneAd, smallLayout),
                "OnBoardFullOne" to Pair(onBoardFullOneAd, fullNav),
                "OnBoardTwo" to Pair(onBoardTwoAd, smallLayout),
                "OnBoardFullTwo" to Pair(onBoardFullTwoAd, fullNav),
                "OnBoardThree" to Pair(onBoardThreeAd, smallLayout),
                "Htu" to Pair(htuAd, smallLayout),
                "Dashboard" to Pair(dashboardAd, smallLayout),
                "Setting" to Pair(settingAd, smallLayout),
                "AlarmSetting" to Pair(alarmSettingAd, smallLayout),
                "AlarmActivated" to Pair(alarmActivatedAd, smallLayout),
                "AlarmDeactivated" to Pair(alarmDeactivatedAd, smallLayout),
                "Alert" to Pair(alertAd, smallLayout),
                "Back" to Pair(backAd, smallLayout),
                "Exit" to Pair(exitAd, smallLayout),
            )
        }

        /**
         * Returns the current counter for a placement; unknown names give 0, which any positive
         * isRefresh meets, so loadNativeAd then requests a new ad on every call for such a name
         * without touching any counter.
         */
        fun getRefreshLimit(adName: String): Int {
            return when (adName) {
                "Language" -> languageRefreshCount
                "AlarmActivated" -> alarmActivatedRefreshCount
                "Setting" -> settingRefreshCount
                "Htu" -> htuRefreshCount
                "Back" -> backRefreshCount
                "Exit" -> exitRefreshCount
                "Alert" -> alertRefreshCount
                "AlarmDeactivated" -> alarmDeactivatedRefreshCount
                "OnBoardFullOne" -> onBoardFullOneRefreshCount
                "OnBoardFullTwo" -> onBoardFullTwoRefreshCount
                "OnBoardThree" -> onBoardThreeRefreshCount
                "Dashboard" -> dashboardRefreshCount
                "AlarmSetting" -> alarmSettingRefreshCount
                "OnBoardOne" -> onBoardOneRefreshCount
                "OnBoardTwo" -> onBoardTwoRefreshCount
                else -> 0
            }
        }
    }

    /**
     * Chooses between requesting a new ad and showing the cached adData. With isRefresh at 0 a
     * cached ad is always reused; with a positive isRefresh, fresh requests keep coming until the
     * placement's counter passes it. Example: counter 1 and isRefresh 2: first call 2>=1, counter
     * becomes 2 and a request is made; second call 2>=2, counter becomes 3 and another request;
     * third call 2>=3 fails, so the cached ad is shown from then on.
     */
    fun loadNativeAd(
        adName: String,
        activity: Activity,
        mainContainer: ConstraintLayout,
        nativeId: String,
        placeholderFrame: FrameLayout,
        lottieView: View,
        adData: NativeAd?,
        smallLayout: Int,
        isMedia: Boolean,
        bigLayout: Int,
        isRefresh: Int,
        isAdColorEnabled: Boolean,
        ctaTextColor: String,
        ctaBtnColor: String,
        adLoadedCallback: AdLoadedCallback,
    ) {
        Log.d("NativeAds", "loadNativeAd before")
        // No cached ad means a network request, whatever isRefresh is.
        if (adData == null) {
            Log.d("NativeAds", "loadNativeAd ")
            requestNativeAd(
                activity,
                mainContainer,
                nativeId,
                placeholderFrame,
                lottieView,
                smallLayout,
                isMedia,
                bigLayout,
                isAdColorEnabled,
                ctaTextColor,
                ctaBtnColor,
                adLoadedCallback
            )
        } else {
            if (isRefresh != 0) {
                Log.d("NativeAds", "isRefresh  22 $isRefresh")
                // The limit is read before the increment below, so the comparison uses the old
                // counter value.
                if (isRefresh >= getRefreshLimit(adName)) {
                    Log.d("NativeAds", "currentRefreshValue  in  ${getRefreshLimit(adName)}")
                    // Incrementing before the request means even a failed load uses up one refresh
                    // for this placement.
                    when (adName) {
                        "Language" -> languageRefreshCount++

                        "OnBoardOne" -> onBoardOneRefreshCount++

                        "OnBoardFullOne" -> onBoardFullOneRefreshCount++

                        "OnBoardTwo" -> onBoardTwoRefreshCount++

                        "OnBoardFullTwo" -> onBoardFullTwoRefreshCount++

                        "OnBoardThree" -> onBoardThreeRefreshCount++

                        "Htu" -> htuRefreshCount++

                        "Dashboard" -> dashboardRefreshCount++

                        "Setting" -> settingRefreshCount++

                        "AlarmSetting" -> alarmSettingRefreshCount++

                        "AlarmActivated" -> alarmActivatedRefreshCount++

                        "AlarmDeactivated" -> alarmDeactivatedRefreshCount++

                        "Alert" -> alertRefreshCount++

                        "Back" -> backRefreshCount++

                        "Exit" -> exitRefreshCount++
                    }
                    requestNativeAd(
                        activity,
                        mainContainer,
                        nativeId,
                        placeholderFrame,
                        lottieView,
                        smallLayout,
                        isMedia,
                        bigLayout,
                        isAdColorEnabled,
                        ctaTextColor,
                        ctaBtnColor,
                        adLoadedCallback
                    )
                } else {
                    // smallLayout is the layout inflated, while bigLayout is passed on as
                    // populateAdView's smallLayout and so picks the call-to-action button.
                    val adView = activity.layoutInflater.inflate(smallLayout, null) as NativeAdView
                    populateAdView(
                        adData,
                        adView,
                        isMedia,
                        bigLayout,
                        isAdColorEnabled,
                        ctaTextColor,
                        ctaBtnColor
                    )
                    // Clearing the frame first keeps exactly one ad view in it when a screen is
                    // shown again.
                    placeholderFrame.removeAllViews()
                    placeholderFrame.addView(adView)
                    placeholderFrame.visibility = View.VISIBLE
                }
            } else {
                // Same display path as the non-refresh branch above: inflate, bind and replace the
                // frame's content.
                val adView = activity.layoutInflater.inflate(smallLayout, null) as NativeAdView
                populateAdView(
                    adData,
                    adView,
                    isMedia,
                    bigLayout,
                    isAdColorEnabled,
                    ctaTextColor,
                    ctaBtnColor
                )
                placeholderFrame.removeAllViews()
                placeholderFrame.addView(adView)
                placeholderFrame.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts an asynchronous load; this method displays nothing itself. The loaded ad goes to
     * NativeAdLoadedListener, which receives this loader and the display arguments, while ad
     * events and failures go to NativeAdListener with the container views.
     */
    fun requestNativeAd(
        activity: Activity,
        mainContainer: ConstraintLayout,
        nativeId: String,
        placeholderFrame: FrameLayout,
        lottieView: View,
        smallLayout: Int,
        isMedia: Boolean,
        bigLayout: Int,
        isAdColorEnabled: Boolean,
        ctaTextColor: String,
        ctaBtnColor: String,
        adLoadedCallback: AdLoadedCallback,
    ) {
        // nativeId is the ad unit id for this request; a new builder is created per call, so
        // loaders are never reused.
        val adLoaderBuilder = AdLoader.Builder(activity, nativeId)
        adLoaderBuilder.forNativeAd(
            NativeAdLoadedListener(
                lottieView,
                adLoadedCallback,
                activity,
                smallLayout,
                this,
                isMedia,
                bigLayout,
                isAdColorEnabled,
                ctaTextColor,
                ctaBtnColor,
                placeholderFrame,
            )
        )
        // Video ads start muted.
        adLoaderBuilder.withNativeAdOptions(
            NativeAdOptions.Builder()
                .setVideoOptions(
                    VideoOptions.Builder().setStartMuted(true).build()
                )
                .setAdChoicesPlacement(1)
                .build()
        )
        val adLoader = adLoaderBuilder.withAdListener(
            NativeAdListener(
                lottieView,
                mainContainer,
                placeholderFrame
            )
        ).build()
        // A default request with no extra targeting; the result arrives later through the
        // listeners set above.
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
