/*
 * Opens MainActivity under Robolectric, lets the first-run splash route to the dashboard, taps the
 * settings toolbar button and then drives the settings list by adapter position. Helpers lay the
 * RecyclerView out at a fixed size so rows have view holders, then click rows. Results are read
 * back from two SharedPreferences files, the shadow CameraManager torch state, the shadow
 * Vibrator, started intents and shown dialogs. Time moves only when the paused main looper is
 * idled, so delays in the code under test are checked at exact millisecond steps. Each test first
 * resets AppPreferences.instance and NavigationHelper.fromSplash, because Robolectric does not
 * reset static state between tests.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppPreferences
import app.navigation.NavigationHelper
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting.SettingFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Settings, reached from the dashboard's settings toolbar button. List rows: 0 flash
 * header, 1 defaults, 2 disco, 3 vibration header, 4 defaults, 5 strong, 6 about header,
 * 7 language, 8 rate us, 9 share, 10 feedback, 11 privacy, 12 more apps.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * These are getters, not stored values, so each read goes to the current test's application
     * and its services.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val cameraManager get() = app.getSystemService(CameraManager::class.java)
    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))
    /**
     * alarm_settings receives the mode keys (flash_mode, vibration_mode); SettingsPrefs receives
     * the chosen option, which the list reads to set its radio images.
     */
    private val alarm get() = app.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE)
    private val settingsPrefs get() = app.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE)
    /**
     * openSettings sets this, and destination, current and the intent checks read it, so every
     * test must call openSettings first.
     */
    private lateinit var activity: MainActivity

    @Before
    fun reset() {
        // Clears the singleton left by an earlier test so it is not reused with another
        // application.
        AppPreferences.instance = null
        // Put back to false so a value set during an earlier test's launch does not carry over.
        NavigationHelper.fromSplash = false
    }

    @Test
    fun listShowsTheStoredOptionsAndTheToolbarAndLanguageNavigate() {
        // commit writes at once, so the disco and strong_mode options are stored before the
        // activity starts and reads them.
        settingsPrefs.edit().putString("flash_option", "disco").putString("vibrate_option", "strong_mode").commit()
        val settings = openSettings()

        assertEquals(13, list(settings).adapter!!.itemCount)
        // Rows 1, 2, 4 and 5 are the radio rows; the stored options select disco (2) and strong
        // (5), so both defaults rows read as off.
        assertEquals(listOf(false, true, false, true), listOf(1, 2, 4, 5).map { radioOn(settings, it) })
        // Rate us is an action row, so its radio view is hidden.
        assertEquals(View.GONE, row(settings, 8).findViewById<View>(R.id.radioButton).visibility)

        // Row 7 leads to the language screen; after popping back, the 500 ms idle lets settings
        // become the primary fragment again before current() looks it up.
        tap(settings, 7)
        assertEquals(R.id.languageFragment, destination())
        activity.navController!!.popBackStack()
        idle(500)
        // htuButton and premiumButton live on the settings view itself, and each one is tested
        // from a fresh return to settings.
        current().requireView().findViewById<View>(R.id.htuButton).performClick()
        idle(500)
        assertEquals(R.id.howToUseFragment, destination())
        activity.navController!!.popBackStack()
        idle(500)
        current().requireView().findViewById<View>(R.id.premiumButton).performClick()
        idle(500)
        assertEquals(R.id.premiumFragment, destination())
    }

    @Test
    fun discoStoresItAndBlinksTheTorch_leavingStopsIt() {
        // Camera 0 with a flash has to exist before the activity starts so the settings screen has
        // a torch to drive.
        addFlashCamera()
        val settings = openSettings()

        tap(settings, 2)
        assertEquals("flash_disco", alarm.getString("flash_mode", null))
        assertEquals("disco", settingsPrefs.getString("flash_option", null))
        assertEquals(listOf(false, true), listOf(1, 2).map { radioOn(settings, it) })
        // A disco tap turns the torch on at once, and it then toggles every 200 ms, so four steps
        // read off, on, off, on.
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        val blinks = (1..4).map { idle(200); shadowOf(cameraManager).getTorchMode("0") }
        assertEquals(listOf(false, true, false, true), blinks)

        // After leaving, the torch is off, and five more 200 ms steps show that no blink keeps
        // running.
        leave(settings)
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
        val after = (1..5).map { idle(200); shadowOf(cameraManager).getTorchMode("0") }
        assertEquals(listOf(false, false, false, false, false), after)
    }

    @Test
    fun defaultFlashStoresItAndLightsTheTorchOnce_alsoAfterDisco() {
        addFlashCamera()
        val settings = openSettings()

        // The default flash turns on after a delay: it is still off right after the tap, on by 100
        // ms and still on a second later, with no blinking.
        tap(settings, 1)
        assertEquals("flash_default", alarm.getString("flash_mode", null))
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
        idle(100)
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        idle(1000)
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))

        // From disco back to defaults: the blinking stops and the torch stays on.
        tap(settings, 2)
        // One 200 ms step lets disco blink once before defaults is chosen.
        idle(200)
        tap(settings, 1)
        assertEquals("flash_default", alarm.getString("flash_mode", null))
        // All five 200 ms steps read on, so the disco toggling stopped when defaults was chosen.
        val steady = (1..5).map { idle(200); shadowOf(cameraManager).getTorchMode("0") }
        assertEquals(List(5) { true }, steady)

        leave(settings)
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
    }

    @Test
    fun withoutAFlashTheFlashOptionsChangeNothing() {
        // No camera is added, so there is no flash; neither flash tap writes flash_mode, even
        // after a second of idling.
        val settings = openSettings()

        tap(settings, 2)
        tap(settings, 1)
        idle(1000)
        assertNull(alarm.getString("flash_mode", null))
    }

    @Test
    fun vibrationModesStoreAndVibrate_leavingCancels() {
        addFlashCamera()
        val settings = openSettings()

        // Strong mode stores both keys and vibrates the pattern 0, 500, 200, 500, 200, 500: no
        // delay, then three 500 ms pulses with 200 ms gaps.
        tap(settings, 5)
        assertEquals("vibration_strong", alarm.getString("vibration_mode", null))
        assertEquals("strong_mode", settingsPrefs.getString("vibrate_option", null))
        assertTrue(vibrator.isVibrating)
        assertArrayEquals(longArrayOf(0, 500, 200, 500, 200, 500), vibrator.pattern)

        // "defaults" at row 4 is the vibration one: the flash mode stays unwritten.
        tap(settings, 4)
        assertEquals("vibration_default", alarm.getString("vibration_mode", null))
        // The vibration defaults use one 500 ms vibration instead of a pattern.
        assertEquals(500L, vibrator.milliseconds)
        assertNull(alarm.getString("flash_mode", null))
        assertEquals(listOf(true, false), listOf(4, 5).map { radioOn(settings, it) })

        // Switching modes does not cancel; only leaving the screen does.
        assertFalse(vibrator.isCancelled)
        leave(settings)
        assertTrue(vibrator.isCancelled)
    }

    @Test
    fun ratingStarsTakeTheLowAndHighPaths() {
        val settings = openSettings()

        // Row 8 opens the rating dialog; getLatestDialog returns the dialog shown most recently.
        tap(settings, 8)
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        // Without stars the dialog stays for a choice.
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.please_select_stars), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // A tap on star 2 fills stars 1 and 2 and leaves 3 to 5 empty; submitting two stars leads
        // to the feedback email.
        dialog.findViewById<View>(R.id.star2).performClick()
        val stars = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)
            .map { shadowOf(dialog.findViewById<ImageView>(it).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.ic_star_fill, R.drawable.ic_star_fill) + List(3) { R.drawable.ic_star_unfill }, stars)
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertFalse(dialog.isShowing)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + app.getString(R.string.feedback_email), mail.dataString)

        // Four stars lead to a view intent on store_url followed by the package name.
        tap(settings, 8)
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.star4).performClick()
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(app.getString(R.string.store_url) + app.packageName, store.dataString)

        // "Later" from the settings screen only closes the dialog.
        tap(settings, 8)
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnLater).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun shareFeedbackPrivacyAndMoreAppsStartTheirIntents() {
        val settings = openSettings()

        // Share wraps an ACTION_SEND in a chooser, and the inner intent is read back from
        // EXTRA_INTENT with the typed getParcelableExtra.
        tap(settings, 9)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(app.getString(R.string.store_url) + app.packageName, share.getStringExtra(Intent.EXTRA_TEXT))

        // Feedback starts the same mailto intent as a low rating.
        tap(settings, 10)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + app.getString(R.string.feedback_email), mail.dataString)

        // Privacy and more apps each start a view intent on the URL in their string resource.
        tap(settings, 11)
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(activity).nextStartedActivity.dataString)
        tap(settings, 12)
        assertEquals(app.getString(R.string.more_apps_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task due by then; the
     * timing checks depend on these exact steps.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the NavController's current destination id; it throws if openSettings has not run or
     * the controller is null.
     */
    private fun destination() = activity.navController!!.currentDestination!!.id

    /**
     * Finds the nav host by its container id and takes the primary navigation fragment of its
     * child manager; the cast fails if the current screen is not settings.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as SettingFragment

    private fun addFlashCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", characteristics)
        // Turning the torch off first records a known off state for camera 0 before any tap.
        cameraManager.setTorchMode("0", false)
    }

    /** First run: splash → dashboard, then the dashboard's settings toolbar button. */
    private fun openSettings(): SettingFragment {
        // setup() runs the activity up to resumed, and the ten second idle lets the first-run
        // splash timers route to the dashboard.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(10_000)
        assertEquals(R.id.dashboardFragment, destination())
        activity.findViewById<View>(R.id.setting).performClick()
        idle(500)
        assertEquals(R.id.settingFragment, destination())
        // Clears intents started during launch; nextStartedActivity takes intents off this queue
        // one at a time, so later checks see only intents from their own taps.
        shadowOf(activity).clearNextStartedActivities()
        return current()
    }

    /** The toolbar's back button: back through the (offline) interstitial, then pop. */
    private fun leave(settings: SettingFragment) {
        settings.requireView().findViewById<View>(R.id.backButton).performClick()
        // idle() runs the tasks due now without moving the clock, which is enough for the pop to
        // reach the dashboard.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dashboardFragment, destination())
    }

    private fun list(settings: SettingFragment): RecyclerView {
        val list = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A tall fixed size lets rows up to the last position used be bound without scrolling, so
        // findViewHolderForAdapterPosition finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * The !! fails the test if no view holder is bound at pos after layout.
     */
    private fun row(settings: SettingFragment, pos: Int) = list(settings).findViewHolderForAdapterPosition(pos)!!.itemView

    private fun tap(settings: SettingFragment, pos: Int) {
        // Runs the queued tasks after the click so the tap's immediate effects are visible;
        // delayed work still needs idle(ms).
        row(settings, pos).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A row counts as selected only when its radio image was created from ic_radio_on.
     */
    private fun radioOn(settings: SettingFragment, pos: Int) =
        shadowOf(row(settings, pos).findViewById<ImageView>(R.id.radioButton).drawable).createdFromResId == R.drawable.ic_radio_on
}
