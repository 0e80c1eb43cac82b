package app.di

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Toast
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import kotlin.jvm.internal.Ref

internal class RatingDialogClickListener(
    private val dialog: Dialog,
    private val host: RatingDialogHelper,
    private val activity: Activity,
    private val rating: Ref.IntRef,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Dismissed before checking, so a zero rating still closes the dialog.
        dialog.dismiss()
        val value = rating.element
        if (value == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_select_stars), Toast.LENGTH_SHORT).show()
        } else if (value in 1..3) {
            host.onLowRating(activity)
        } else if (value in 4..5) {
            host.onHighRating(activity)
        }
    }
}
