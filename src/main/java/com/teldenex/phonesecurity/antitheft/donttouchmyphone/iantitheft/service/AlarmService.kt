/*
 * Runs a foreground service that watches the accelerometer and, once a qualifying movement is
 * seen, raises an alarm made of looping sound, vibration and torch light for a configured number
 * of seconds, then stops itself. onStartCommand posts the notification, loads settings and
 * registers the sensor listener; onSensorChanged detects the movement and starts each enabled
 * output; onDestroy undoes them and broadcasts SERVICE_STOPPED. Settings come from the
 * "alarm_settings" shared preferences and are read again at the moment the alarm fires. The
 * companion flags serviceRunning and alarmActive expose the service state, and enableTorch retries
 * turning the torch on after some camera errors.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import torch.DiscoTickRunnable
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * The service is its own SensorEventListener, so registering and unregistering the accelerometer
 * both pass this.
 */
class AlarmService : Service(), SensorEventListener {

    /**
     * Only looks up the sensor manager and accelerometer; the listener is registered later in
     * onStartCommand. If the device has no accelerometer, accelerometer stays null and no alarm
     * can ever fire.
     */
    override fun onCreate() {
        super.onCreate()
        serviceRunning = true
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // Starting the clock now means samples arriving in the first second are dropped by the
        // one-second gate in onSensorChanged.
        lastSampleTime = System.currentTimeMillis()
    }


