// Stand-in for library internals (Lottie, SQLite, ProfileInstaller, Window; not served here) that app/ads/AdsUtils.kt names; nothing calls them.
package specs

/** Stand-in for a library-internal type (Lottie, SQLite, ProfileInstaller, Window) that app/ads/AdsUtils.kt implements or names; not served; nothing in the app calls it. */
class Version(val major: Int, val minor: Int, val patch: Int, val prerelease: String)

/** Stand-in for a library-internal type (Lottie, SQLite, ProfileInstaller, Window) that app/ads/AdsUtils.kt implements or names; not served; nothing in the app calls it. */
class SpecLogger {
    companion object {
        val instance = SpecLogger()
    }
}

/** Stand-in for a library-internal type (Lottie, SQLite, ProfileInstaller, Window) that app/ads/AdsUtils.kt implements or names; not served; nothing in the app calls it. */
class ValidSpec(val actual: Any, val verificationMode: Int, val logger: SpecLogger)
