package app.callbacks

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/** MainActivity's collectors of the premium events; 1 takes "reward dismissed" to onRewardDismissed. */
class StateCollector(private val activity: MainActivity, private val id: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        when (id) {
            1 -> if (value) activity.onRewardDismissed()
        }
    }
}
