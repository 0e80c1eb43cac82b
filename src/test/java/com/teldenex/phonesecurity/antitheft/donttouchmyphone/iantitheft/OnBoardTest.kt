/*
 * Robolectric tests that start MainActivity from scratch, let the splash route into the onboarding
 * pager or the how-to-use screen, and assert which navigation destination each control leads to.
 * Each test first commits flow flags into the app's SharedPreferences, then builds the activity
 * offline or online and advances the main looper so the splash timer, clicks and page changes run.
 * Helpers find the nav host's primary fragment, its ViewPager2 and the pager's current page
 * fragment. walk presses next until the screen leaves onboarding and records each page by its
 * class name. Static app state is cleared before each test and the default Locale is restored
 * after it.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.di.AppPreferences
import app.navigation.NavigationHelper
import app.ads.InterstitialState
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** The onboarding pager and the how-to-use screen. */
@RunWith(RobolectricTestRunner::class)
class OnBoardTest {
    /**
     * Both getters resolve on every access; the preferences file is the one named by the app_name
     * string in private mode, which these tests treat as the file the app reads its flow flags
     * from.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs: SharedPreferences get() = app.getSharedPreferences(app.getString(R.string.app_name), 0)
    /**
     * Captured when JUnit builds the instance for a test, so restoreLocale puts back whatever
     * locale was current before that test ran.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun reset() {
        // These static fields outlive one activity, so they are nulled or cleared to start each
        // test without a cached preferences object, a splash detour flag or a held interstitial.
        AppPreferences.instance = null
        NavigationHelper.fromSplash = false
        InterstitialState.interstitialAd = null
    }

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun pagerWalksOneTwoThreeAndSkipJumpsToTheLastPage() {
        // Mode 1 with the language step off and onboarding on: the splash should go straight to
        // onboarding once the 4 s offline idle passes its 3 s wait.
        firstRun(ob = true)
        val activity = start(online = false)
        assertEquals(R.id.onBoardFragment, screen(activity))
        // Offline only the three fixed pages appear; the online test below shows where pages Four
        // and Five are inserted.
        assertEquals(listOf("One", "Two", "Three"), walk(activity))

        // Skip from page One lands on the last page (Three), still on the onboarding screen.
        firstRun(ob = true)
        // A second activity in the same test; firstRun removes firstTimeUser again so a value the
        // first run may have stored does not turn this start into a later run.
        val second = start(online = false)
        assertEquals("One", name(page(second)))
        click(second, R.id.skipAnim)
        // Index 2 is the third and last of the three offline pages.
        assertEquals(2, pager(second).currentItem)
        assertEquals("Three", name(page(second)))
        assertEquals(R.id.onBoardFragment, screen(second))
        // Back is swallowed.
        second.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertEquals(R.id.onBoardFragment, screen(second))
    }

    @Test
    fun onlineTheFullNativeTypeInsertsPagesFourAndFive() {
        // No fullNativeType stored reads as 3.
        firstRun(ob = true)
        // With the default type 3 both extra pages appear, Four after One and Five after Two; type
        // 1 below keeps only Four after One, and type 2 moves Four after Two.
        assertEquals(listOf("One", "Four", "Two", "Five", "Three"), walk(start(online = true)))

        firstRun(ob = true)
        prefs.edit().putInt("fullNativeType", 1).commit()
        assertEquals(listOf("One", "Four", "Two", "Three"), walk(start(online = true)))

        firstRun(ob = true)
        prefs.edit().putInt("fullNativeType", 2).commit()
        val activity = start(online = true)
        assertEquals(listOf("One", "Two", "Four", "Three"), walk(activity))
        // With how-to-use and premium off, the last page of this online walk ends on the
        // dashboard.
        assertEquals(R.id.dashboardFragment, screen(activity))
    }

    @Test
    fun theLastPageLeadsWhereTheFlowSettingsSay() {
        // Each afterOnBoarding call clears all prefs before its setup, so no case inherits keys
        // from the one before.
        assertEquals(R.id.dashboardFragment, afterOnBoarding { firstRun(ob = true) })
        assertEquals(R.id.howToUseFragment, afterOnBoarding { firstRun(ob = true, htu = true) })
        // In mode 4 the premium step wins over how-to-use even though both flags are on.
        assertEquals(R.id.premiumFragment, afterOnBoarding { firstRun(mode = 4, ob = true, htu = true, premium = true) })
        // Premium only in mode 4.
        assertEquals(R.id.howToUseFragment, afterOnBoarding { firstRun(mode = 5, ob = true, htu = true, premium = true) })
        // A later run follows the all-time settings (onboarding and how-to-use on by default).
        assertEquals(R.id.howToUseFragment, afterOnBoarding { laterRun(mode = 1) })
        // Turning allTimeHtu off on a later run skips how-to-use and lands on the dashboard.
        assertEquals(R.id.dashboardFragment, afterOnBoarding {
            laterRun(mode = 1); prefs.edit().putBoolean("allTimeHtu", false).commit()
        })
        assertEquals(R.id.premiumFragment, afterOnBoarding {
            laterRun(mode = 4); prefs.edit().putBoolean("allTimePremium", true).commit()
        })
    }

    @Test
    fun howToUseFromTheSplashGoesOnToTheDashboard() {
        // Onboarding is off, so the splash goes directly to how-to-use; reached that way the back
        // control is hidden and system back does nothing.
        firstRun(htu = true)
        val activity = start(online = false)
        assertEquals(R.id.howToUseFragment, screen(activity))
        assertEquals(View.GONE, view(activity, R.id.back).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertEquals(R.id.howToUseFragment, screen(activity))
        click(activity, R.id.startBottom)
        assertEquals(R.id.dashboardFragment, screen(activity))

        firstRun(htu = true)
        val skipped = start(online = false)
        assertEquals(R.id.howToUseFragment, screen(skipped))
        // The skip control on how-to-use also finishes the flow at the dashboard.
        click(skipped, R.id.skipAnim)
        assertEquals(R.id.dashboardFragment, screen(skipped))
    }

    @Test
    fun howToUseFromTheDashboardReturnsWithBackAndStartsToTheDashboard() {
        // With no flow keys stored the splash lands on the dashboard.
        val activity = start(online = false)
        assertEquals(R.id.dashboardFragment, screen(activity))
        // Back stack size on the dashboard, used below to tell a pop back to it from a new
        // dashboard entry pushed on top.
        val depth = activity.navController!!.currentBackStack.value.size

        activity.navController!!.navigate(R.id.action_dashboardFragment_to_howToUseFragment)
        idle(1)
        assertEquals(View.VISIBLE, view(activity, R.id.back).visibility)
        assertEquals(View.GONE, view(activity, R.id.skipLayout).visibility)
        click(activity, R.id.back)
        assertEquals(R.id.dashboardFragment, screen(activity))
        // The back control pops how-to-use, so the stack returns to its earlier size.
        assertEquals(depth, activity.navController!!.currentBackStack.value.size)

        activity.navController!!.navigate(R.id.action_dashboardFragment_to_howToUseFragment)
        idle(1)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
        assertEquals(R.id.dashboardFragment, screen(activity))
        assertEquals(depth, activity.navController!!.currentBackStack.value.size)

        activity.navController!!.navigate(R.id.action_dashboardFragment_to_howToUseFragment)
        idle(1)
        click(activity, R.id.startBottom)
        assertEquals(R.id.dashboardFragment, screen(activity))
        // Start navigates forward instead of popping: how-to-use stays and a new dashboard entry
        // is added, giving depth + 2.
        assertEquals(depth + 2, activity.navController!!.currentBackStack.value.size)
    }

    /** From page One, presses next on each page (the ad button on Four/Five) and lists the pages seen. */
    private fun walk(activity: MainActivity): List<String> {
        assertEquals(R.id.onBoardFragment, screen(activity))
        val seen = mutableListOf<String>()
        // Loops until a press leaves the onboarding destination; each press must move the pager
        // exactly one item, which the currentItem check enforces.
        while (screen(activity) == R.id.onBoardFragment) {
            val page = page(activity)
            assertEquals(seen.size, pager(activity).currentItem)
            seen += name(page)
            // Pages Four and Five have no btnNext, so findViewById returns null and the elvis
            // falls back to their ad button.
            val next = page.requireView().findViewById<View>(R.id.btnNext) ?: page.requireView().findViewById(R.id.adLayoutButton)
            next.performClick()
            idle(3)
            // Caps the walk at six pages so a pager that never advances fails instead of looping
            // forever.
            assertTrue("pager stuck on $page", seen.size < 6)
        }
        return seen
    }

