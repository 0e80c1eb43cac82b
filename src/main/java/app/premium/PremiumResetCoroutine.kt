package app.premium

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs after a premium offer's rewarded ad was dismissed with its reward. The activity has taken
 * over PremiumFragment's reward flag, so the unlock that the dashboard makes for that flag is made
 * here: the positions recorded so far are marked not premium, stored and redrawn.
 */
class PremiumResetCoroutine(
    private val activity: MainActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.premiumViewModel.loadedPositions.toList().forEach {
            activity.dataViewModel.updatePremiumStatus(it, false)
            activity.appPreferences.setPremiumStatus(it, false)
        }
    }
}
