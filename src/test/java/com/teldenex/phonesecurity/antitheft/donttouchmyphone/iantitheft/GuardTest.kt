/*
 * Robolectric tests that arm the alarm from the dashboard, build AlarmService from the start
 * intent the activated screen sends, and then feed it accelerometer events. They check the
 * foreground notification, broadcasts, media player, stream volume, vibration, torch and the
 * screen the activity shows. arm writes the alarm_settings preferences first, steps through the
 * dashboard countdown, and registers a camera with a flash before the service's start command
 * runs. shake and idle advance the main looper clock, which the instrumented service package also
 * reads as its current time, so the first-second grace period and the alarm duration are crossed
 * by idling.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import android.Manifest
import android.app.Notification
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Looper
import android.os.VibratorManager
import android.view.View
import app.di.AppPreferences
import app.navigation.NavigationHelper
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.service.AlarmService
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * Arm from the dashboard, the guard service, the alert, turning it off. The service package is
 * instrumented so its System.currentTimeMillis follows the looper clock that idleFor advances.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.service"])
class GuardTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each MediaPlayer created during a test, filled by the create listener; JUnit makes a new
     * test instance per test, so the list starts empty each time.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun reset() {
        AppPreferences.instance = null
        AlarmService.serviceRunning = false
        AlarmService.alarmActive = false
        DashboardFragment.isDialog = false
        DashboardFragment.isDeActivated = false
        NavigationHelper.fromSplash = false
        // With the permission granted, activation never stops at a permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(SensorManager::class.java))
            .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // Gives every data source default media info, which ShadowMediaPlayer needs before it will
        // prepare and play a source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    @Test
    fun activateOnTheDashboardArmsTheGuardInTheForeground() {
        val (activity, controller) = arm()
        val service = controller.get()

        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Don't Touch My Phone: Alarm", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Tap to Deactivate", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(AlarmService.serviceRunning)
        // The service registers itself as the listener for the default accelerometer.
        assertTrue(shadowOf(sensors(service)).hasListener(service, sensors(service).getDefaultSensor(Sensor.TYPE_ACCELEROMETER)))

        // the activated screen's back control returns to the dashboard
        activity.findViewById<View>(R.id.back).performClick()
        idle()
        assertEquals(R.id.dashboardFragment, screen(activity))
    }

    @Test
    fun motionPastTheThresholdRaisesTheAlarmTheSettingsAskFor() {
        // The settings lambda runs on the alarm_settings editor before launch, choosing the Dog
        // sound and a volume of 7.
        val (activity, controller) = arm { putString("selected_sound", "Dog"); putInt("defaultVolume", 7) }
        val service = controller.get()

        // A reading of 12 on x, on top of gravity on z, sets off the alarm.
        shake(service, 12f, 0f, 9.8f)

        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "ALARM_TRIGGERED" })
        assertTrue(AlarmService.alarmActive)
        assertEquals(R.id.alertFragment, screen(activity))
        // single() also proves that exactly one player was created.
        val player = players.single()
        // The stored "Dog" selects the raw sound_dog resource.
        assertEquals(R.raw.sound_dog, shadowOf(player).sourceResId)
        assertTrue(player.isPlaying && player.isLooping)
        val audio = service.getSystemService(AudioManager::class.java)
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // the stored volume is put back while the alarm sounds
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
        // One second lets the service's volume enforcement run again after the change.
        idle(Duration.ofSeconds(1))
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(vibrator().isVibrating)
        // With no vibration setting stored, the vibration lasts 15,000 ms.
        assertEquals(15_000L, vibrator().milliseconds)
        // Camera "0" is the one arm registered with a flash, so its torch is the one turned on.
        assertTrue(shadowOf(service.cameraManager).getTorchMode("0"))
    }

    @Test
    fun turnOffStopsTheAlarmAndShowsTheDeactivatedScreen() {
        val (activity, controller) = arm()
        val service = controller.get()
        shake(service, 12f, 0f, 9.8f)
        val player = players.single()

        // The alert screen's turn-off control only asks for the service to stop.
        activity.findViewById<View>(R.id.turnOffAlert).performClick()
        idle()
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Robolectric does not destroy a service on a stop request, so the controller destroys it
        // to run onDestroy and its cleanup.
        controller.destroy()
        idle()

        assertFalse(player.isPlaying)
        assertFalse(vibrator().isVibrating)
        assertFalse(shadowOf(service.cameraManager).getTorchMode("0"))
        assertFalse(AlarmService.serviceRunning || AlarmService.alarmActive)
        // The SERVICE_STOPPED broadcast is what moves the alert screen on to the deactivated
        // screen.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "SERVICE_STOPPED" })
        assertEquals(R.id.alarmDeactivatedFragment, screen(activity))

        activity.findViewById<View>(R.id.back).performClick()
        idle()
        assertEquals(R.id.dashboardFragment, screen(activity))
    }

    @Test
    fun theNotificationAndItsDeactivateActionTurnTheAlarmOff() {
        val (_, controller) = arm()
        val service = controller.get()
        shake(service, 12f, 0f, 9.8f)
        val notification = shadowOf(service).lastForegroundNotification

        // Tapping the notification opens MainActivity with fromNotification set.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("fromNotification", false))
        val action = notification.actions.single()
        assertEquals("Deactivate", action.title.toString())
        // filterEquals ignores extras, so it shows the action targets the same activity as the
        // tap; the next line checks the extra separately.
        assertTrue(shadowOf(action.actionIntent).savedIntent.filterEquals(tap))
        assertTrue(shadowOf(action.actionIntent).savedIntent.getBooleanExtra("fromNotification", false))

        // Opening the activity from that intent alone is enough to ask the service to stop.
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        idle()
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(AlarmService.serviceRunning)
        assertEquals(R.id.alarmDeactivatedFragment, screen(opened))
        controller.destroy()
        idle()
        assertFalse(players.single().isPlaying)
        assertFalse(vibrator().isVibrating)
        assertFalse(shadowOf(service.cameraManager).getTorchMode("0"))
    }

    @Test
    fun theAlarmStopsItselfAfterItsDuration() {
        // The duration is set to 5 so it falls between the 4- and 6-second checks below.
        val (activity, controller) = arm { putInt("alarm_duration", 5) }
        val service = controller.get()
        shake(service, 12f, 0f, 9.8f)

        // shake already idled before the event, so these seconds are counted from the moment the
        // alarm went off.
        idle(Duration.ofSeconds(4))
        assertFalse(shadowOf(service).isStoppedBySelf)
        idle(Duration.ofSeconds(2))
        assertTrue(shadowOf(service).isStoppedBySelf)

        // Android then destroys it: everything goes off and the alert screen moves on
        controller.destroy()
        idle()
        assertFalse(players.single().isPlaying)
        assertFalse(shadowOf(service.cameraManager).getTorchMode("0"))
        assertEquals(R.id.alarmDeactivatedFragment, screen(activity))
    }

    @Test
    fun smallMotionAndTheFirstSecondDoNothing() {
        val (activity, controller) = arm()
        val service = controller.get()

        // a strong reading in the first second after creation is dropped
        shadowOf(sensors(service)).sendSensorEventToListeners(event(service, 12f, 0f, 9.8f))
        idle()
        // readings at rest (gravity only) stay under the threshold
        shake(service, 0f, 0f, 9.8f)
        shake(service, 0.5f, 0.5f, 9.7f)

        assertFalse(shadowOf(app).broadcastIntents.any { it.action == "ALARM_TRIGGERED" })
        assertFalse(AlarmService.alarmActive)
        assertTrue(players.isEmpty())
        assertFalse(vibrator().isVibrating)
        // Nothing fired, so the activity stays on the activated screen.
        assertEquals(R.id.alarmActivatedFragment, screen(activity))
    }

    @Test
    fun theSettingsChooseTheEffects() {
        val (activity, controller) = arm {
            putBoolean("sound_enabled", false)
            putString("vibration_mode", "vibration_strong")
            putString("flash_mode", "flash_disco")
        }
        val service = controller.get()
        shake(service, 12f, 0f, 9.8f)

        assertEquals(R.id.alertFragment, screen(activity))
        // With sound disabled, no player is ever created, yet the alert screen still opens.
        assertTrue(players.isEmpty())
        // the pattern repeats until the alarm is turned off
        assertTrue(vibrator().isVibrating)
        // A repeat index of 1 restarts the pattern from its second entry, so it keeps going.
        assertEquals(1, vibrator().repeat)
        // the disco flash switches the torch on and off
        val torch = shadowOf(service.cameraManager)
        val first = torch.getTorchMode("0")
        // 200 ms later the torch state has flipped, one way or the other.
        idle(Duration.ofMillis(200))
        assertEquals(!first, torch.getTorchMode("0"))
    }

    private fun arm(settings: SharedPreferences.Editor.() -> Unit = {}): Pair<MainActivity, ServiceController<AlarmService>> {
        // Committed before the activity launches, so the service reads these settings when it
        // starts.
        app.getSharedPreferences("alarm_settings", 0).edit().apply(settings).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ten seconds of looper time lets the launch reach the dashboard.
        idle(Duration.ofSeconds(10))
        assertEquals(R.id.dashboardFragment, screen(activity))
        activity.findViewById<View>(R.id.activate).performClick()
        idle(Duration.ofSeconds(7))
        assertEquals(R.id.alarmActivatedFragment, screen(activity))

        val started = shadowOf(app).nextStartedService
        assertEquals(AlarmService::class.java.name, started.component!!.className)
        // The null check proves exactly one service start was sent.
        assertNull(shadowOf(app).nextStartedService)
        val controller = Robolectric.buildService(AlarmService::class.java, started).create()
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // Only a camera that reports an available flash can have its torch switched.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        // The camera is added between create and startCommand, so it exists on the service's
        // CameraManager before the start command runs.
        shadowOf(controller.get().getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        controller.startCommand(0, 1)
        return activity to controller
    }

    private fun shake(service: AlarmService, x: Float, y: Float, z: Float) {
        // Two seconds first moves past the service's first second, during which readings are
        // dropped.
        idle(Duration.ofSeconds(2))
        shadowOf(sensors(service)).sendSensorEventToListeners(event(service, x, y, z))
        // Runs whatever the event posted to the main looper, such as the broadcast and the
        // navigation to the alert screen.
        idle()
    }

    private fun event(service: AlarmService, x: Float, y: Float, z: Float) = SensorEventBuilder.newBuilder()
        .setSensor(sensors(service).getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
        .setValues(floatArrayOf(x, y, z))
        .build()

    private fun sensors(service: AlarmService) = service.getSystemService(SensorManager::class.java)

    /**
     * The shadow of the default vibrator tracks whether it is vibrating, for how long, and its
     * repeat index.
     */
    private fun vibrator() = shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator)

    private fun screen(activity: MainActivity) = activity.navController!!.currentDestination!!.id

    /**
     * With the default of zero, only tasks already due run and the clock does not move.
     */
    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)
}
