package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The activity-scoped UI state shared by MainActivity and its screens. The screens write and read
 * some states under several names; each name below leads to one state.
 */
class OnBoardViewModel : ViewModel() {

    /** Whether the floating premium control is shown. */
    private val floatState = MutableLiveData(false)
    val stateLiveData: LiveData<Boolean>? get() = floatState
    fun setFloat(isFloat: Boolean) = floatState.setValue(isFloat)
    fun setFloatMode(isFloat: Boolean) = setFloat(isFloat)
    fun setFloatEnabled(isFloat: Boolean) = setFloat(isFloat)
    fun setFloatingMode(isFloat: Boolean) = setFloat(isFloat)
    fun updateFloat(isFloat: Boolean) = setFloat(isFloat)

    /** Events for the activity: true when a rewarded ad has been dismissed. */
    val eventFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Navigate once the ad is shown. */
    val navigateEvent = MutableLiveData(false)
    val navigateFlag: LiveData<Boolean> get() = navigateEvent
    fun setNavigate(value: Boolean) = navigateEvent.setValue(value)
    fun setNavigating(value: Boolean) = setNavigate(value)
    fun setAdDisplayed(value: Boolean) = setNavigate(value)
    fun setNavigateFlag(value: Boolean) = setNavigate(value)

    /** A full-screen ad is being shown. */
    val adShowingState = MutableLiveData(false)
    val adInProgress: LiveData<Boolean> get() = adShowingState
    fun setAdShowing(value: Boolean) = adShowingState.setValue(value)
    fun setAdInProgress(value: Boolean) = setAdShowing(value)
    fun onAdResult(value: Boolean) = setAdShowing(value)
    fun setBusy(value: Boolean) = setAdShowing(value)

    /** An ad is loading (a loader is shown). */
    val adLoading = MutableLiveData(false)
    val isAdLoading: LiveData<Boolean> get() = adLoading
    val loading: LiveData<Boolean> get() = adLoading
    fun setAdLoading(value: Boolean) = adLoading.setValue(value)
    fun setLoading(value: Boolean) = setAdLoading(value)

    /** An interstitial was shown before navigating. */
    val adShown = MutableLiveData(false)
    fun setAdShown(value: Boolean) = adShown.setValue(value)

    /** The onboarding pager's page command: "true" for next, "skip" for the last page. */
    val pageCommand = MutableLiveData("")
    fun setPageCommand(value: String) = pageCommand.setValue(value)
    fun sendOnBoardEvent(value: String) = setPageCommand(value)
    fun setAction(value: String) = setPageCommand(value)
    fun setOnBoardAction(value: String) = setPageCommand(value)
    fun setAdClicked(value: String) = setPageCommand(value)

    /** The language screen's apply request. */
    val applyRequested = MutableLiveData(false)
    fun setApplyRequested(value: Boolean) = applyRequested.setValue(value)

    /** The premium screen has been left. */
    val navigation = MutableLiveData(false)
    val navigationDone: MutableLiveData<Boolean> get() = navigation
    @JvmField
    val leavePremium = MutableLiveData(false)

    val backPressed = MutableLiveData(false)
    val dashboardActive = MutableLiveData(false)
    fun setDashboardActive(value: Boolean) = dashboardActive.setValue(value)
    val observing = MutableLiveData(false)
    fun setObserving(value: Boolean) = observing.setValue(value)
    val permissionShown = MutableLiveData(false)
    fun setPermissionShown(value: Boolean) = permissionShown.setValue(value)

    /** Sound positions unlocked by "load more", shared by the dashboard and the alarm setting. */
    val loadedPositions = mutableListOf<Int>()
    val loadedItems: MutableList<Int> get() = loadedPositions
    val shownPositions: MutableList<Int> get() = loadedPositions

    var isDeactivated = false
}
