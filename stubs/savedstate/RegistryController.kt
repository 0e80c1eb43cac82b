// Stand-in for library internals (Lottie, SQLite, ProfileInstaller, Window; not served here) that app/ads/AdsUtils.kt names; nothing calls them.
package savedstate

/** Stand-in for a library-internal type (Lottie, SQLite, ProfileInstaller, Window) that app/ads/AdsUtils.kt implements or names; not served; nothing in the app calls it. */
interface RegistryOwner

/** Stand-in for a library-internal type (Lottie, SQLite, ProfileInstaller, Window) that app/ads/AdsUtils.kt implements or names; not served; nothing in the app calls it. */
class RegistryController(val owner: RegistryOwner)