    /**
     * Skips from page One to the last page, then presses its next button and returns the
     * destination reached.
     */
    private fun afterOnBoarding(setup: () -> Unit): Int {
        prefs.edit().clear().commit()
        setup()
        val activity = start(online = false)
        assertEquals(R.id.onBoardFragment, screen(activity))
        click(activity, R.id.skipAnim)
        val last = page(activity)
        last.requireView().findViewById<View>(R.id.btnNext).performClick()
        idle(2)
        return screen(activity)
    }

    private fun firstRun(mode: Int = 1, ob: Boolean = false, htu: Boolean = false, premium: Boolean = false) {
        // Removing firstTimeUser makes the splash treat the start as a first run; the language
        // step is always turned off here.
        prefs.edit().remove("firstTimeUser").putInt("premFirstSplashVar", mode).putBoolean("firstTimeLang", false)
            .putBoolean("firstTimeOb", ob).putBoolean("firstTimeHtu", htu)
            .putBoolean("firstTimePremium", premium).commit()
    }

    /** Not the first run: the splash skips the language screen and goes to onboarding. */
    private fun laterRun(mode: Int) {
        // allTimeLang false keeps the later run from opening the language screen first.
        prefs.edit().putBoolean("firstTimeUser", false).putInt("premAllSplashVar", mode)
            .putBoolean("allTimeLang", false).commit()
    }

