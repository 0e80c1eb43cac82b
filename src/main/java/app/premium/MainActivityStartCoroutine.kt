package app.premium

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Started with the activity: collects the premium events for as long as the activity lives. */
class MainActivityStartCoroutine(
    private val activity: MainActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.collectPremiumFlow()
    }
}
