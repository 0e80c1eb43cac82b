package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import android.os.Looper
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as the host does (App and MainActivity from the manifest) and prints each screen
 * it reaches during one simulated minute. Run: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var last: String? = null
        repeat(60) {
            val id = activity.navController?.currentDestination?.id
            val screen = id?.let { activity.resources.getResourceEntryName(it) }
            if (screen != last) {
                println("screen: $screen")
                last = screen
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
