// Stand-in for library internals (Lottie, SQLite, ProfileInstaller, Window; not served here) that app/ads/AdsUtils.kt names; nothing calls them.
package profiling

/** Stand-in for a library-internal type (Lottie, SQLite, ProfileInstaller, Window) that app/ads/AdsUtils.kt implements or names; not served; nothing in the app calls it. */
interface DiagnosticsListener {
    fun onResult(p1: Int, p2: Any?)
    fun onDiagnostic()
}
