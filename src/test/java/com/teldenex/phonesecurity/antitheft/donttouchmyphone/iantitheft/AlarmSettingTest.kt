/*
 * Drives MainActivity under Robolectric through the alarm-setting screen: picking a sound from the
 * dashboard grid or the screen's own list, previewing it, toggling options and applying them to
 * the alarm_settings preferences. Every MediaPlayer the app creates is recorded, so tests can see
 * which sound is playing and whether replaced players were released. Helpers reach the screen
 * either by tapping the dashboard or by navigating with the dashboard's own action. Here idle
 * advances the main looper in whole seconds.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppPreferences
import app.navigation.NavigationHelper
import app.ads.InterstitialState
import app.ads.RewardedState
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm.adapter.AlarmAdapter
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import timing.AdTimestamp
import java.time.Duration

/** The alarm-setting screen, its back dialog and the volume-key relay. */
@RunWith(RobolectricTestRunner::class)
class AlarmSettingTest {
    /**
     * A fresh list per test, because JUnit makes a new instance of the class for each test.
     * Players are kept in creation order, which dropLast(1) relies on.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun reset() {
        AppPreferences.instance = null
        NavigationHelper.fromSplash = false
        DashboardFragment.currentItemCount = 7
        AdTimestamp.lastAdTime = 0
        InterstitialState.interstitialAd = null; InterstitialState.isShowing = false; InterstitialState.splashShown = false; InterstitialState.loadStatus = 0
        RewardedState.rewardedAd = null; RewardedState.isRewardEarned = false; RewardedState.isShowing = false; RewardedState.isAdRequested = false; InterstitialState.callCount = 1
        // Every raw sound prepares; each player the app makes is kept to see which one plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    @Test
    fun tappedSoundPreviewsSwitchesAndApplyStoresEachSetting() {
        val activity = dashboard()
        val grid = screen(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out at 1080 by 1920 creates the view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        layOut(grid)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(1)
        assertEquals(R.id.alarmSettingFragment, destination(activity))
        assertEquals(activity.getString(R.string.siren), view<TextView>(activity, R.id.appbarTitle).text)
        val list = view<RecyclerView>(activity, R.id.recyclerView)
        val items = (list.adapter as AlarmAdapter).currentList
        // Only the tapped sound, at position 0, is selected.
        assertEquals(listOf(0), items.indices.filter { items[it].isSelected })

        // Each click on play toggles the preview: on, off, then on again before the switch.
        click(activity, R.id.play)
        assertEquals(listOf(R.raw.sound_police), playing())
        click(activity, R.id.play)
        assertEquals(emptyList<Int>(), playing())
        click(activity, R.id.play)
        // Another free sound switches the title, the selection and the running preview.
        layOut(list)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle(1)
        assertEquals(activity.getString(R.string.hawk), view<TextView>(activity, R.id.appbarTitle).text)
        assertEquals(listOf(2), items.indices.filter { items[it].isSelected })
        assertEquals(listOf(R.raw.hawk), playing())
        // Each replaced preview player is released.
        assertTrue(players.dropLast(1).all { shadowOf(it).state == ShadowMediaPlayer.State.END })
        click(activity, R.id.play)
        assertEquals(emptyList<Int>(), playing())

        // These three switches start on, so one click each turns them off; the stored values read
        // false against a default of true.
        click(activity, R.id.flashIcon)
        click(activity, R.id.vibrateIcon)
        click(activity, R.id.soundIcon)
        // durationThree is stored below as 60.
        click(activity, R.id.durationThree)
        val seekbar = view<SeekBar>(activity, R.id.seekbar)
        // One step left on the bar is expected to lower the media stream by one, so the expected
        // level is taken before the key press.
        val volume = seekbar.progress - 1
        seekbar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals(volume, audio(activity).getStreamVolume(AudioManager.STREAM_MUSIC))
        // Apply stores every setting, shows the success toast and returns to the dashboard.
        click(activity, R.id.applySetting)
        idle(1)

        val stored = activity.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE)
        assertEquals("hawk", stored.getString("selected_sound", null))
        assertFalse(stored.getBoolean("flash_enabled", true))
        assertFalse(stored.getBoolean("vibrate_enabled", true))
        assertFalse(stored.getBoolean("sound_enabled", true))
        assertEquals(60, stored.getInt("alarm_duration", 0))
        assertEquals(volume, stored.getInt("defaultVolume", -1))
        assertEquals(activity.getString(R.string.applied_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.dashboardFragment, destination(activity))
        // Leaving the screen releases every preview player, including the last one.
        assertTrue(players.all { shadowOf(it).state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun lockedSoundPreviewsButIsAppliedOnlyAfterTheRewardedAd() {
        val activity = alarmSetting()
        val list = view<RecyclerView>(activity, R.id.recyclerView)
        layOut(list)
        // Position 1 is electric, a locked sound.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle(1)
        assertEquals(activity.getString(R.string.electric), view<TextView>(activity, R.id.appbarTitle).text)

        // No rewarded unit: apply waits for an ad that never comes, back is ignored meanwhile,
        // and nothing is stored.
        click(activity, R.id.applySetting)
        assertEquals(View.VISIBLE, view<View>(activity, R.id.adLoading).visibility)
        idle(1)
        activity.onBackPressedDispatcher.onBackPressed()
        assertNull(ShadowDialog.getLatestDialog())
        // By now 18 s have passed since the tap (1 in click, 1, then 16), and the try-again toast
        // has appeared.
        idle(16)
        assertEquals(activity.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast())
        val stored = activity.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE)
        assertFalse(stored.contains("selected_sound"))
        assertEquals(R.id.alarmSettingFragment, destination(activity))

        // With a rewarded unit the ad loads, the reward is earned, the sound is stored and unlocked.
        appPrefs(activity).edit().putString("dashReward", "reward-unit").commit()
        click(activity, R.id.applySetting)
        idle(1)
        assertEquals("electric_sound", stored.getString("selected_sound", null))
        // The default of true passed here shows the key was written as false.
        assertFalse(appPrefs(activity).getBoolean("premium_status_1", true))
        assertEquals(R.id.dashboardFragment, destination(activity))
    }

    @Test
    fun volumeKeysMoveTheSeekBarAndTheMediaVolume() {
        val activity = alarmSetting()
        // 5, set in dashboard().
        val start = audio(activity).getStreamVolume(AudioManager.STREAM_MUSIC)
        press(activity, KeyEvent.KEYCODE_VOLUME_UP)
        // Up takes 5 to 6 on the stream, the bar and the fade bar alike.
        assertEquals(start + 1, audio(activity).getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(start + 1, view<SeekBar>(activity, R.id.seekbar).progress)
        assertEquals(start + 1, view<SeekBar>(activity, R.id.seekbarFade).progress)
        press(activity, KeyEvent.KEYCODE_VOLUME_DOWN)
        press(activity, KeyEvent.KEYCODE_VOLUME_DOWN)
        // Two downs take 6 to 4, that is start - 1.
        assertEquals(start - 1, audio(activity).getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(start - 1, view<SeekBar>(activity, R.id.seekbar).progress)

        // Apply stores the level that the keys set on the bar.
        click(activity, R.id.applySetting)
        val stored = activity.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE)
        // The stored level equals the bar's value of 4 that the keys set.
        assertEquals(start - 1, stored.getInt("defaultVolume", -1))
        // On the armed-alarm screen the keys are consumed by the activity.
        activity.navController!!.navigate(R.id.action_dashboardFragment_to_alarmActivatedFragment)
        idle(1)
        assertEquals(R.id.alarmActivatedFragment, destination(activity))
        // True from both onKeyDown and onKeyUp means the activity consumed both events on this
        // screen.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)))
    }

    @Test
    fun backAsksFirstRateUsRatesAndYesReturnsToTheDashboard() {
        val activity = alarmSetting()
        // The screen's back button opens the first dialog; the system back below opens a second,
        // separate one.
        click(activity, R.id.back)
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first.isShowing)
        // Rate Us opens the star rating dialog; its Later closes only that dialog.
        first.findViewById<View>(R.id.btnRate).performClick()
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating !== first && rating.isShowing && rating.findViewById<View>(R.id.star1) != null)
        rating.findViewById<View>(R.id.btnLater).performClick()
        idle(1)
        assertFalse(rating.isShowing)
        assertFalse(activity.isFinishing)
        assertTrue(first.isShowing)
        // No closes the dialog and leaves the screen open.
        first.findViewById<View>(R.id.buttonNo).performClick()
        idle(1)
        assertFalse(first.isShowing)
        assertEquals(R.id.alarmSettingFragment, destination(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        val second = ShadowDialog.getLatestDialog()
        assertTrue(second !== first && second.isShowing)
        // Yes on the second dialog returns to the dashboard.
        second.findViewById<View>(R.id.buttonYes).performClick()
        idle(1)
        assertFalse(second.isShowing)
        assertEquals(R.id.dashboardFragment, destination(activity))
    }

    /**
     * Advances in whole seconds, so click and press each wait a full second per step.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** First run with default prefs: the splash routes on to the dashboard by itself. */
    private fun dashboard(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The device's media volume, which the screen's seek bar starts from.
        audio(activity).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        // Ten seconds let the splash route on with default prefs.
        idle(10)
        assertEquals(R.id.dashboardFragment, destination(activity))
        return activity
    }

