/*
 * Handles a tap on one star by storing its 1-based position as the rating and repainting every
 * star up to it filled.
 */
package app.di

import android.view.View
import android.widget.ImageView
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import kotlin.jvm.internal.Ref

class StarRatingClickListener(
    private val rating: Ref.IntRef,
    private val index: Int,
    private val host: RatingDialogHelper,
    private val stars: List<*>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Tapping index 2 stores 3, so stars 0–2 get ic_star_fill and later ones ic_star_unfill.
        rating.element = index + 1
        val value = rating.element
        for ((i, item) in stars.withIndex()) {
            // Null entries in the list are skipped by the safe calls.
            val star = item as ImageView?
            if (i < value) {
                star?.setImageResource(R.drawable.ic_star_fill)
            } else {
                star?.setImageResource(R.drawable.ic_star_unfill)
            }
        }
    }
}
