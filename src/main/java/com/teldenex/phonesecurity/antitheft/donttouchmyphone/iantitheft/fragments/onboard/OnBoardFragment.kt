/*
 * Runs the onboarding pager. When its view is created, it builds a list of three to five page
 * fragments, shows them in a ViewPager2, and later sends the user on to the how-to-use, premium or
 * dashboard destination. Pages move when the activity-scoped OnBoardViewModel posts a page
 * command, and reaching the end asks AdTimestamp for an interstitial. The ad callbacks call
 * initNavigate, either directly or through the view model's navigate event, and initNavigate picks
 * the destination from the AppPreferences flow settings. hostActivity must be set in onAttach and
 * prefHelper in init before the pager is built, because both the page list and the swipe setting
 * read them.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils.Localization
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items.OnBoardFiveFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items.OnBoardFourFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items.OnBoardOneFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items.OnBoardThreeFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items.OnBoardTwoFragment
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items.ViewPagerAdapter
import app.ads.AdEventListener
import app.ads.AppOpenAdManager
import app.viewmodel.OnBoardViewModel
import ui.binding.FragmentOnBoardBinding
import app.navigation.NavigationHelper
import app.di.AppPreferences
import timing.AdTimestamp

class OnBoardFragment : Fragment(), AdEventListener {
    /**
     * Scoped to the activity through activityViewModels, so other fragments in the same activity
     * get this same instance and can post the events observed here.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()
    /**
     * Passed to AdTimestamp.showInterstitial; each Boolean it receives is forwarded unchanged to
     * viewModel.setAdShowing.
     */
    private val booleanLambda: (Boolean) -> Unit = {
        viewModel.setAdShowing(it)
    }
    /**
     * Assigned only in setViewPager; navigateToNextPage and navigateToLastPage read it, so they
     * must not run before init.
     */
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private var _binding: FragmentOnBoardBinding? = null
    /**
     * Nullable getter: every use goes through ?., so calls made after onDestroyView has cleared
     * _binding do nothing instead of throwing.
     */
    private val binding get() = _binding
    /**
     * Set in init before the pager is built; while it is null, the page list gets no extra pages
     * and swiping is turned off.
     */
    private var prefHelper: AppPreferences? = null
    /**
     * Index of the selected page, kept current by onPageSelected; it starts at 0, the first page
     * ViewPager2 shows.
     */
    private var adapterPosition = 0
    private lateinit var hostActivity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity; the stored reference is later used for localization, system services,
        // preferences and ads.
        hostActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applied to the host activity before the layout below is inflated.
        Localization.setLocalization(hostActivity)
        val viewInflater = layoutInflater.inflate(R.layout.fragment_on_board, null, false)
        _binding = FragmentOnBoardBinding.bind(viewInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared because the view hierarchy is gone; the LiveData observers and the back callback
        // are registered on viewLifecycleOwner, so they stop together with it.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Builds the pages in order. Without a cellular or Wi-Fi network, or for an unlisted
     * fullNativeType, the list is [One, Two, Three]. With such a network, fullNativeType (3 when
     * unset) decides the extra pages: 1 gives [One, Four, Two, Three] and 2 gives [One, Two, Four,
     * Three]. For 3, Four goes in at index 1 and then Five at index 3 of the shifted list, giving
     * [One, Four, Two, Five, Three].
     */
    private fun getFragmentsList(): MutableList<Fragment?> {
        val fragmentsList: MutableList<Fragment?> = ArrayList()
        fragmentsList.add(OnBoardOneFragment())

        fragmentsList.add(OnBoardTwoFragment())

        fragmentsList.add(OnBoardThreeFragment())

        // Only the active network is checked, and only its cellular and Wi-Fi transport flags; a
        // network that reports neither leaves the three base pages.
        val connectivityManager = hostActivity.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    )
                ) {
                    // If prefHelper is null, let yields null, which matches no branch, so no pages
                    // are added; the !! throws if prefs itself is null.
                    when (prefHelper?.let { it.prefs!!.getInt("fullNativeType", 3) }) {
                        1 -> fragmentsList.add(1, OnBoardFourFragment())
                        2 -> {
                            fragmentsList.add(2, OnBoardFourFragment())
                        }

                        3 -> {
                            fragmentsList.add(1, OnBoardFourFragment())
                            // Index 3 counts the Four page inserted just before it, so Five lands
                            // between Two and Three.
                            fragmentsList.add(3, OnBoardFiveFragment())
                        }
                    }
                }
            }
        }
        return fragmentsList
    }

    private fun init() {
        // Must come before setViewPager, since getFragmentsList and the swipe setting both read
        // prefHelper.
        prefHelper = AppPreferences.getPrefs(hostActivity)
        setViewPager()
        // Page commands reach code that reads the lateinit viewPagerAdapter, so the adapter is
        // created before the observers are registered.
        initObserver()

        // Back presses are consumed while onboarding is shown.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (viewModel.backPressed.value == true) {

                    }
                }
            })
    }

    /**
     * Picks the exit destination from a freshly fetched AppPreferences. isPrimaryFlow decides
     * whether the primary or the secondary mode and flags are read. Modes 1, 2, 3 and 5 go to
     * how-to-use if its flag is set and to the dashboard otherwise; mode 4 checks the premium flag
     * first; any other mode goes to the dashboard. Example: secondary flow, mode 4, premium false
     * and how-to-use true ends at howToUseFragment.
     */
    private fun initNavigate() {
        val preferences = AppPreferences.getPrefs(hostActivity)
        if (preferences.isPrimaryFlow()) {
            when (preferences.primaryFlowMode()) {
                1 -> {
                    if (preferences.primaryShowHowToUse()) {
                        // Every route goes through NavigationHelper.navigateIfOnOnBoard, using an
                        // action that starts from onBoardFragment.
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_howToUseFragment
                        )
                    } else {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_dashboardFragment
                        )
                    }
                }

                2 -> {
                    if (preferences.primaryShowHowToUse()) {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_howToUseFragment
                        )
                    } else {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_dashboardFragment
                        )
                    }
                }

                3 -> {
                    if (preferences.primaryShowHowToUse()) {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_howToUseFragment
                        )
                    } else {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_dashboardFragment
                        )
                    }
                }

                4 -> {
                    // Only mode 4 can reach the premium screen; when that flag is off, it falls
                    // back to the same how-to-use or dashboard choice as the other modes.
                    if (preferences.primaryShowPremium()) {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_premiumFragment
                        )
                    } else {
                        if (preferences.primaryShowHowToUse()) {
                            NavigationHelper.navigateIfOnOnBoard(
                                this@OnBoardFragment,
                                R.id.action_onBoardFragment_to_howToUseFragment
                            )
                        } else {
                            NavigationHelper.navigateIfOnOnBoard(
                                this@OnBoardFragment,
                                R.id.action_onBoardFragment_to_dashboardFragment
                            )
                        }
                    }
                }

                5 -> {
                    if (preferences.primaryShowHowToUse()) {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_howToUseFragment
                        )
                    } else {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_dashboardFragment
                        )
                    }
                }

                else -> NavigationHelper.navigateIfOnOnBoard(
                    this@OnBoardFragment,
                    R.id.action_onBoardFragment_to_dashboardFragment
                )
            }
        } else {
            // Same branching as the primary flow, but every mode and flag comes from the secondary
            // getters.
            when (preferences.secondaryFlowMode()) {
                1 -> {
                    if (preferences.secondaryShowHowToUse()) {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_howToUseFragment
                        )
                    } else {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_dashboardFragment
                        )
                    }
                }

                2 -> {
                    if (preferences.secondaryShowHowToUse()) {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_howToUseFragment
                        )
                    } else {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_dashboardFragment
                        )
                    }
                }

                3 -> {
                    if (preferences.secondaryShowHowToUse()) {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_howToUseFragment
                        )
                    } else {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_dashboardFragment
                        )
                    }
                }

                4 -> {
                    if (preferences.secondaryShowPremium()) {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_premiumFragment
                        )
                    } else {
                        if (preferences.secondaryShowHowToUse()) {
                            NavigationHelper.navigateIfOnOnBoard(
                                this@OnBoardFragment,
                                R.id.action_onBoardFragment_to_howToUseFragment
                            )
                        } else {
                            NavigationHelper.navigateIfOnOnBoard(
                                this@OnBoardFragment,
                                R.id.action_onBoardFragment_to_dashboardFragment
                            )
                        }
                    }
                }

                5 -> {
                    if (preferences.secondaryShowHowToUse()) {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_howToUseFragment
                        )
                    } else {
                        NavigationHelper.navigateIfOnOnBoard(
                            this@OnBoardFragment,
                            R.id.action_onBoardFragment_to_dashboardFragment
                        )
                    }
                }

                else -> NavigationHelper.navigateIfOnOnBoard(
                    this@OnBoardFragment,
                    R.id.action_onBoardFragment_to_dashboardFragment
                )
            }
        }
    }

    private fun initObserver() {
        // The flag is reset to false before navigating, so when LiveData re-delivers its last
        // value to a new observer, for example after the view is recreated, navigation does not
        // start again.
        viewModel.navigateEvent.observe(viewLifecycleOwner) { state ->
            if (state) {
                viewModel.setNavigate(false)
                initNavigate()
            }
        }
        // Commands are one-shot: the value is cleared to an empty string first, and the
        // isNullOrEmpty check then ignores that empty value. "true" advances one page and "skip"
        // jumps to the end; any other non-empty value is only cleared.
        viewModel.pageCommand.observe(viewLifecycleOwner) { state ->
            if (!state.isNullOrEmpty()) {
                viewModel.setPageCommand("")
                if (state == "true") {
                    navigateToNextPage()
                } else if (state == "skip") {
                    navigateToLastPage()
                }
            }
        }
    }

    /**
     * On the last page, the interstitial is requested instead of moving. Example with five pages:
     * itemCount is 5, so skip from position 1 scrolls to 4, and skip at position 4 calls showAd.
     */
    private fun navigateToLastPage() {
        if (adapterPosition == viewPagerAdapter.itemCount - 1) {
            showAd()
        } else {
            binding?.viewPager?.setCurrentItem(viewPagerAdapter.itemCount - 1, true)
        }
    }

    /**
     * Advances by one from adapterPosition; on the last index it asks for the ad instead, and the
     * ad callbacks then lead to initNavigate.
     */
    private fun navigateToNextPage() {
        if (adapterPosition == viewPagerAdapter.itemCount - 1) {
            showAd()
        } else {
            binding?.viewPager?.setCurrentItem(adapterPosition + 1, true)
        }
    }


    /**
     * The page list is built only here, so a network change after this point does not add or
     * remove pages.
     */
    private fun setViewPager() {
        viewPagerAdapter =
            ViewPagerAdapter(childFragmentManager, lifecycle, getFragmentsList())
        binding?.viewPager?.adapter = viewPagerAdapter
        // Swiping follows the onBoardSwipeControl preference, which defaults to true; if
        // prefHelper is null, the elvis makes it false, leaving page commands as the only way to
        // move.
        binding?.viewPager?.isUserInputEnabled =
            prefHelper?.let { it.prefs!!.getBoolean("onBoardSwipeControl", true) } ?: false
        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Updating here keeps adapterPosition in step with both swipes and setCurrentItem
                // calls, which the next-page and last-page checks rely on.
                adapterPosition = position
                val fragment = viewPagerAdapter.getFragmentAtPosition(position)
                // This shared flag is true only while OnBoardFourFragment or OnBoardFiveFragment
                // is selected, and false on every other page.
                AppOpenAdManager.adDialogShowing =
                    fragment is OnBoardFourFragment || fragment is OnBoardFiveFragment
            }
        })
    }

    /**
     * Hands the host activity, this fragment (which implements AdEventListener), prefHelper and
     * booleanLambda to AdTimestamp.showInterstitial.
     */
    private fun showAd() {
        AdTimestamp.showInterstitial(
            hostActivity,
            this,
            prefHelper,
            booleanLambda
        )
    }

    /**
     * Dismissal calls initNavigate directly, without going through the view model's navigate
     * event.
     */
    override fun onAdDismissed(adType: Int, type: String) {
        initNavigate()
    }

    override fun onAdShown(adType: Int, type: String) {
        // Setting navigateEvent makes the observer in initObserver call initNavigate, so navigation
        // also starts when the ad is shown.
        viewModel.setNavigate(true)
    }
}
