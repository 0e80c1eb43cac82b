/*
 * Hosts the navigation graph and connects it to alarm handling and premium state. onCreate
 * inflates the layout, gets the NavController, launches MainActivityStartCoroutine, and registers
 * a non-exported receiver for ALARM_TRIGGERED and SERVICE_STOPPED. When the activity is opened
 * from the notification, it stops AlarmService and shows the deactivated screen. Premium state
 * comes from observed LiveData and from an event flow that collectPremiumFlow collects. Volume
 * keys are passed to DataViewModel as up, down or progress, except on the alarm screens, where
 * they are consumed.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.callbacks.StateChangeHandler
import app.callbacks.StateCollector
import app.di.AppPreferences
import app.premium.BaseActivity
import app.premium.DestinationChangedListener
import app.premium.LiveDataObserverAdapter
import app.premium.MainActivityStartCoroutine
import app.premium.MainClickListener
import app.premium.PremiumResetCoroutine
import app.receiver.AlarmStateReceiver
import app.viewmodel.OnBoardViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.databinding.ActivityMainBinding
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.PremiumFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.service.AlarmService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate, so it must not be read before onCreate runs.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Both view models are created lazily on first access and kept across configuration changes.
     */
    val dataViewModel: DataViewModel by viewModels()
    val premiumViewModel: OnBoardViewModel by viewModels()
    /**
     * Null until onCreate sets it, so every use goes through a safe call.
     */
    var navController: NavController? = null

    lateinit var appPreferences: AppPreferences

    lateinit var alarmReceiver: AlarmStateReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // A layout without the nav host fails here at once instead of failing later on a null
        // controller.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment?
            ?: throw IllegalStateException("NavHostFragment not found")
        navController = navHostFragment.navController

        appPreferences = AppPreferences.getPrefs(this)

        // Runs on lifecycleScope, so the coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = MainActivityStartCoroutine(this, null))

        navController?.addOnDestinationChangedListener(DestinationChangedListener(this))

        alarmReceiver = AlarmStateReceiver(this, 3)
        val intentFilter = IntentFilter().apply {
            addAction("ALARM_TRIGGERED")
            addAction("SERVICE_STOPPED")
        }

        // RECEIVER_NOT_EXPORTED limits these two broadcasts to senders inside the app.
        ContextCompat.registerReceiver(this, alarmReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        val fromNotification = intent?.getBooleanExtra("fromNotification", false) ?: false
        if (fromNotification) {
            // The static flag is cleared before the service is stopped.
            AlarmService.serviceRunning = false
            val serviceIntent = Intent(this, AlarmService::class.java)
            stopService(serviceIntent)
            navController?.navigate(R.id.alarmDeactivatedFragment)
        }
        collectPremiumState()

        // The same listener type serves both buttons, and the second argument (0 or 1) selects the
        // action.
        binding.cancelAction.setOnClickListener(MainClickListener(this,0))
        binding.premiumAction.setOnClickListener(MainClickListener(this,1))

    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate and runs before super.onDestroy.
        unregisterReceiver(alarmReceiver)
        super.onDestroy()
    }

    private fun collectPremiumState() {

        // The safe call skips observing entirely when stateLiveData is null.
        premiumViewModel.stateLiveData?.observe(this,LiveDataObserverAdapter(StateChangeHandler(this,2)))
    }

    suspend fun collectPremiumFlow() {
        // Suspends for as long as the flow keeps emitting, so callers need a coroutine they can
        // cancel.
        premiumViewModel.eventFlow.collect(StateCollector(this, 1))
    }

    fun onRewardDismissed() {
        // Clears the static reward flag on PremiumFragment, then launches a reset coroutine on
        // lifecycleScope.
        PremiumFragment.isRewardShow = false
        lifecycleScope.launch(block = PremiumResetCoroutine(this, null))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val alarmRelatedFragments = setOf(
            R.id.alarmActivatedFragment,
            R.id.alarmDeactivatedFragment,
            R.id.alertFragment
        )

        // Volume keys are swallowed while an alarm screen is shown
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) &&
            navController?.currentDestination?.id in alarmRelatedFragments
        ) {
            // Returning true marks the key as handled, so super is skipped and the system volume
            // stays unchanged.
            return true
        }

        // Reached only when no alarm screen is showing. For example, volume up elsewhere sends
        // "up" and then lets super change the volume.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            try {
                dataViewModel.fetchVolumeData("up")
             } catch (se: SecurityException) {
                se.printStackTrace()
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            try {
                dataViewModel.fetchVolumeData("down")
             } catch (se: SecurityException) {
                se.printStackTrace()
            }
        }
        // Non-volume keys and volume keys that were reported both fall through to the default
        // handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val alarmRelatedFragments = setOf(
            R.id.alarmActivatedFragment,
            R.id.alarmDeactivatedFragment,
            R.id.alertFragment
        )

        // Repeats the check from onKeyDown so the release of a swallowed press is swallowed too.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) &&
            navController?.currentDestination?.id in alarmRelatedFragments
        ) {
            return true
        }

        // Both keys report the same "progress" value on release, whichever key was pressed.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            try {
                dataViewModel.fetchVolumeData("progress")
             } catch (se: SecurityException) {
                se.printStackTrace()
            }
        }
        return super.onKeyUp(keyCode, event)
    }
    companion object {
        /**
         * JvmField exposes rewardShow as a plain static field, with no getter or setter.
         */
        @JvmField
        var rewardShow = false
    }
}
