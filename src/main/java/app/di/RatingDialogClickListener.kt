/*
 * Handles a click in the rating dialog by reading the current star rating at click time, closing
 * the dialog for any nonzero value and sending 1–3 to onLowRating and 4–5 to onHighRating.
 */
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
        val value = rating.element
        // A zero rating keeps the dialog open, so stars can still be chosen after the toast.
        if (value != 0) dialog.dismiss()
        if (value == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_select_stars), Toast.LENGTH_SHORT).show()
        } else if (value in 1..3) {
            host.onLowRating(activity)
        } else if (value in 4..5) {
            host.onHighRating(activity)
        }
    }
}
