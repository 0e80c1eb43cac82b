// Stand-in for library internals (Lottie, SQLite, ProfileInstaller, Window; not served here) that app/ads/AdsUtils.kt names; nothing calls them.
package keyframes

import frames.Keyframe

/** Stand-in for a library-internal type (Lottie, SQLite, ProfileInstaller, Window) that app/ads/AdsUtils.kt implements or names; not served; nothing in the app calls it. */
interface KeyframeSource {
    fun startDelayProgress(): Float
    fun isCachedValueEnabled(brightness: Float): Boolean
    fun isValueChanged(multiplier: Float): Boolean
    fun currentKeyframe(): Keyframe
    fun endProgress(): Float
    fun isEmpty(): Boolean
}
