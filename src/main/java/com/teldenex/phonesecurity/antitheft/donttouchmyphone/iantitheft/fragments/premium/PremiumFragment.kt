/*
 * Shows a premium offer screen in one of two layouts and lets the user unlock it by watching a
 * rewarded ad. The layout is chosen from a stored int: type 2 gives the premium-two binding and
 * any other value gives the standard one. The same stored value is read again when the view is
 * created, to cast the binding and run the matching setup. Each setup animates the tier texts,
 * highlights one word of the promo text, and wires the close and watch-ad buttons. When the ad
 * closes with a reward, the screen leaves the same way as its close button, through handleBack.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data.DataViewModel
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils.Localization
import app.ads.RewardedState
import app.ads.AdClosedListener
import app.ads.AppOpenAdManager
import app.ads.RewardedAdHelper
import app.di.AppPreferences
import app.navigation.NavigationHelper
import app.viewmodel.OnBoardViewModel
import ui.binding.PremiumBinding as FragmentPremiumBinding
import ui.binding.PremiumTwoBinding as FragmentPremiumTwoBinding
import extensions.animatePremiumTextWithColorChange
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PremiumFragment : Fragment(), AdClosedListener {
    /**
     * Typed as the common ViewBinding because either layout may be inflated; code that needs its
     * views must cast it to the class chosen in onCreateView.
     */
    private var _binding: ViewBinding? = null
    private val binding get() = _binding
    private val viewModel: OnBoardViewModel by activityViewModels()
    private val dataViewModel: DataViewModel by activityViewModels()
    private var prefHelper: AppPreferences? = null
    /**
     * Assigned in onAttach, and read in onCreateView and later, so nothing may touch it before the
     * fragment is attached.
     */
    private lateinit var activity: Activity

    /**
     * Picks which preference key selects the layout, and whether handleBack hands off to
     * NavigationHelper or closes the screen.
     */
    private var fromSplash = false
    /**
     * Stays empty when the ACTION argument is missing, and then closePremium sends no fragment
     * result.
     */
    private var backAction = ""

    companion object {
        /**
         * Shared by every instance because it is a companion var; onAdClosed sets it to true just
         * before leaving after a reward.
         */
        var isRewardShow = false

        /** The close button of the standard layout. */
        @JvmStatic
        fun onBackClick(fragment: PremiumFragment, view: View) = fragment.handleBack()

        /** The close button of the premium-two layout. */
        @JvmStatic
        fun onSecondaryBackClick(fragment: PremiumFragment, view: View) = fragment.handleBack()
    }

    private fun init(binding: FragmentPremiumBinding?) {
        binding?.apply {
            goldText.animatePremiumTextWithColorChange()
            goldValue.animatePremiumTextWithColorChange()
            silverText.animatePremiumTextWithColorChange()
            silverValue.animatePremiumTextWithColorChange()
            premiumText.animatePremiumTextWithColorChange()
            premiumValue.animatePremiumTextWithColorChange()


            val text =
                activity.getString(R.string.exclusively_free_for_now_by_just_watching_an_ad)
            val spannableString = SpannableString(text)
            val freeWord = activity.getString(R.string.free)
            // indexOf finds only the first occurrence of the word. For example, if it starts at
            // index 12 and is 4 characters long, the span covers 12 to 16, with the end exclusive.
            val startIndex = text.indexOf(freeWord)
            val endIndex = startIndex + activity.getString(R.string.free).length
            val backgroundColorSpan = BackgroundColorSpan(Color.RED)
            spannableString.setSpan(
                backgroundColorSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            exclusiveText.text = spannableString
        }

        // 1 shows the text call to action, 2 the icon, anything else neither
        val truePriceLogic = prefHelper?.let { it.prefs!!.getInt("iPremiumCTATextControl", 0) }
        // If prefHelper is null, truePriceLogic is null, so both the text and the icon are hidden.
        binding?.txtWatchAdd?.visibility =
            if (truePriceLogic == 1) View.VISIBLE else View.GONE
        binding?.iconWatchAdd?.visibility =
            if (truePriceLogic == 2) View.VISIBLE else View.GONE

        initObserver()

        // The close button is set visible three seconds after setup, so it keeps the layout's
        // initial visibility until then. The coroutine runs in the fragment's lifecycleScope.
        lifecycleScope.launch {
            delay(3000)
            binding?.close?.visibility = View.VISIBLE
        }


        binding?.close?.setOnClickListener(PremiumClickListener(this, 1))
        binding?.watchAd?.setOnClickListener {
            RewardedState.isAdRequested = true
            // Passes this fragment as the AdClosedListener, so the helper's close event reaches
            // onAdClosed.
            RewardedAdHelper.showRewardedAd(0, activity, binding?.adLoading!!, this, prefHelper, "")
        }
    }

    /**
     * Does the same setup as init, but for the premium-two layout. The only difference is the
     * second argument given to PremiumClickListener, 0 instead of 1.
     */
    private fun initPremiumTwo(binding: FragmentPremiumTwoBinding?) {
        binding?.apply {
            goldText.animatePremiumTextWithColorChange()
            goldValue.animatePremiumTextWithColorChange()
            silverText.animatePremiumTextWithColorChange()
            silverValue.animatePremiumTextWithColorChange()
            premiumText.animatePremiumTextWithColorChange()
            premiumValue.animatePremiumTextWithColorChange()

            val text =
                activity.getString(R.string.exclusively_free_for_now_by_just_watching_an_ad)
            val spannableString = SpannableString(text)
            val freeWord = activity.getString(R.string.free)
            val startIndex = text.indexOf(freeWord)
            val endIndex = startIndex + activity.getString(R.string.free).length
            val backgroundColorSpan = BackgroundColorSpan(Color.RED)
            spannableString.setSpan(
                backgroundColorSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            exclusiveText.text = spannableString
        }

        // 1 shows the text call to action, 2 the icon, anything else neither
        val truePriceLogic = prefHelper?.let { it.prefs!!.getInt("iPremiumCTATextControl", 0) }
        binding?.txtWatchAdd?.visibility =
            if (truePriceLogic == 1) View.VISIBLE else View.GONE
        binding?.iconWatchAdd?.visibility =
            if (truePriceLogic == 2) View.VISIBLE else View.GONE

        initObserver()

        lifecycleScope.launch {
            delay(3000)
            binding?.close?.visibility = View.VISIBLE
        }



        binding?.close?.setOnClickListener(PremiumClickListener(this, 0))
        binding?.watchAd?.setOnClickListener {
            RewardedState.isAdRequested = true
            RewardedAdHelper.showRewardedAd(0, activity, binding?.adLoading!!, this, prefHelper, "")
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before either layout is inflated.
        Localization.setLocalization(activity)

        arguments?.getString("ACTION", "")?.let {
            backAction = it
        }
        arguments?.let {
            fromSplash = it.getBoolean("FROM_SPLASH", false)
        }

        prefHelper = AppPreferences.lock.getPrefs(activity)

        // For example, when the screen is opened from the splash with splashPremiumType set to 2,
        // the premium-two layout is used. A missing key reads as 0, which gives the standard
        // layout.
        val splastType = if (fromSplash) {
            "splashPremiumType"
        } else "headerPremiumType"
        val type = prefHelper!!.prefs!!.getInt(splastType, 0)
        _binding = if (type == 2) {
            FragmentPremiumTwoBinding.inflate(inflater, container)
        } else {
            FragmentPremiumBinding.inflate(inflater, container)
        }
        return binding?.root
    }


    override fun onDestroyView() {
        // Cleared here and set to true in onViewCreated, so the flag is true only while this
        // screen's view exists.
        AppOpenAdManager.rewardAdShowing = false
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setAdShowing(false)
        AppOpenAdManager.rewardAdShowing = true
        val splastType = if (fromSplash) {
            "splashPremiumType"
        } else "headerPremiumType"
        // Reads the same key as onCreateView. The casts below only succeed if this value matches
        // the one that chose the layout at inflation.
        val type = prefHelper?.let { it.prefs!!.getInt(splastType, 0) }
        if (type == 2) {
            initPremiumTwo(binding as FragmentPremiumTwoBinding)
        } else {
            init(binding as FragmentPremiumBinding)
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Consume the back press event to prevent native back
                }
            }
        )
    }

        /**
         * Used by both close buttons and by onAdClosed, so closing manually and leaving after a
         * reward follow the same route.
         */
        private fun handleBack() {
        if (fromSplash) {
            NavigationHelper.setupPremiumScreen(this, activity, viewModel)
        } else {
            closePremium()
        }
    }

    private fun closePremium() {
        // The result is published under the request key "PREMIUM_BACK", with the action stored as
        // "PREMIUM_BACK_KEY". It is sent before the pop, and only when backAction is non-empty.
        if (backAction != "") {
            val bundle = bundleOf("PREMIUM_BACK_KEY" to backAction)
            parentFragmentManager.setFragmentResult("PREMIUM_BACK", bundle)
        }
        try {
            // The pop happens only while the fragment is visible and premiumFragment is the
            // current destination. This keeps a late call from popping a screen that has already
            // replaced this one.
            if (isVisible) {
                val currentDestination = findNavController().currentDestination
                if (currentDestination != null && currentDestination.id == R.id.premiumFragment) {
                    findNavController().popBackStack()
                }
            }
        } catch (e: IllegalStateException) {
            // Navigation exceptions are printed and not rethrown, so a failed pop leaves the
            // screen where it is.
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initObserver() {
        // Registered once per view by whichever setup runs, and removed with the view lifecycle.
        viewModel.navigation.observe(viewLifecycleOwner) {
            if (it) {
                // navigation is reset before navigating.
                viewModel.navigation.value = false
                NavigationHelper.setupPremiumScreen(this, activity, viewModel)
            }
        }
    }

    private fun resetPremiumStatus() {
        val premiumItems = listOf(
            1, 3, 5, 8, 10, 12, 13, 16, 17, 20, 21, 23, 24, 25, 28, 29, 31, 33, 35, 37, 39
        )
        premiumItems.forEach { statusId ->
            prefHelper?.setPremiumStatus(statusId, true)
        }
    }

    override fun onAdClosed(adId: Int, isPurchase: Boolean, type: String) {
        // The reward flag is cleared before leaving, so a later close without a reward takes the
        // toast branch. Leaving the screen waits 200 ms after the ad closes.
        if (RewardedState.isRewardEarned) {
            RewardedState.isRewardEarned = false
            lifecycleScope.launch {
                isRewardShow = true
                delay(200)
                handleBack()
            }
        } else {
            // If no reward was earned, the user stays on the screen and can tap the watch-ad
            // button again.
            Toast.makeText(
                activity,
                activity.getString(R.string.please_try_again),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
