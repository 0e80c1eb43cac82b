package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The activity-scoped UI state shared by MainActivity and its screens.
 */
class OnBoardViewModel : ViewModel() {

    /** Whether the floating premium control is shown. */
    private val floatState = MutableLiveData(false)
    val stateLiveData: LiveData<Boolean>? get() = floatState
    fun setFloat(isFloat: Boolean) = floatState.setValue(isFloat)

    /** Events for the activity: true when a rewarded ad has been dismissed. */
    val eventFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Navigate once the ad is shown. */
    val navigateEvent = MutableLiveData(false)
    fun setNavigate(value: Boolean) = navigateEvent.setValue(value)

    /** A full-screen ad is being shown. */
    val adShowingState = MutableLiveData(false)
    fun setAdShowing(value: Boolean) = adShowingState.setValue(value)

    /** An ad is loading (a loader is shown). */
    val adLoading = MutableLiveData(false)
    fun setAdLoading(value: Boolean) = adLoading.setValue(value)

    /** An interstitial was shown before navigating. */
    val adShown = MutableLiveData(false)
    fun setAdShown(value: Boolean) = adShown.setValue(value)

    /** The onboarding pager's page command: "true" for next, "skip" for the last page. */
    val pageCommand = MutableLiveData("")
    fun setPageCommand(value: String) = pageCommand.setValue(value)

    /** The language screen's apply request. */
    val applyRequested = MutableLiveData(false)
    fun setApplyRequested(value: Boolean) = applyRequested.setValue(value)

    /** The premium screen has been left. */
    val navigation = MutableLiveData(false)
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

    var isDeactivated = false
}
