package app.callbacks

import android.view.View
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity

/**
 * MainActivity's handlers of the premium state; 2 shows or hides the floating premium control,
 * which is shown only while the screens ask for it and "iPremiumDialogFloating" is 1.
 */
class StateChangeHandler(private val activity: MainActivity, private val id: Int) : (Boolean) -> Unit {
    override fun invoke(isFloat: Boolean) {
        when (id) {
            2 -> activity.binding.floatingLayout.visibility =
                if (isFloat && activity.appPreferences.iPremiumDialogFloating == 1) View.VISIBLE else View.GONE
        }
    }
}
