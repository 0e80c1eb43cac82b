/*
 * Lets the user pick an alarm sound and set flash, vibration, sound, duration and music-stream
 * volume, then saves those choices to the "alarm_settings" shared preferences. onViewCreated runs
 * init, which reads the navigation arguments and then sets up ads, the horizontal sound list,
 * observers, back handling, clicks and volume. A tap on a sound whose isPremium is false shows an
 * interstitial tagged "withoutPremium" before the sound is selected. Applying while the chosen
 * model is premium needs a rewarded ad. The ad callbacks lead back into initNavigate or
 * applySettings through a callFrom tag, so model, pos, callFrom, playSound and selectedSound are
 * shared across those paths.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm.adapter.AlarmActionClickListener
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm.adapter.AlarmAdapter
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel
import app.ads.RewardedState
import app.ads.AdEventListener
import app.ads.ScreenAdLoader
import app.ads.AdClosedListener
import app.ads.RewardedAdHelper
import ui.binding.AlarmSettingItemsBinding
import ui.binding.AdLayoutBinding
import ui.binding.FragmentAlarmSettingBinding
import ui.binding.RewardDialogBinding
import app.di.AppPreferences
import app.di.RatingDialogHelper
import app.ads.AdsUtils
import app.viewmodel.OnBoardViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment itself is passed as the listener to showInterstitial and showRewardedAd, so it
 * implements both ad interfaces.
 */
