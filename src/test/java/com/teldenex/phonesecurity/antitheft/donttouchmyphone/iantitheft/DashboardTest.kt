/*
 * Robolectric tests that launch MainActivity, wait until navigation reaches the dashboard
 * fragment, and then drive its views by id. They check the rendered sound list, navigation
 * destinations and arguments, shared preferences, dialogs, toasts, and started or stopped
 * services. Before each test, reset puts back the static flags and singletons the app keeps in
 * companion objects, so ad, alarm or dialog state from one test cannot leak into the next. Time
 * moves only when idle advances the main looper, so countdowns, ad waits and delayed navigation
 * are stepped through explicitly in seconds. Helpers read the adapter's list, the view holder at
 * an adapter position, and the activity-scoped DataViewModel, so the UI can be compared with the
 * data layer.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.AppPreferences
import app.navigation.NavigationHelper
import app.ads.InterstitialState
import app.ads.RewardedState
import com.google.firebase.messaging.FirebaseMessaging
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.adapter.DashboardAdapter
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.PremiumFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.splash.SplashFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.service.AlarmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import timing.AdTimestamp
import java.time.Duration

/** The dashboard: sound grid, arm/disarm, pocket switch, exit dialog; data layer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DashboardTest {
    /**
     * A getter, so each use reads the application Robolectric sets up for the running test rather
     * than one captured when the class was built.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file named after the app_name string; the assertions below show the
     * dashboard reading ad units, unlock flags and purchase state from it and writing pocketMode
     * and premium_status_N back to it.
     */
    private val prefs get() = app.getSharedPreferences(app.getString(R.string.app_name), 0)

    /**
     * Static fields live for the whole JVM, not per test, so every one the dashboard, ad, alarm
     * and splash code touches is given a known starting value here.
     */
    @Before
    fun reset() {
        AppPreferences.instance = null
        // Seven matches the first page the grid tests expect: six sounds plus the ad row, or seven
        // sounds when the app is purchased.
        DashboardFragment.currentItemCount = 7
        DashboardFragment.isDialog = false
        DashboardFragment.isDeActivated = false
        DashboardFragment.isFloat = true
        // Clearing any loaded, showing or earned ad state means no test starts with a reward
        // already granted or an ad already on screen.
        RewardedState.rewardedAd = null; RewardedState.isRewardEarned = false; RewardedState.isShowing = false; RewardedState.isAdRequested = false; InterstitialState.callCount = 1
        InterstitialState.interstitialAd = null; InterstitialState.isShowing = false; InterstitialState.splashShown = false; InterstitialState.loadStatus = 0
        NavigationHelper.fromSplash = false
        AdTimestamp.lastAdTime = 0L
        AlarmService.serviceRunning = false
        AlarmService.alarmActive = false
        PremiumFragment.isRewardShow = false
        SplashFragment.isLoaded = true
        // Every test starts online; only the pocket switch test goes offline, through
        // setOnline(false).
        setOnline(true)
        // FirebaseMessaging keeps its singleton in a private static field; nulling it by
        // reflection makes the next getInstance build a new one, whose subscribed topics come only
        // from this test's launch.
        FirebaseMessaging::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun gridShowsFirstSoundsWithSelectedAndLockedMarks() {
        val activity = startDashboard()

        // 7 rows: three sounds, the full-width ad row, then three more.
        assertEquals(listOf("Siren", "Electric", "Hawk", "ads", "Dog", "Laughing", "Gear"), titles(activity))
        // The load-more control is visible because more sounds exist beyond the first page.
        assertEquals(View.VISIBLE, view<View>(activity, R.id.loadMoreSounds).visibility)
        assertEquals("Siren", item(activity, 0).findViewById<TextView>(R.id.title).text.toString())
        // Nothing stored: the default "Siren" selects the "siren" sound.
        assertEquals(R.drawable.item_selected, background(item(activity, 0)))
        // Hawk is not the chosen sound, so it keeps the plain item background.
        assertEquals(R.drawable.alarm_item_bg, background(item(activity, 2)))
        assertEquals(View.VISIBLE, item(activity, 1).findViewById<View>(R.id.premiumItem).visibility) // Electric
        // Adapter position 4 is Dog, not Laughing, because the ad row takes position 3.
        assertEquals(View.VISIBLE, item(activity, 4).findViewById<View>(R.id.premiumItem).visibility) // Dog
        assertEquals(View.GONE, item(activity, 2).findViewById<View>(R.id.premiumItem).visibility) // Hawk
    }

    @Test
    fun freeSoundOpensAlarmSettingWithItsTitleAndPosition() {
        val activity = startDashboard()
        // Position 2 lies before the ad row, so the adapter position and the sound index agree
        // here.
        item(activity, 2).performClick() // Hawk
        // Two seconds lets the click's navigation to the setting screen complete on the looper.
        idle(2)

        assertEquals(R.id.alarmSettingFragment, destination(activity))
        val args = activity.navController!!.currentBackStackEntry!!.arguments!!
        assertEquals("Hawk", args.getString("title"))
        // The sound key is a separate argument from the display title: "hawk" for the title
        // "Hawk".
        assertEquals("hawk", args.getString("soundKey"))
        assertEquals(2, args.getInt("position"))
    }

    @Test
    fun lockedSoundShowsRewardedAdThenOpensUnlocked() {
        val activity = startDashboard()
        // Storing a rewarded unit lets the ad request go ahead; without one, as in
        // lockedSoundWithoutAdStaysLockedAndBlocksBackMeanwhile, no ad arrives.
        prefs.edit().putString("dashReward", "reward-unit").commit()
        item(activity, 1).performClick() // Electric, locked
        // The loading overlay appears on the click itself, before any looper time passes.
        assertEquals(View.VISIBLE, view<View>(activity, R.id.adLoading).visibility)
        // Five seconds covers the ad loading, showing and granting its reward before navigation.
        idle(5)

        assertEquals(R.id.alarmSettingFragment, destination(activity))
        val args = activity.navController!!.currentBackStackEntry!!.arguments!!
        assertEquals("Electric", args.getString("title"))
        assertEquals(1, args.getInt("position"))
        // The default of true means this passes only if false was actually written for sound 1.
        assertFalse(prefs.getBoolean("premium_status_1", true))
        // The unlock also reaches the view model's list, not only the stored flag.
        assertFalse(dataViewModel(activity).dashboardData.value!![1].isPremium)
    }

    @Test
    fun soundAfterAdRowMapsToItsOwnPosition() {
        val activity = startDashboard()
        prefs.edit().putString("dashReward", "reward-unit").commit()
        item(activity, 4).performClick() // Dog: adapter row 4, sound 3
        idle(5)

        val args = activity.navController!!.currentBackStackEntry!!.arguments!!
        assertEquals("Dog", args.getString("title"))
        // The position passed is the sound index 3, not adapter row 4: the ad row above it is
        // subtracted.
        assertEquals(3, args.getInt("position"))
        assertFalse(prefs.getBoolean("premium_status_3", true))
        // Sound 4 (Laughing, adapter row 5) stays locked. It would have been cleared if the
        // adapter position 4 had been used as the sound index.
        assertTrue(prefs.getBoolean("premium_status_4", true))
        val sounds = dataViewModel(activity).dashboardData.value!!
        assertFalse(sounds[3].isPremium)
        // Electric, sound 1, is still locked, so only the tapped sound is unlocked.
        assertTrue(sounds[1].isPremium)

        // Back on the dashboard the unlocked sound shows without its lock, the ad row in place.
        activity.navController!!.popBackStack()
        idle(1)
        assertEquals(listOf("Siren", "Electric", "Hawk", "ads", "Dog", "Laughing", "Gear"), titles(activity))
        // Adapter row 4 is still Dog after the rebind, now without its badge.
        assertEquals(View.GONE, item(activity, 4).findViewById<View>(R.id.premiumItem).visibility)
    }

    @Test
    fun loadMoreAddsTheNextSounds() {
        val activity = startDashboard()
        view<View>(activity, R.id.loadMoreSounds).performClick()

        // awaitRows is needed because the longer list is diffed off the main thread before it
        // reaches the adapter.
        val titles = awaitRows(activity, 13)
        assertEquals(13, titles.size)
        // Rows 8 to 12 are new sounds. Row 7 is Funny Baby, the seventh sound, which the ad row
        // pushed off the first page.
        assertEquals(listOf("Bell", "Ambulance", "Gear 2", "Guinea Fowl", "Alarm 2"), titles.subList(8, 13))
        // Appending a page adds no second ad row.
        assertEquals(1, titles.count { it == "ads" })
    }

    @Test
    fun activateWithPermissionCountsDownThenOpensActivatedScreen() {
        // With the permission already granted, activation goes straight to the countdown with no
        // rationale dialog.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = startDashboard()
        view<View>(activity, R.id.activate).performClick()

        // The buttons swap as soon as the click happens, before the countdown has run.
        assertEquals(View.VISIBLE, view<View>(activity, R.id.deActivate).visibility)
        assertEquals(View.INVISIBLE, view<View>(activity, R.id.activate).visibility)
        assertEquals(app.getString(R.string.tap_to_deactivate), view<TextView>(activity, R.id.activateText).text.toString())
        val timer = ShadowDialog.getLatestDialog()
        assertTrue(timer.isShowing)
        val seconds = timer.findViewById<TextView>(R.id.startIcon)
        // The starting value is read rather than fixed, so the check relies only on the count
        // dropping by one per second.
        val atStart = seconds.text.toString().toInt()
        idle(2)
        assertEquals(atStart - 2, seconds.text.toString().toInt())
        // While the countdown runs, the app stays on the dashboard.
        assertEquals(R.id.dashboardFragment, destination(activity))
        // Seven seconds in total is the same span armAndReturn waits for the countdown to finish
        // and the activated screen to open.
        idle(5)
        assertFalse(timer.isShowing)
        assertEquals(R.id.alarmActivatedFragment, destination(activity))
    }

    @Test
    fun activateWithPermissionDeniedShowsRationaleThenSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = startDashboard()
        // A rationale flag of true makes the click show the app's own explanation dialog first.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        view<View>(activity, R.id.activate).performClick()
        idle(1)

        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.notification_permission_required), alertTitle(rationale))
        // A denied permission leaves the alarm unarmed, with the activate button still showing.
        assertEquals(View.VISIBLE, view<View>(activity, R.id.activate).visibility)
        assertEquals(R.id.dashboardFragment, destination(activity))

        // "Grant" asks again; the host denies it for good, which sends the user to the app's settings.
        val atStart = shadowOf(activity).lastRequestedPermission
        // Turning the rationale flag off makes the next denial look permanent, which selects the
        // settings dialog instead of the rationale.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false)
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(1)
        val request = shadowOf(activity).lastRequestedPermission
        // A different request object proves the positive button sent a new permission request
        // rather than the launch-time one.
        assertNotSame(atStart, request)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.enable_notification_permission), alertTitle(settings))
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(1)
        val lastStarted = shadowOf(activity).nextStartedActivity // the latest one
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, lastStarted.action)
        // The settings screen opens on this app's own details page through a package: URI.
        assertEquals("package:" + app.packageName, lastStarted.dataString)
        assertEquals(View.VISIBLE, view<View>(activity, R.id.activate).visibility)
    }

    @Test
    fun deactivateStopsServiceAndResetsButtons() {
        val activity = armAndReturn().first
        val switch = view<SwitchCompat>(activity, R.id.pocketSwitch)
        // Pocket mode is turned on before deactivating, so the test can see that deactivation
        // resets it.
        switch.performClick()
        assertTrue(prefs.getBoolean("pocketMode", false))
        view<View>(activity, R.id.deActivate).performClick()
        idle(1)

        // Deactivation asks for AlarmService to be stopped; Robolectric records the stop request
        // rather than destroying the service.
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(View.VISIBLE, view<View>(activity, R.id.activate).visibility)
        assertEquals(View.INVISIBLE, view<View>(activity, R.id.deActivate).visibility)
        assertEquals(app.getString(R.string.tap_to_activate), view<TextView>(activity, R.id.activateText).text.toString())
        assertEquals(app.getString(R.string.alarm_deactivated), ShadowToast.getTextOfLatestToast())
        assertFalse(switch.isChecked)
        // The default of true makes this pass only if deactivation actually wrote false.
        assertFalse(prefs.getBoolean("pocketMode", true))
    }

    @Test
    fun serviceStoppingOnItsOwnResetsTheButtons() {
        val (activity, service) = armAndReturn()
        // Destroying the service directly, without the dashboard's button, checks that the
        // dashboard still resets when the service ends on its own.
        service.destroy()
        idle(1)

        assertEquals(View.VISIBLE, view<View>(activity, R.id.activate).visibility)
        assertEquals(View.INVISIBLE, view<View>(activity, R.id.deActivate).visibility)
        assertEquals(app.getString(R.string.tap_to_activate), view<TextView>(activity, R.id.activateText).text.toString())
    }

    @Test
    fun pocketSwitchStoresItsValueAndStaysOffOffline() {
        val activity = startDashboard()
        val switch = view<SwitchCompat>(activity, R.id.pocketSwitch)
        switch.performClick()
        assertTrue(switch.isChecked)
        assertTrue(prefs.getBoolean("pocketMode", false))
        switch.performClick()
        assertFalse(switch.isChecked)
        assertFalse(prefs.getBoolean("pocketMode", true))

        // Offline, turning it off is stored, and turning it on is refused.
        switch.performClick()
        setOnline(false)
        switch.performClick()
        assertFalse(switch.isChecked)
        assertFalse(prefs.getBoolean("pocketMode", true))
        // Offline, an attempt to turn it on leaves the switch unchecked and shows the no-internet
        // toast.
        switch.performClick()
        assertFalse(switch.isChecked)
        assertFalse(prefs.getBoolean("pocketMode", false))
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backShowsExitDialogAndYesFinishes() {
        val activity = startDashboard()
        // Back goes through the dispatcher, so the fragment's registered callback handles it and
        // shows the exit dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // No closes the dialog without finishing the activity.
        dialog.findViewById<View>(R.id.buttonNo).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        // The latest dialog is a new exit dialog from the second back press, and its Yes finishes
        // the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonYes).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lockedSoundWithoutAdStaysLockedAndBlocksBackMeanwhile() {
        val activity = startDashboard()
        item(activity, 1).performClick() // Electric; no rewarded unit configured, so no ad comes
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        // Null means no dialog has been shown at all in this test, so the back press during the ad
        // wait was swallowed.
        assertNull(ShadowDialog.getLatestDialog())

        // Sixteen seconds lets the wait for the never-arriving ad run out.
        idle(16)
        assertEquals(app.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.dashboardFragment, destination(activity))
        assertEquals(View.GONE, view<View>(activity, R.id.adLoading).visibility)
        // The default of true means the sound's flag is either still true or was never written;
        // either way it stays locked.
        assertTrue(prefs.getBoolean("premium_status_1", true))
        assertEquals(View.VISIBLE, item(activity, 1).findViewById<View>(R.id.premiumItem).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        // Once the wait ends, back shows the exit dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun loadMoreBehindRewardPopupAddsSoundsAfterTheAd() {
        // These values are stored before launch, so the dashboard reads them when it starts and
        // puts load-more behind a reward popup.
        prefs.edit().putInt("dbLoadMoreSoundAd", 2).putString("dashReward", "reward-unit").commit()
        val activity = startDashboard()
        view<View>(activity, R.id.loadMoreSounds).performClick()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        // While the popup is open the list still has its first seven rows.
        assertEquals(7, titles(activity).size)

        // Watch closes the popup and runs the rewarded ad; the rows are added only after its
        // reward.
        popup.findViewById<View>(R.id.watchButton).performClick()
        assertFalse(popup.isShowing)
        idle(2)
        assertEquals(13, awaitRows(activity, 13).size)
    }

    @Test
    fun pocketSwitchBehindRewardedAd() {
        // Stored before launch, this value puts the pocket switch behind a rewarded ad and shows a
        // badge on it.
        prefs.edit().putInt("dbRewardPocketSwitchAd", 1).commit()
        val activity = startDashboard()
        val switch = view<SwitchCompat>(activity, R.id.pocketSwitch)
        val badge = view<View>(activity, R.id.premiumItem)
        assertEquals(View.VISIBLE, badge.visibility)

        // No rewarded unit: the ad never comes and the switch goes back off.
        switch.performClick()
        // Sixteen seconds lets the ad wait time out with no unit configured.
        idle(16)
        assertFalse(switch.isChecked)
        assertFalse(prefs.getBoolean("pocketMode", true))
        assertEquals(View.VISIBLE, badge.visibility)

        prefs.edit().putString("dashReward", "reward-unit").commit()
        switch.performClick()
        // With a unit configured, five seconds covers the ad and its reward, after which the
        // switch turns on and its badge goes away.
        idle(5)
        assertTrue(switch.isChecked)
        assertTrue(prefs.getBoolean("pocketMode", false))
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun paidUserHasNoAdRowLocksOrShift() {
        prefs.edit().putBoolean("app_purchased", true).commit()
        val activity = startDashboard()
        // Without the ad row, the seventh row is the seventh sound, Funny Baby.
        assertEquals(listOf("Siren", "Electric", "Hawk", "Dog", "Laughing", "Gear", "Funny Baby"), titles(activity))
        assertEquals(View.GONE, item(activity, 1).findViewById<View>(R.id.premiumItem).visibility)
        // The premium entry point is hidden for a purchased app.
        assertEquals(View.GONE, view<View>(activity, R.id.premium).visibility)

        item(activity, 4).performClick() // Laughing
        idle(2)
        val args = activity.navController!!.currentBackStackEntry!!.arguments!!
        assertEquals("Laughing", args.getString("title"))
        // Position 4 equals the adapter row because there is no ad row to subtract.
        assertEquals(4, args.getInt("position"))
    }

    @Test
    fun firstSettingTapGoesThroughPremiumOnceWhenSplashAsksForIt() {
        // Both values are read at launch and make the first setting tap take the premium screen
        // first.
        prefs.edit().putInt("premFirstSplashVar", 5).putBoolean("firstTimePremium", true).commit()
        val activity = startDashboard()
        view<View>(activity, R.id.setting).performClick()
        idle(2)
        assertEquals(R.id.premiumFragment, destination(activity))
        // The ACTION argument records the tap that was held back, and the premium screen replays
        // it on close.
        assertEquals("setting", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("ACTION"))

        idle(4) // the premium close button shows after 3 s; closing replays "setting"
        view<View>(activity, R.id.close).performClick()
        idle(2)
        assertEquals(R.id.settingFragment, destination(activity))

        activity.navController!!.popBackStack()
        idle(1)
        // A different control, tapped after coming back, goes straight to its own screen, so the
        // premium detour is not taken a second time.
        view<View>(activity, R.id.htu).performClick()
        idle(2)
        assertEquals(R.id.howToUseFragment, destination(activity))
    }

    @Test
    fun premiumRewardUnlocksTheShownSoundsOnly() {
        prefs.edit().putString("dashReward", "reward-unit").commit()
        val activity = startDashboard()
        view<View>(activity, R.id.loadMoreSounds).performClick()
        // Twelve sounds are now shown, indices 0 to 11.
        assertEquals(13, awaitRows(activity, 13).size) // sounds 0..11 and the ad row
        view<View>(activity, R.id.premium).performClick()
        idle(1)
        assertEquals(R.id.premiumFragment, destination(activity))

        // The reward from the premium screen returns to the dashboard and unlocks sounds in one
        // step.
        view<View>(activity, R.id.watchAd).performClick()
        idle(5)
        assertEquals(R.id.dashboardFragment, destination(activity))
        // Each of these locked sound indices within the shown range 0 to 11 has false written.
        for (sound in listOf(1, 3, 5, 8, 10)) assertFalse(prefs.getBoolean("premium_status_$sound", true))
        // The default of false means true must be stored: sound 12 was not loaded, so it was not
        // unlocked.
        assertTrue(prefs.getBoolean("premium_status_12", false)) // "Alarm", not shown yet
        val sounds = dataViewModel(activity).dashboardData.value!!
        assertFalse(sounds[10].isPremium)
        assertTrue(sounds[12].isPremium)
    }

    @Test
    fun startSubscribesToTopicAndAsksForNotificationPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = startDashboard()
        // Launching the dashboard subscribes to the topic named by the fcm_topic string.
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains(app.getString(R.string.fcm_topic)))
        // A denied permission at launch leads the app to request it on its own.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    /** Arms the alarm, lets the activated screen start the service from its intent, and comes back. */
    private fun armAndReturn(): Pair<MainActivity, ServiceController<AlarmService>> {
        // The permission is granted so the activate click goes straight into the countdown.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = startDashboard()
        view<View>(activity, R.id.activate).performClick()
        // Seven seconds is enough for the countdown to finish and the activated screen to open.
        idle(7)
        assertEquals(R.id.alarmActivatedFragment, destination(activity))
        // Robolectric records started services instead of running them, so the service is built
        // from the intent the app sent.
        val started = shadowOf(app).nextStartedService
        assertEquals(AlarmService::class.java.name, started.component!!.className)
        // create and then startCommand with flags 0 and start id 1 run the same lifecycle Android
        // would.
        val service = Robolectric.buildService(AlarmService::class.java, started).create().startCommand(0, 1)
        view<View>(activity, R.id.back).performClick()
        idle(1)
        // Returning from the activated screen must land on the dashboard, still showing the armed
        // state.
        assertEquals(R.id.dashboardFragment, destination(activity))
        assertEquals(View.VISIBLE, view<View>(activity, R.id.deActivate).visibility)
        assertEquals(View.INVISIBLE, view<View>(activity, R.id.activate).visibility)
        return activity to service
    }

    private fun alertTitle(dialog: AlertDialog) =
        dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /**
     * Advances the main looper's clock by whole seconds, running every task that falls due in that
     * span.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun startDashboard(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Up to fifteen one-second steps for the launch to reach the dashboard; once it is there,
        // the remaining iterations do not idle.
        for (second in 1..15) if (destination(activity) != R.id.dashboardFragment) idle(1)
        assertEquals(R.id.dashboardFragment, destination(activity))
        return activity
    }

    private fun destination(activity: MainActivity) = activity.navController!!.currentDestination!!.id

    /**
     * The caller picks the view type; a wrong type fails with a cast error at the point of use.
     */
    private fun <T : View> view(activity: MainActivity, id: Int): T = activity.findViewById(id)

    private fun recycler(activity: MainActivity) = view<RecyclerView>(activity, R.id.recyclerView)

    private fun titles(activity: MainActivity) =
        (recycler(activity).adapter as DashboardAdapter).getList().map { it.title }

    /** ListAdapter diffs a changed list on its own thread, then posts the result to the main looper. */
    private fun awaitRows(activity: MainActivity, count: Int): List<String> {
        // A real wall-clock deadline is used because the diff runs on a background thread that
        // looper idling does not wait for.
        val deadline = System.nanoTime() + Duration.ofSeconds(5).toNanos()
        // Each idle runs any diff result already posted to the main looper, until the row count
        // matches or five seconds pass.
        while (titles(activity).size != count && System.nanoTime() < deadline) shadowOf(Looper.getMainLooper()).idle()
        return titles(activity)
    }

    private fun item(activity: MainActivity, position: Int): View =
        recycler(activity).findViewHolderForAdapterPosition(position)!!.itemView

    private fun background(item: View) =
        shadowOf(item.findViewById<View>(R.id.listLayout).background as BitmapDrawable).createdFromResId

    private fun dataViewModel(activity: MainActivity) = ViewModelProvider(activity)[DataViewModel::class.java]

    private fun setOnline(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        // Capabilities with no transport count as offline; Wi-Fi is added only for online.
        if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Robolectric's connectivity service is given the capabilities for its current active
        // network, which is what online checks read.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }
}
