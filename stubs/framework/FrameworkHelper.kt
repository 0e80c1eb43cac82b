// Stand-in for library internals (Lottie, SQLite, ProfileInstaller, Window; not served here) that app/ads/AdsUtils.kt names; nothing calls them.
package framework

import android.content.Context
import database.OpenHelper

/** Stand-in for a library-internal type (Lottie, SQLite, ProfileInstaller, Window) that app/ads/AdsUtils.kt implements or names; not served; nothing in the app calls it. */
class FrameworkHelper(val context: Context, val name: String?, val callback: Any?, val useNoBackupDirectory: Boolean) : OpenHelper
