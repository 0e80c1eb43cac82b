package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppPreferences
import app.navigation.NavigationHelper
import app.ads.InterstitialState
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** The language screen, from the settings list and from the splash on a first run. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs: SharedPreferences get() = app.getSharedPreferences(app.getString(R.string.app_name), 0)
    private val defaultLocale = Locale.getDefault()

    @Before
    fun reset() {
        AppPreferences.instance = null
        NavigationHelper.fromSplash = false
        InterstitialState.interstitialAd = null
    }

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun pickAndApplyFromSettingsStoresTheCodeAndTheLocale() {
        // Online with an interstitial unit: the row and the apply each show an ad, and the apply
        // runs from the ad's shown callback.
        prefs.edit().putString("timeBaseInterstitial", "unit").commit()
        val activity = start(online = true)
        assertEquals(R.id.dashboardFragment, screen(activity))
        activity.navController!!.navigate(R.id.action_dashboardFragment_to_settingFragment)
        idle(1)

        openLanguageFromSettings(activity)
        assertEquals(View.INVISIBLE, check(activity, "Danish").visibility)
        // Back without applying keeps the language.
        clickRow(activity, "Danish")
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertEquals(R.id.settingFragment, screen(activity))
        assertEquals("", prefs.getString("languageName", ""))

        openLanguageFromSettings(activity)
        clickRow(activity, "Danish")
        apply(activity)
        assertEquals(R.id.settingFragment, screen(activity))
        assertEquals("da", prefs.getString("languageName", null))
        assertEquals("da", activity.resources.configuration.locales[0].language)

        // Opened again: the stored language is the selected row; applying it again changes nothing.
        openLanguageFromSettings(activity)
        assertEquals(View.VISIBLE, check(activity, "Danish").visibility)
        assertEquals(View.INVISIBLE, check(activity, "English").visibility)
        clickRow(activity, "Danish")
        apply(activity)
        assertEquals(R.id.settingFragment, screen(activity))
        assertEquals("da", prefs.getString("languageName", null))
        assertEquals("da", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun firstRunGoesFromSplashToLanguageAndOnAsTheFirstRunSettingsSay() {
        firstRun(lang = true, ob = true)
        val activity = start()
        assertEquals(R.id.languageFragment, screen(activity))
        // Back and an apply with nothing chosen or saved keep the user here.
        activity.onBackPressedDispatcher.onBackPressed()
        apply(activity)
        assertEquals(R.id.languageFragment, screen(activity))

        clickRow(activity, "English")
        clickRow(activity, "Danish")
        apply(activity)
        assertEquals(R.id.onBoardFragment, screen(activity))
        assertEquals("da", prefs.getString("languageName", null))
        // Applied at the next screen's onCreateView.
        assertEquals("da", activity.resources.configuration.locales[0].language)

        assertEquals(R.id.howToUseFragment, routeAfterLanguage { firstRun(lang = true, htu = true) })
        assertEquals(R.id.dashboardFragment, routeAfterLanguage { firstRun(lang = true) })
        assertEquals(R.id.premiumFragment, routeAfterLanguage { firstRun(mode = 4, lang = true, premium = true) })
        assertEquals(R.id.onBoardFragment, routeAfterLanguage { firstRun(mode = 4, lang = true, ob = true, premium = true) })
        // A later run follows the all-time settings (mode 1, onboarding on by default).
        assertEquals(R.id.onBoardFragment, routeAfterLanguage {
            prefs.edit().putBoolean("firstTimeUser", false).putInt("premAllSplashVar", 1).commit()
        })
        assertEquals(R.id.howToUseFragment, routeAfterLanguage {
            prefs.edit().putBoolean("firstTimeUser", false).putInt("premAllSplashVar", 1)
                .putBoolean("allTimeOb", false).commit()
        })
    }

    /** Starts afresh with the given prefs, picks Danish on the language screen and applies it. */
    private fun routeAfterLanguage(setup: () -> Unit): Int {
        prefs.edit().clear().commit()
        setup()
        val activity = start()
        assertEquals(R.id.languageFragment, screen(activity))
        clickRow(activity, "Danish")
        apply(activity)
        return screen(activity)
    }

    private fun firstRun(mode: Int = 1, lang: Boolean = false, ob: Boolean = false, htu: Boolean = false, premium: Boolean = false) {
        prefs.edit().putInt("premFirstSplashVar", mode).putBoolean("firstTimeLang", lang)
            .putBoolean("firstTimeOb", ob).putBoolean("firstTimeHtu", htu)
            .putBoolean("firstTimePremium", premium).commit()
    }

    /** Offline there is no active network: the splash routes on after its 3 s and ads are skipped. */
    private fun start(online: Boolean = false): MainActivity {
        if (!online) shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(if (online) 15 else 4)
        return activity
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun screen(activity: MainActivity) = activity.navController!!.currentDestination!!.id

    private fun openLanguageFromSettings(activity: MainActivity) {
        row(activity, app.getString(R.string.app_language)).performClick()
        idle(2)
        assertEquals(R.id.languageFragment, screen(activity))
    }

    /** The row of the current screen's list that shows [text], scrolled into view. */
    private fun row(activity: MainActivity, text: String): View {
        val list = activity.findViewById<View>(R.id.main_nav_host_fragment).findViewById<RecyclerView>(R.id.recyclerView)
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            rowWithText(list, text)?.let { return it }
        }
        throw AssertionError("no row $text")
    }

    private fun clickRow(activity: MainActivity, name: String) {
        row(activity, name).performClick()
        idle(1)
    }

    private fun check(activity: MainActivity, name: String): View = row(activity, name).findViewById(R.id.check)

    /** Taps whichever apply control the screen shows. */
    private fun apply(activity: MainActivity) {
        val root = activity.findViewById<View>(R.id.main_nav_host_fragment)
        listOf(R.id.applyLanguage, R.id.applyLanguageUp, R.id.applyLanguageDown, R.id.tick)
            .map { root.findViewById<View>(it) }.first { it.visibility == View.VISIBLE }.performClick()
        idle(2)
    }

    /** The clickable ancestor of the first TextView whose text is [text]. */
    private fun rowWithText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) {
            var view: View = root
            while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
            return view
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) rowWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
