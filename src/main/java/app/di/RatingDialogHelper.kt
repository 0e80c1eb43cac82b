/*
 * Builds the five-star rating dialog and opens the share, feedback mail, privacy, more-apps and
 * store intents. One IntRef holds the chosen rating: each star's StarRatingClickListener writes it
 * and RatingDialogClickListener reads it on submit. Every intent goes through open, which catches
 * ActivityNotFoundException so that a device with no matching app does not crash.
 */
package app.di

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.ImageView
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm.adapter.AlarmActionClickListener
import kotlin.jvm.internal.Ref

/**
 * The star rating dialog and the app-info links (share, feedback, privacy policy, more apps).
 * A low rating leads to the feedback mail, a high one to the app's store page.
 */
class RatingDialogHelper {

    // The dashboard's exit dialog opens the rating dialog; "Later" from there closes the app.
    fun showRatingDialog(activity: Activity) = showRateDialog(activity, "dashboard")

    fun showRateDialog(activity: Activity, value: String) {
        val ratingDialog = Dialog(activity)
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        ratingDialog.setContentView(R.layout.dialog_rating)
        // IntRef is a mutable int box, so every listener built below shares the same rating. It
        // stays 0 until a star is tapped.
        val rating = Ref.IntRef()
        // List order fixes the star index: index 0 is star1 and index 4 is star5. Each listener
        // gets its own index and the whole list.
        val stars = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)
            .map { ratingDialog.requireViewById<ImageView>(it) }
        stars.forEachIndexed { index, star -> star.setOnClickListener(StarRatingClickListener(rating, index, this, stars)) }
        ratingDialog.requireViewById<View>(R.id.btnSubmit).setOnClickListener(RatingDialogClickListener(ratingDialog, this, activity, rating))
        // Any kind above 4 is the listener's dismiss case.
        ratingDialog.requireViewById<View>(R.id.btnLater).setOnClickListener(AlarmActionClickListener(ratingDialog, 5, value, activity))
        ratingDialog.show()
    }

    fun onLowRating(activity: Activity) = sendEmail(activity)

    fun onHighRating(activity: Activity) = show(activity)

    fun shareApp(activity: Activity) {
        // The shared text is the store link built by storeUrl. createChooser makes the system ask
        // which app to use on every share.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, storeUrl(activity))
        open(activity, Intent.createChooser(intent, activity.getString(R.string.share_app)))
    }

    fun sendEmail(activity: Activity) {
        // ACTION_SENDTO with a mailto: URI limits the targets to mail apps. The subject is the
        // feedback string, a colon and a space, then the app name.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback) + ": " + activity.getString(R.string.app_name))
        open(activity, intent)
    }

    fun openPrivacyPolicy(activity: Activity) =
        open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))

    fun openMoreApps(activity: Activity) =
        open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_url))))

    companion object {
        /** Shows the app's page in the store. */
        @JvmStatic
        fun show(activity: Activity) = open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(activity))))

        // The two parts are joined with no separator, so store_url must end where the package name
        // belongs. For example, a string ending in "?id=" with package a.b yields a link ending in
        // "?id=a.b".
        private fun storeUrl(activity: Activity) = activity.getString(R.string.store_url) + activity.packageName

        // Only ActivityNotFoundException is caught. Its stack trace is printed and the user sees
        // nothing. Any other exception propagates.
        private fun open(activity: Activity, intent: Intent) {
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