class AlarmSettingFragment : Fragment(), AdEventListener, AdClosedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. binding exposes it as nullable, so
     * callbacks that arrive after the view is gone fall through. Its internal visibility lets
     * other classes in the module reach it.
     */
    private var _binding: FragmentAlarmSettingBinding? = null
    internal val binding get() = _binding
    /**
     * Only one player is held at a time: startMedia releases and replaces it, onPause stops it,
     * and onDestroyView releases it.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Rebuilt by initRecyclerView for each new view.
     */
    internal var adapter: AlarmAdapter? = null
    internal val viewModel: OnBoardViewModel by activityViewModels()
    private val dialog: RatingDialogHelper by lazy { RatingDialogHelper() }
    private val nativeBannerController: ScreenAdLoader by lazy { ScreenAdLoader() }
    /**
     * Stored by onAdShown and read by the adShown observer to choose where initNavigate goes.
     */
    private var callFrom: String = ""
    /**
     * Null until init runs. Uses go through ?. or ?: return, so ad setup and the back dialog are
     * skipped while it stays null.
     */
    private var prefHelper: AppPreferences? = null
    private val argsData: AlarmSettingFragmentArgs by navArgs()
    /**
     * Set in onAttach. Inside this class the name refers to this field, not Fragment's
     * getActivity().
     */
    private lateinit var activity: Activity
    /**
     * Raw resource id of the sound the play button plays. It starts from the navigation arguments
     * and changes when an item is selected.
     */
    private var playSound = 0
    /**
     * Adapter position of the last tapped item. onApplyClick passes it as the placement index to
     * showRewardedAd, and onAdClosed gets that index back to clear the item's premium status.
     */
    private var pos = 0
    internal val dataViewModel: DataViewModel by activityViewModels()
    internal var audioManager: AudioManager? = null


    // Selection states
    private var selectedSound: String = "Siren"
    private var isSelectedFlash = true
    private var isSelectedVibrate = true
    private var isSelectedSound = true
    /**
     * Holds one of 15, 30, 60 or 120 from the duration buttons. Any other stored value leaves no
     * button highlighted in initClicks.
     */
    private var alarmDuration = 15
    /**
     * Music-stream level saved by applySettings. initVolume overwrites it with the seek bar's
     * progress.
     */
    private var defaultVolume = 25

    /**
     * Last item tapped in the list. While it is null, onApplyClick takes the non-premium branch.
     */
    private var model: DashboardModel? = null
    /**
     * Handed to showInterstitial so it can report loading state into the view model. The back
     * handler reads that state to refuse the back dialog while an ad loads.
     */
    private val booleanLambda: (Boolean) -> Unit = { bool ->
        viewModel.setAdLoading(bool)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and without the container, so nothing is
        // attached here.
        _binding = FragmentAlarmSettingBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * prefHelper must be set first, because initAds and later ad paths read it. initClicks creates
     * the MediaPlayer that onPlayClick checks.
     */
    private fun init() {
        prefHelper = AppPreferences.getPrefs(activity)
        binding?.selectedItem?.setImageResource(argsData.iconResId)
        playSound = argsData.soundResId
        selectedSound = argsData.soundKey

        initAds()
        initRecyclerView()
        initObserver()
        initBack()
        initClicks()
        initVolume()

    }

    /**
     * Loads this screen's ad into the embedded ad layout. The ad type, unit ids, CTA size and
     * colours are read from "alarmSetting"-prefixed preference keys, each with a default.
     */
    private fun initAds() {
        val controller = nativeBannerController
        val act = activity
        val adConfig = prefHelper ?: return
        val prefs = adConfig.prefs!!
        val adsType = prefs.getInt("alarmSettingAdsType", 0)
        val adContainer = binding?.adLayout?.adContainer!!
        val adLayout = binding!!.adLayout
        controller.loadAd(
            act,
            "AlarmSetting",
            adsType,
            adContainer,
            adLayout.nativeAdLarge,
            adLayout.shimmerNativeLarge.root,
            adLayout.nativeAd,
            adLayout.shimmerNative.root,
            adLayout.banner,
            adLayout.shimmerBanner.root,
            prefs.getString("alarmSettingBanner", "").toString(),
            prefs.getString("alarmSettingNative", "").toString(),
            prefs.getInt("alarmSettingNativeCTAHeight", 3),
            prefs.getInt("alarmSettingNativeCTASize", 3),
            prefs.getBoolean("alarmSettingNativeClickAble", false),
            prefs.getString("alarmSettingNativeCTATextColor", "#ffffff")
                .toString(),
            prefs.getString("alarmSettingNativeCTABtnColor", "#000000")
                .toString(),
            prefs.getBoolean("alarmSettingAdsLoadingControl", true),
            prefs.getInt("alarmSettingAdsRefreshConfig", 0)
        )
    }

    private fun initBack() {
        // Tied to viewLifecycleOwner, so it is removed with the view. It is enabled from the
        // start, so it replaces the default back behaviour for as long as the view lives.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are ignored while an interstitial is loading or a rewarded ad has
                // been requested, so the dialog cannot open over an ad.
                if (viewModel.adLoading.value == true || RewardedState.isAdRequested) return
                val adConfig = prefHelper ?: return
                val dialog = dialog

                val act = activity

                val dialogB = Dialog(act)
                dialogB.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val view = LayoutInflater.from(act).inflate(R.layout.layout_back_box, null, false)

                // Each required view is looked up by id. A missing one throws a
                // NullPointerException naming the resource. dialogTag and sureTxt are looked up
                // only to check that they exist.
                val adLayout = view.findViewById<View?>(R.id.adLayout)
                if (adLayout == null) {
                    val resourceName = view.resources.getResourceName(R.id.adLayout)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val adLayoutBinding = AdLayoutBinding.bind(adLayout)
                val rateButton = view.findViewById<TextView>(R.id.btnRate) ?: throwMissingViewException(view, R.id.btnRate)
                val cancelButton = view.findViewById<TextView>(R.id.buttonNo) ?: throwMissingViewException(view, R.id.buttonNo)
                val okButton = view.findViewById<TextView>(R.id.buttonYes) ?: throwMissingViewException(view, R.id.buttonYes)
                view.findViewById<AppCompatTextView>(R.id.dialogTag) ?: throwMissingViewException(view, R.id.dialogTag)
                view.findViewById<AppCompatTextView>(R.id.sureTxt) ?: throwMissingViewException(view, R.id.sureTxt)

                // The cast requires the layout's root to be a ConstraintLayout, or it throws
                // ClassCastException.
                dialogB.setContentView(view as ConstraintLayout)

                val prefs = adConfig.prefs!!
                // Uses the same loader as the screen ad, with "back"-prefixed keys, into the
                // dialog's own ad views.
                nativeBannerController.loadAd(
                    act,
                    "Back",
                    prefs.getInt("backAdsType", 0),
                    adLayoutBinding.adContainer,
                    adLayoutBinding.nativeAdLarge,
                    adLayoutBinding.shimmerNativeLarge.root,
                    adLayoutBinding.nativeAd,
                    adLayoutBinding.shimmerNative.root,
                    adLayoutBinding.banner,
                    adLayoutBinding.shimmerBanner.root,
                    prefs.getString("backBanner", "").toString(),
                    prefs.getString("backNative", "").toString(),
                    prefs.getInt("backNativeCTAHeight", 3),
                    prefs.getInt("backNativeCTASize", 3),
                    prefs.getBoolean("backNativeClickAble", false),
                    prefs.getString("backNativeCTATextColor", "#ffffff").toString(),
                    prefs.getString("backNativeCTABtnColor", "#000000").toString(),
                    prefs.getBoolean("backAdsLoadingControl", true),
                    prefs.getInt("backAdsRefreshConfig", 0)
                )

                // What Yes does is defined in AlarmActionClickListener, which receives the dialog,
                // the value 3, this fragment and a BackPressAdCallback wrapping it.
                okButton.setOnClickListener(AlarmActionClickListener(dialogB, 3, this@AlarmSettingFragment, BackPressAdCallback(this@AlarmSettingFragment)))
                cancelButton.setOnClickListener { dialogB.dismiss() }
                // The rate button leaves the back dialog open.
                rateButton.setOnClickListener { dialog.showRateDialog(act, "other") }

                // Window size and gravity are set after setContentView, so the dialog spans the
                // full width with a transparent background behind the layout.
                dialogB.window?.apply {
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setGravity(Gravity.CENTER)
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                dialogB.show()
            }

            // Returns Nothing, so it can sit on the right of ?: and the looked-up views above are
            // typed as non-null.
            private fun throwMissingViewException(view: View, viewId: Int): Nothing {
                val resourceName = view.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        })
    }

    private fun initClicks() {
        // An empty player reports isPlaying as false, so the first tap on play goes to startMedia.
        mediaPlayer = MediaPlayer()
        binding?.appbarTitle?.text = argsData.title
        binding?.alarmSettingItems?.let { alarm ->
            val settings = alarm
            // Alarm options click listeners
            settings.flashIcon.setOnClickListener { onFlashToggleClick(it, settings) }
            settings.vibrateIcon.setOnClickListener { onVibrateToggleClick(settings, it) }
            settings.soundIcon.setOnClickListener { onSoundToggleClick(settings, it) }

            // Timer duration listeners
            settings.durationOne.setOnClickListener { onDuration15Click(it) }
            settings.durationTwo.setOnClickListener { onDuration30Click(it) }
            settings.durationThree.setOnClickListener { onDuration60Click(it) }
            settings.durationFour.setOnClickListener { onDuration120Click(it) }

            // Load saved settings
            activity.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE).let { prefs ->
                isSelectedFlash = prefs.getBoolean("flash_enabled", true)
                isSelectedVibrate = prefs.getBoolean("vibrate_enabled", true)
                isSelectedSound = prefs.getBoolean("sound_enabled", true)
                alarmDuration = prefs.getInt("alarm_duration", 15)

                // Update UI
                settings.flashIcon.setImageResource(
                    if (isSelectedFlash) R.drawable.ic_flash_on else R.drawable.ic_flash_off
                )
                settings.vibrateIcon.setImageResource(
                    if (isSelectedVibrate) R.drawable.ic_vibrate_on else R.drawable.ic_vibrate_off
                )
                // With sound off, the live seek bar is hidden and a disabled faded copy is shown
                // instead, so the volume cannot change while muted.
                if (isSelectedSound) {
                    binding?.alarmSettingItems?.seekbar?.visibility = View.VISIBLE
                    binding?.alarmSettingItems?.seekbarFade?.visibility = View.INVISIBLE
                    settings.soundIcon.setImageResource(R.drawable.ic_sound_on)

                } else {
                    binding?.alarmSettingItems?.seekbar?.visibility = View.INVISIBLE
                    binding?.alarmSettingItems?.seekbarFade?.visibility = View.VISIBLE
                    binding?.alarmSettingItems?.seekbarFade?.isEnabled = false
                    settings.soundIcon.setImageResource(R.drawable.ic_sound_off)
                }


                // Only highlights the saved choice. The other buttons keep the background from the
                // freshly inflated layout.
                when (alarmDuration) {
                    15 -> settings.durationOne.setBackgroundResource(R.drawable.selected_timer_bg)
                    30 -> settings.durationTwo.setBackgroundResource(R.drawable.selected_timer_bg)
                    60 -> settings.durationThree.setBackgroundResource(R.drawable.selected_timer_bg)
                    120 -> settings.durationFour.setBackgroundResource(R.drawable.selected_timer_bg)
                }
            }
        }

        // Set click listeners for other views
        binding?.play?.setOnClickListener { onPlayClick(it) }
        binding?.back?.setOnClickListener { onBackClick(it) }
        binding?.applySetting?.setOnClickListener { onApplyClick(it) }
        binding?.loadMoreSounds?.setOnClickListener { onLoadMoreClick(it) }
    }

    /**
     * Acts as a toggle. When not playing, startMedia builds a new player. When playing, the player
     * is stopped and the icon reset, and the next tap builds a fresh one. If the player is null,
     * null == false is false, so the tap only resets the icon.
     */
    private fun onPlayClick(view: View?) {
        if (mediaPlayer?.isPlaying == false) {
            startMedia(playSound)
        } else {
            binding?.play?.setImageResource(R.drawable.ic_play_arrow)
            mediaPlayer?.stop()
        }
    }

    private fun onLoadMoreClick(view: View?) {
       checkLoadReward()
    }

    /**
     * Reads "dbLoadMoreSoundAd": 1 shows a rewarded ad at once, and 2 asks first through
     * showRewardPopup. Any other value, or missing preferences, loads more sounds with no ad.
     */
    private fun checkLoadReward() {
        val isRewardAd = prefHelper?.let { it.prefs!!.getInt("dbLoadMoreSoundAd", 0) }
        if (isRewardAd != null) {
            when (isRewardAd) {
                1 -> {
                    // Set before the ad is requested, so the back handler ignores presses
                    // meanwhile. The flow finishes in onAdClosed, which loads more sounds only
                    // when the reward was earned.
                    RewardedState.isAdRequested = true
                    binding?.adLoading?.let {
                        RewardedAdHelper.showRewardedAd(0, activity, it, this, prefHelper, "loadMoreSound")
                    }
                }

                2 -> {
                    showRewardPopup()
                }

                else -> {
                    loadMoreSound()
                }
            }
        }
        else {
            loadMoreSound()
        }
    }

    /**
     * Flips only the field and its icon. Nothing is saved until applySettings runs.
     */
    private fun onFlashToggleClick(view: View?, settings: AlarmSettingItemsBinding) {
        if (!isSelectedFlash) {
            isSelectedFlash = true
            settings.flashIcon.setImageResource(R.drawable.ic_flash_on)
        } else {
            isSelectedFlash = false
            settings.flashIcon.setImageResource(R.drawable.ic_flash_off)
        }
    }

    private fun onVibrateToggleClick(settings: AlarmSettingItemsBinding, view: View?) {
        if (!isSelectedVibrate) {
            isSelectedVibrate = true
            settings.vibrateIcon.setImageResource(R.drawable.ic_vibrate_on)
        } else {
            isSelectedVibrate = false
            settings.vibrateIcon.setImageResource(R.drawable.ic_vibrate_off)
        }
    }

    /**
     * Uses the same paired seek bar visibility that initClicks uses for the saved state.
     */
    private fun onSoundToggleClick(settings: AlarmSettingItemsBinding, view: View?) {
        if (!isSelectedSound) {
            isSelectedSound = true
            binding?.alarmSettingItems?.seekbar?.visibility = View.VISIBLE
            binding?.alarmSettingItems?.seekbarFade?.visibility = View.INVISIBLE
            settings.soundIcon.setImageResource(R.drawable.ic_sound_on)

        } else {
            isSelectedSound = false
            binding?.alarmSettingItems?.seekbar?.visibility = View.INVISIBLE
            binding?.alarmSettingItems?.seekbarFade?.visibility = View.VISIBLE
            binding?.alarmSettingItems?.seekbarFade?.isEnabled = false
            settings.soundIcon.setImageResource(R.drawable.ic_sound_off)
        }
    }

    /**
     * The four duration handlers differ only in the value passed to updateAlarmDuration.
     */
    private fun onDuration15Click(view: View?) {
        updateAlarmDuration(15, view)
    }

    private fun onDuration30Click(view: View?) {
        updateAlarmDuration(30, view)
    }

    private fun onDuration60Click(view: View?) {
        updateAlarmDuration(60, view)
    }

    private fun onDuration120Click(view: View?) {
        updateAlarmDuration(120, view)
    }

    private fun onBackClick(view: View?) {
        // Sends the app bar back button through the dispatcher, so the back dialog callback from
        // initBack handles it too.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * For a premium model, saving is deferred to onAdClosed and happens only when the reward is
     * earned. Otherwise settings are saved at once, and an interstitial tagged "applySetting"
     * follows; its callbacks pop the screen.
     */
    private fun onApplyClick(view: View?) {
        val current = model
        if (current != null && current.isPremium) {
            RewardedState.isAdRequested = true
            RewardedAdHelper.showRewardedAd(
                pos,
                activity,
                binding?.adLoading!!,
                this@AlarmSettingFragment,
                prefHelper,
                "applySetting"
            )
        } else {
            applySettings()
            showAd("applySetting")
        }

    }

    private fun applySettings() {
        // Writes every current choice in one editor. apply() queues the disk write without waiting
        // for it.
        val prefs =
            requireActivity().getSharedPreferences("alarm_settings", Context.MODE_PRIVATE)
        prefs.edit().apply {
            putString("selected_sound", selectedSound)
            putBoolean("flash_enabled", isSelectedFlash)
            putBoolean("vibrate_enabled", isSelectedVibrate)
            putBoolean("sound_enabled", isSelectedSound)
            putInt("alarm_duration", alarmDuration)
            putInt("defaultVolume", defaultVolume)
            Log.d("321654", "defaultVolume $defaultVolume")
            apply()
        }
        Toast.makeText(
            activity,
            activity.getString(R.string.applied_successfully),
            Toast.LENGTH_SHORT
        ).show()
    }


    private fun initNavigate(callFrom: String) {
        // Routes by tag. "applySetting" and "onBack" pop this screen. "withoutPremium" commits the
        // model stored by onClickItem to the header, sound and list selection. Any other tag does
        // nothing.
        when (callFrom) {
            "applySetting" -> {
                view?.findNavController()?.popBackStack()
            }

            "withoutPremium" -> {
                binding?.appbarTitle?.text = model?.title
                model?.iconResId?.let {
                    binding?.selectedItem?.setImageResource(it)
                }
                selectedSound = model?.soundKey.toString()
                playSound = model?.soundResId!!
                // Playback switches to the new sound only if something is already playing.
                if (mediaPlayer?.isPlaying == true) {
                    startMedia(model?.soundResId!!)
                }
                // Clears every flag and then sets one. notifyDataSetChanged redraws all rows,
                // because the list instance has not changed.
                adapter?.currentList?.forEach { it.isSelected = false }
                model?.isSelected = true
                adapter?.notifyDataSetChanged()
            }

            "onBack" -> {
                view?.findNavController()?.popBackStack()
            }
        }
    }

    private fun initObserver() {
        viewModel.setObserving(true)

        // These collectors run in the view's scope, so they end with the view that started them.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector receives this fragment to push list and volume updates into the view.
            dataViewModel.dashboardData.collect(AlarmSettingSoundListCollector(this@AlarmSettingFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            dataViewModel.volumeData.collect(AlarmSettingVolumeCollector(this@AlarmSettingFragment))
        }
        // The flag is reset before navigating, so LiveData's redelivery of its last value to a new
        // view does not repeat the navigation.
        viewModel.adShown.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.setAdShown(false)
                initNavigate(callFrom)
            }
        }

    }


    private fun initRecyclerView() {
        // The adapter reports both the tapped model and its position to onClickItem.
        adapter = AlarmAdapter(activity) { model, pos -> onClickItem(model, pos) }

        val manager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding?.recyclerViewLayout?.recyclerView?.layoutManager = manager
        binding?.recyclerViewLayout?.recyclerView?.adapter = adapter
        // Marks the argument's position as selected in the shared list. An out-of-range position
        // leaves every flag as it was.
        val list = dataViewModel.dashboardData.value
        if (list != null && argsData.position < list.size) {
            // Mark the selected item
            list.forEach {
                it.isSelected = false
            }
            list[argsData.position].isSelected = true
        }
        // Waits 200 ms so the list can be populated before scrolling. binding?. covers a view
        // destroyed in the meantime.
        lifecycleScope.launch {
            delay(200)
            binding?.recyclerViewLayout?.recyclerView?.scrollToPosition(argsData.position)
        }


    }

    private fun initVolume() {
        // Both bars mirror the music stream: max comes from getStreamMaxVolume and progress from
        // the current level, with 0 when either is unavailable.
        audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Set max and progress values
        binding?.alarmSettingItems?.seekbar?.max = maxVolume ?: 0
        binding?.alarmSettingItems?.seekbar?.progress = currentVolume ?: 0
        binding?.alarmSettingItems?.seekbarFade?.max = maxVolume ?: 0
        binding?.alarmSettingItems?.seekbarFade?.progress = currentVolume ?: 0

        // Set listener for volume seek bar changes
        binding?.alarmSettingItems?.seekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The volume keys move the bar from code; the stored level follows either way.
                defaultVolume = progress
                // Only user drags change the system volume and move the faded bar to match.
                if (fromUser) {
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                    Log.d("321654","defaultVolume: $defaultVolume")
                    binding?.alarmSettingItems?.seekbarFade?.progress = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Starts from the current stream level; 16 is used only when the seek bar is unavailable.
        defaultVolume = binding?.alarmSettingItems?.seekbar?.progress ?: 16
    }

    /**
     * Pages the sound list in steps of 6 through the counter kept on DashboardFragment.
     */
    private fun loadMoreSound() {
        try {
            val list = dataViewModel.dashboardData.value ?: return
            // With 20 sounds and a counter of 12, the counter becomes 18, 17 items (indices 0–16)
            // are shown, and since 18 > 20 is false the button stays visible. On the next call the
            // counter becomes 24, all 20 items are shown, and the button hides. After that, 20 >=
            // 24 fails, and the button stays hidden.
            if (list.size >= DashboardFragment.currentItemCount) {
                // Update the current item count
                DashboardFragment.currentItemCount += 6
                val displayedData = list.take(DashboardFragment.currentItemCount - 1)

                // Update the view model's list
                displayedData.forEachIndexed { index, item ->
                    if (!viewModel.loadedPositions.contains(index)) {
                        viewModel.loadedPositions.add(index)
                    }
                }
                adapter?.submitList(displayedData)
                if (DashboardFragment.currentItemCount > list.size) {
                    binding?.loadMoreSounds?.visibility = View.GONE
                } else {
                    binding?.loadMoreSounds?.visibility = View.VISIBLE
                }


            } else {
                binding?.loadMoreSounds?.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e("Error", "Error updating list: ${e.message}")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onClickItem(model: DashboardModel, pos: Int) {
        this.model = model
        this.pos = pos
        if (model.isPremium) {
            binding?.appbarTitle?.text = model.title
            binding?.selectedItem?.setImageResource(model.iconResId)
            selectedSound = model.soundKey
            playSound = model.soundResId
            if (mediaPlayer?.isPlaying == true) {
                startMedia(model.soundResId)
            }
            adapter?.currentList?.forEach { it.isSelected = false }
            model.isSelected = true
            adapter?.notifyDataSetChanged()
        } else {
            showAd("withoutPremium")
        }
    }

    /**
     * The tag passed here comes back through the ad callbacks and selects the navigation in
     * initNavigate.
     */
    fun showAd(callFrom: String) {
        AdsUtils.showInterstitial(activity, this@AlarmSettingFragment, prefHelper, callFrom, booleanLambda)
    }

    /**
     * Asks before the rewarded ad. Watch dismisses the dialog and requests the ad tagged
     * "loadMoreSound"; close only dismisses it.
     */
    private fun showRewardPopup() {
        val show = Dialog(activity)
        show.requestWindowFeature(Window.FEATURE_NO_TITLE)
        show.setCancelable(true)

        val dialogBinding = RewardDialogBinding.inflate(LayoutInflater.from(activity))
        show.setContentView(dialogBinding.root)

        show.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        show.show()

        dialogBinding.watchButton.setOnClickListener { onRewardWatchClick(show, this@AlarmSettingFragment, it) }
        dialogBinding.closeButton.setOnClickListener { onRewardCancelClick(show, it) }

    }

    companion object {
        /**
         * Lives in the companion and so takes the fragment as a parameter. It can still read the
         * fragment's private activity and prefHelper.
         */
        private fun onRewardWatchClick(show: Dialog, alarmSettingFragment: AlarmSettingFragment, it: View) {
            show.dismiss()
            RewardedState.isAdRequested = true
            alarmSettingFragment.binding?.adLoading?.let {
                RewardedAdHelper.showRewardedAd(0,
                    alarmSettingFragment.activity,
                    it,
                    alarmSettingFragment,
                    alarmSettingFragment.prefHelper,
                    "loadMoreSound"
                )
            }
        }

        private fun onRewardCancelClick(show: Dialog, it: View) {
            show.dismiss()
        }
    }

    /**
     * If the reward was earned, the flag is cleared first so a later close cannot reuse it.
     * "loadMoreSound" pages the list. Any other tag saves the settings, clears premium status at
     * placementIndex in preferences and the view model, redraws, and navigates after 200 ms.
     * Without a reward only a retry message appears.
     */
    override fun onAdClosed(placementIndex: Int, isWork: Boolean, callFrom: String) {
        Log.d("getting_Debug_id", "onAdClosed $callFrom")
        if (RewardedState.isRewardEarned) {
            RewardedState.isRewardEarned = false
            if (callFrom == "loadMoreSound") {
                loadMoreSound()
            } else {
                applySettings()
                prefHelper?.setPremiumStatus(placementIndex, false)
                dataViewModel.updatePremiumStatus(placementIndex, false)
                adapter?.notifyDataSetChanged()
                lifecycleScope.launch {
                    delay(200)
                    initNavigate(callFrom)
                }
            }
        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.please_try_again),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onAdShown(placementIndex: Int, callFrom: String) {
        // The tag is stored before the flag is set, because the adShown observer reads it as soon
        // as the flag turns true.
        this.callFrom = callFrom
        viewModel.setAdShown(true)
    }

    override fun onAdDismissed(placementIndex: Int, callFrom: String) {
        // Navigates with the tag from the ad itself rather than the stored field.
        initNavigate(callFrom)
    }

    private fun startMedia(resId: Int) {
        try {
            // The old player is stopped and released before being replaced. MediaPlayer.create
            // returns null when the resource cannot be prepared, which leaves every later call a
            // no-op.
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer =
                MediaPlayer.create(activity, resId)
            // Looping is set once playback has started, and the icon switches to pause. Failures
            // are only printed, leaving the previous icon in place.
            mediaPlayer?.start()
            mediaPlayer?.isLooping = true
            binding?.play?.setImageResource(R.drawable.ic_pause)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets all four buttons to unselected and then highlights the tapped one. The value is saved
     * only by applySettings.
     */
    private fun updateAlarmDuration(duration: Int, selectedView: View?) {
        alarmDuration = duration
        binding?.alarmSettingItems?.let { settings ->
            listOf(
                settings.durationOne,
                settings.durationTwo,
                settings.durationThree,
                settings.durationFour
            ).forEach { it.setBackgroundResource(R.drawable.unselected_timer_bg) }
            selectedView?.setBackgroundResource(R.drawable.selected_timer_bg)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the screen leaves the foreground. The reset icon matches
        // onPlayClick, whose next tap builds a fresh player through startMedia.
        binding?.play?.setImageResource(R.drawable.ic_play_arrow)
        mediaPlayer?.stop()
    }


    override fun onDestroyView() {
        // Cleared so views are not held after the view is destroyed. Every access goes through
        // binding?. The player goes too; initClicks makes a new one with the next view.
        _binding = null
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the host context is an Activity; any other context throws ClassCastException.
        this.activity = context as Activity
    }


}