    /** Offline there is no active network: the splash routes on after its 3 s and ads are skipped. */
    private fun start(online: Boolean): MainActivity {
        // With no active network info the app takes its offline path; online the helper idles 15 s
        // instead of 4 s before returning.
        if (!online) shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(if (online) 15 else 4)
        return activity
    }

    /**
     * idleFor runs every task posted to the main looper whose time falls within the span, delayed
     * ones included.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun screen(activity: MainActivity) = activity.navController!!.currentDestination!!.id

    /**
     * The nav host's child manager marks the shown destination fragment as its primary navigation
     * fragment.
     */
    private fun current(activity: MainActivity): Fragment = activity.supportFragmentManager
        .findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun pager(activity: MainActivity): ViewPager2 = current(activity).requireView().findViewById(R.id.viewPager)

    /** The pager's page on screen (FragmentStateAdapter tags its pages "f" + item id). */
    private fun page(activity: MainActivity): Fragment =
        current(activity).childFragmentManager.findFragmentByTag("f" + pager(activity).currentItem)!!

    /**
     * For example a page class OnBoardOneFragment yields "One".
     */
    private fun name(page: Fragment) = page.javaClass.simpleName.removePrefix("OnBoard").removeSuffix("Fragment")

    private fun view(activity: MainActivity, id: Int): View = current(activity).requireView().findViewById(id)

    /** Clicks [id] on the current page (onboarding) or screen, which must show it. */
    private fun click(activity: MainActivity, id: Int) {
        // Onboarding buttons live inside the page fragments, so there the search starts at the
        // current page; the visibility check makes a hidden control fail the test rather than be
        // clicked.
        val root = if (screen(activity) == R.id.onBoardFragment) page(activity).requireView() else current(activity).requireView()
        val target = root.findViewById<View>(id)
        assertEquals(View.VISIBLE, target.visibility)
        target.performClick()
        idle(2)
    }
}
