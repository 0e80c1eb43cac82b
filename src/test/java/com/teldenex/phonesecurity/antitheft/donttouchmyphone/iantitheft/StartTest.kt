/*
 * Boots the app under Robolectric and checks how it starts: the process application class,
 * MainActivity's first navigation destination, and that its view models come from Hilt's factory.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import androidx.lifecycle.ViewModelProvider
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.utils.App
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: App and MainActivity from the manifest, the Hilt graph and the nav host. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsOnTheSplashWithTheHiltGraph() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // setup() runs create, start and resume, so the nav host already has its start destination
        // when it is read below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(R.id.splashFragment, activity.navController!!.currentDestination!!.id)
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        val fromGraph = ViewModelProvider(activity)[DataViewModel::class.java]
        // === tests identity, not equality: the provider hands back the instance already held in
        // the activity's ViewModelStore, so this passes only if dataViewModel came from that same
        // store.
        assertTrue(fromGraph === activity.dataViewModel)
    }
}