    /** The dashboard's own action to the screen, for the siren sound at position 0. */
    private fun alarmSetting(): MainActivity {
        val activity = dashboard()
        // These match what tapping position 0 passes: the siren title and key, its icon, its raw
        // sound and the position.
        activity.navController!!.navigate(
            DashboardFragmentDirections.actionDashboardFragmentToAlarmSettingFragment(
                activity.getString(R.string.siren), "siren", R.drawable.ic_alarm, R.raw.sound_police, 0
            )
        )
        idle(1)
        assertEquals(R.id.alarmSettingFragment, destination(activity))
        return activity
    }

    private fun destination(activity: MainActivity) = activity.navController!!.currentDestination!!.id

    private fun screen(activity: MainActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * The view class is inferred at each call, and a mismatched class throws ClassCastException at
     * the caller.
     */
    private fun <T : View> view(activity: MainActivity, id: Int): T = screen(activity).requireView().findViewById(id)

    private fun click(activity: MainActivity, id: Int) {
        view<View>(activity, id).performClick()
        idle(1)
    }

    private fun layOut(list: RecyclerView) {
        // Exact 1080 by 1920 specs give the list a fixed size, so layout binds the visible
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun press(activity: MainActivity, key: Int) {
        // Down and up go as separate events with a second between them, as a real key press
        // arrives.
        activity.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
        idle(1)
        activity.onKeyUp(key, KeyEvent(KeyEvent.ACTION_UP, key))
        idle(1)
    }

    /**
     * sourceResId is the raw resource each playing player was created from.
     */
    private fun playing() = players.filter { it.isPlaying }.map { shadowOf(it).sourceResId }

    private fun audio(activity: MainActivity) = activity.getSystemService(AudioManager::class.java)

    /**
     * Mode 0 is MODE_PRIVATE. The file is named after R.string.app_name, the file that holds
     * dashReward and premium_status_1.
     */
    private fun appPrefs(activity: MainActivity) = activity.getSharedPreferences(activity.getString(R.string.app_name), 0)
}
