package app.premium

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.DashboardFragment

/**
 * The floating premium control follows the screen: on each new destination it is shown on the
 * dashboard while DashboardFragment.isFloat holds, and hidden elsewhere. The other screens that
 * show it (settings, alert, ...) set it again once their view is created.
 */
class DestinationChangedListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.premiumViewModel.setFloat(
            destination.id == R.id.dashboardFragment && DashboardFragment.isFloat
        )
    }
}