    override fun onDestroy() {
        super.onDestroy()
        try{
            // The companion flags are cleared first, so code reading them sees the service as
            // stopped even if a later teardown step throws.
            serviceRunning = false
            alarmActive = false
            motionDetected = false

            // Unregistering stops further samples, so no new alarm can start while the outputs are
            // being torn down.
            sensorManager.unregisterListener(this)

            vibrator?.cancel()
            // torchCameraId is only set once an alarm fired with flash enabled, so this block is
            // skipped otherwise.
            torchCameraId?.let { cameraId ->
                try {
                    // In the default mode the torch is switched off on this thread. Otherwise the
                    // call is moved to the IO dispatcher, which catches its own camera error.
                    if (flashMode == "flash_default") {
                        cameraManager?.setTorchMode(cameraId, false)
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                torchCameraId?.let { cameraManager?.setTorchMode(it, false) }
                            } catch (e: CameraAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }

            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            }
            // Passing null removes every pending callback on mainHandler, including the delayed
            // stopSelf posted when the alarm fired.
            mainHandler.removeCallbacksAndMessages(null)
            soundHandler?.removeCallbacks(soundTask!!)
            soundHandler = null
            flashHandler?.removeCallbacks(flashTask!!)
            // Announces the stop with a broadcast whose action is SERVICE_STOPPED.
            Intent("SERVICE_STOPPED").also {
                sendBroadcast(it)
                Log.d("321654", "onDestroy: ${it.action}")
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private lateinit var sensorManager: SensorManager
    private var accelerometer: Sensor? = null
    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null
    /**
     * Assigned when the alarm fires; enableTorch reaches it through the service it is given.
     */
    var cameraManager: CameraManager? = null
    var torchCameraId: String? = null

    /**
     * Latches after the first alarm and is reset only in onDestroy, so one service instance raises
     * at most one alarm.
     */
    private var motionDetected = false

    // Settings
    private var vibrateEnabled = false
    private var flashEnabled = false
    /**
     * "flash_default" means a steady torch; any other value drives the torch through
     * DiscoTickRunnable on a main-thread handler.
     */
    private var flashMode = "flash_default"
    private var vibrationMode = "vibration_default"
    private var selectedSound = "Siren"
    private var soundEnabled = true
    /**
     * In seconds; multiplied by 1000 for both the one-shot vibration length and the delay before
     * stopSelf.
     */
    private var alarmDuration = 15
    /**
     * Passed as an absolute STREAM_MUSIC volume index, not as a percentage.
     */
    var defaultVolume = 25
    private var lastSampleTime: Long = 0L

    /**
     * Start at zero and are updated only by samples above the threshold, so the first strong
     * sample is compared against zero.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f
    /**
     * Compared with the magnitude of the raw reading, which includes gravity; a phone lying still
     * reads about 9.81, just under this value.
     */
    private val shakeThreshold = 10.0f

    private val mainHandler = Handler(Looper.getMainLooper())
    var flashHandler: Handler? = null
    private var flashTask: DiscoTickRunnable? = null

    override fun onBind(intent: Intent?): IBinder? = null

    var soundHandler: Handler? = null
    private var soundTask: SoundTickRunnable? = null

    /**
     * Returning START_STICKY asks the system to recreate the service if it is killed. The channel
     * is created on each call; Android ignores re-creation of an existing channel.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val channelId = "alarm_service_channel"
        val channelName = "Alarm Service Channel"

        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)


        // Both a tap on the notification and its Deactivate action open MainActivity with
        // fromNotification set to true.
        val notificationIntent = Intent(this, MainActivity::class.java).apply {
            putExtra("fromNotification", true)
            this.flags = Intent.FLAG_FROM_BACKGROUND
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            998876,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("Don't Touch My Phone: Alarm")
            .setContentText("Tap to Deactivate")
            .setSmallIcon(R.drawable.ic_play_arrow)
            .setContentIntent(pendingIntent)
            .addAction(R.drawable.ic_play_arrow, "Deactivate", pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(false)
            .build()

        // The service becomes foreground under notification id 1 before the sensor is registered.
        startForeground(1, notification)

        loadSettings()
        accelerometer?.also { sen ->
            sensorManager.registerListener(this,sen,SensorManager.SENSOR_DELAY_NORMAL)
        }
        return START_STICKY
    }


    /**
     * Each value falls back to a default when the key is absent; flash and vibration default to
     * true here although the fields start as false.
     */
    private fun loadSettings() {
        val prefs = getSharedPreferences("alarm_settings", Context.MODE_PRIVATE)
        selectedSound = prefs.getString("selected_sound", "Siren") ?: "Siren"
        flashEnabled = prefs.getBoolean("flash_enabled", true)
        vibrateEnabled = prefs.getBoolean("vibrate_enabled", true)
        soundEnabled = prefs.getBoolean("sound_enabled", true)
        alarmDuration = prefs.getInt("alarm_duration", 15)
        defaultVolume = prefs.getInt("defaultVolume", 25)

        flashMode = prefs.getString("flash_mode","flash_default") ?: "flash_default"
        vibrationMode = prefs.getString("vibration_mode","vibration_default") ?: "vibration_default"
    }

    /**
     * A null event yields zeros and a magnitude of 0, which fails the threshold and changes
     * nothing.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        val x = event?.values?.get(0) ?: 0f
        val y = event?.values?.get(1) ?: 0f
        val z = event?.values?.get(2) ?: 0f

        val acceleration = sqrt((x * x + y * y + z * z).toDouble())
        val currentTime = System.currentTimeMillis()

        // Samples less than a second after the last accepted one are dropped entirely, including
        // their values for the delta test.
        if (currentTime - lastSampleTime > 1000L) {
            lastSampleTime = currentTime

            // Example: stored (0,0,0), sample (3,1,10) gives sqrt(110) ≈ 10.49 > 10 and deltaX 3 >
            // 2, so the alarm fires. Stored (1,0,10), sample (2,1,10.5) passes the magnitude test,
            // but its deltas 1, 1 and 0.5 do not; only the stored values move.
            if (acceleration > shakeThreshold) {
                val deltaX = abs(lastX - x)
                val deltaY = abs(lastY - y)
                val deltaZ = abs(lastZ - z)

                lastX = x
                lastY = y
                lastZ = z

                if ((deltaX > 2 || deltaY > 2 || deltaZ > 2) && !motionDetected) {
                    motionDetected = true
                    // ALARM_TRIGGERED is broadcast before any sound, vibration or torch starts.
                    sendBroadcast(Intent("ALARM_TRIGGERED"))

                    // Rereading here applies settings changed after the service started.
                    loadSettings()
                    alarmActive = true

                    if (soundEnabled) {
                        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                        // FLAG_SHOW_UI also brings up the system volume panel.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, defaultVolume, AudioManager.FLAG_SHOW_UI)
                        soundHandler = Handler(Looper.getMainLooper())
                        soundTask = SoundTickRunnable(audioManager, this)
                        soundHandler?.post(soundTask!!)

                        // Matching is on the lowercased name, so the default "Siren" selects
                        // sound_police; any unlisted name falls back to the doorbell sound.
                        val soundResId = when (selectedSound.lowercase()) {
                            "hello" -> R.raw.sound_hello
                            "train" -> R.raw.sound_train
                            "piano" -> R.raw.sound_piano
                            "dog" -> R.raw.sound_dog
                            "cat" -> R.raw.sound_cat
                            "devil" -> R.raw.devil
                            "whistle" -> R.raw.sound_whistle
                            "bell" -> R.raw.sound_doorbell
                            "horse" -> R.raw.horse
                            "wolf" -> R.raw.wolf
                            "gear_2" -> R.raw.gear_2
                            "gear" -> R.raw.gear
                            "lion" -> R.raw.lion
                            "fire_alarm" -> R.raw.fire_alarm
                            "siren" -> R.raw.sound_police
                            "horn" -> R.raw.horn
                            "truck" -> R.raw.truck
                            "gun" -> R.raw.gun
                            "hawk" -> R.raw.hawk
                            "alarm_2" -> R.raw.alarm_2
                            "alarm" -> R.raw.sound_clock
                            "electric_sound" -> R.raw.electric_sound
                            "alarm_3" -> R.raw.alarm_3
                            "alarm_4" -> R.raw.alarm_4
                            "seal" -> R.raw.seal
                            "ghost_1" -> R.raw.ghost_1
                            "ghost_2" -> R.raw.ghost_2
                            "ghost_3" -> R.raw.ghost_3
                            "grenade" -> R.raw.grenade
                            "monkey" -> R.raw.monkey
                            "guinea_fowl" -> R.raw.guineafowl
                            "laughing" -> R.raw.laughing
                            "halloween" -> R.raw.halloween
                            "robot" -> R.raw.robot
                            "robot_2" -> R.raw.robot_2
                            "robot_3" -> R.raw.robot_3
                            "police_1" -> R.raw.police_1
                            "police_2" -> R.raw.police_2
                            "ambulance" -> R.raw.ambulance
                            "peacock" -> R.raw.peacock
                            "funny_baby" -> R.raw.funny_baby
                            "ship_horn" -> R.raw.ship_horn
                            else -> R.raw.sound_doorbell

                        }

                        // If create returns null, nothing plays and mediaPlayer stays null;
                        // looping is switched on right after playback starts.
                        mediaPlayer = MediaPlayer.create(this, soundResId)?.apply {
                            start()
                            isLooping = true
                        }
                    }

                    // The vibrator is looked up even when vibration is disabled, so onDestroy can
                    // always call cancel on it.
                    vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vibratorManager = getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
                        vibratorManager.defaultVibrator
                    } else {
                         this.getSystemService(VIBRATOR_SERVICE)as Vibrator
                    }
                    if (vibrateEnabled) {
                        if (vibrationMode == "vibration_default") {
                            // Lasts the whole alarm, for example 15 × 1000 = 15000 ms for a
                            // 15-second duration.
                            vibrator?.vibrate(VibrationEffect.createOneShot(alarmDuration * 1000L, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {

                            // Pulses of 500 ms at full amplitude 255 with 200 ms gaps; because it
                            // repeats, it keeps going until vibrator.cancel runs in onDestroy.
                            val effect = VibrationEffect.createWaveform(
                                longArrayOf(0, 500, 200, 500, 200, 500),
                                intArrayOf(0, 255, 0, 255, 0, 255),
                                1 // This makes it loop from second element
                            )
                            vibrator?.vibrate(
                                effect)
                        }
                    }

                    cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
                    if (flashEnabled) {
                        // Picks the first camera that reports a flash; if none does, the id stays
                        // null and no torch is used.
                        torchCameraId = cameraManager?.cameraIdList?.firstOrNull {
                            val chars = cameraManager?.getCameraCharacteristics(it)
                            chars?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                        }

                        torchCameraId?.let {
                            try {
                                if (flashMode == "flash_default") {
                                    enableTorch(this, it)
                                } else {
                                    flashHandler=Handler(Looper.getMainLooper())
                                    flashTask=DiscoTickRunnable(this, 0)
                                    flashHandler?.post(flashTask!!)
                                }
                            } catch (e: CameraAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // After alarmDuration seconds the sound ticks are removed and stopSelf leads
                    // to onDestroy, which clears the remaining outputs.
                    mainHandler.postDelayed({
                        soundTask?.let { soundHandler?.removeCallbacks(it) }
                        stopSelf()
                    }, (alarmDuration * 1000L).toLong())
                }
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        /**
         * Companion fields live for the whole process: set in onCreate and at trigger time, and
         * cleared in onDestroy.
         */
        var serviceRunning = false
        var alarmActive = false
        @RequiresApi(Build.VERSION_CODES.M)
        fun enableTorch(service: AlarmService, cameraId: String?) {
            if (cameraId == null) return

            var attempt = 0
            val maxRetries = 3

            while (attempt < maxRetries) {
                try {
                    val characteristics = service.cameraManager?.getCameraCharacteristics(cameraId)
                    val flashAvailable = characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)

                    // A camera without flash ends the call without any retry.
                    if (flashAvailable == true) {
                        service.cameraManager?.setTorchMode(cameraId, true)
                    }
                    return
                } catch (e: CameraAccessException) {
                    when (e.reason) {
                        CameraAccessException.MAX_CAMERAS_IN_USE -> {
                            // Retry after small delay
                            if (attempt < maxRetries - 1) {
                                Thread.sleep(100L)
                                attempt++
                            } else {
                                e.printStackTrace()
                                return
                            }
                        }
                        CameraAccessException.CAMERA_DISCONNECTED -> {
                            // Retry after longer delay
                            if (attempt < maxRetries - 1) {
                                Thread.sleep(500L)
                                attempt++
                            } else {
                                e.printStackTrace()
                                return
                            }
                        }
                        else -> {
                            e.printStackTrace()
                            return
                        }
                    }
                }
            }
        }
    }

}
