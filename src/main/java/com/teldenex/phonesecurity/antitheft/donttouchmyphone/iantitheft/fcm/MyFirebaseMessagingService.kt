/*
 * Turns incoming FCM data messages into notifications with a custom layout and remote images.
 * onMessageReceived reads fields from the data map and builds nothing unless icon, title,
 * short_desc, feature and app_url are all present. It then prepares a tap action, a RemoteViews
 * layout, a builder and a channel. Two Glide loads fill the layout: the icon target gets only the
 * views, while the feature target also gets the manager, id and builder. This method never calls
 * notify itself. Ids come from one counter shared by every service instance in the process.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger
import targets.NotificationFeatureTarget
import targets.NotificationIconTarget

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val logTag = "FcmMessagingService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(logTag, "From: " + remoteMessage.from)

        if (remoteMessage.data.isNotEmpty()) {
            Log.d(logTag, "Message data payload: " + remoteMessage.data)

            val icon = remoteMessage.data["icon"]
            val title = remoteMessage.data["title"]
            val short_desc = remoteMessage.data["short_desc"]
            val long_desc = remoteMessage.data["long_desc"]
            val feature = remoteMessage.data["feature"]
            val app_url = remoteMessage.data["app_url"]
            // Only a value equal to "true", ignoring case, gives true; a missing key gives false.
            val myApp = remoteMessage.data["my_app"].toBoolean()


            // The id is taken before the field check, so a message with missing fields still uses
            // one up; the first id is 1.
            val notificationId = notificationIds.incrementAndGet()

            if (icon != null && title != null && short_desc != null && feature != null && app_url != null) {

                // When my_app is true, the tap opens MainActivity and app_url is ignored;
                // otherwise it opens app_url with a view intent.
                val tapIntent =
                    if (myApp) Intent(this, MainActivity::class.java)
                    else Intent(Intent.ACTION_VIEW, Uri.parse(app_url))
                tapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                val tapPendingIntent = PendingIntent.getActivity(this, 0, tapIntent, PendingIntent.FLAG_IMMUTABLE)

                // One layout instance serves as both the collapsed and the expanded view, and both
                // image targets write into it; long_desc may be absent, and then its text view is
                // hidden.
                val collapsedView = RemoteViews(packageName, R.layout.notification_app).apply {
                    setTextViewText(R.id.tv_title, title)
                    setTextViewText(R.id.tv_short_desc, short_desc)
                    setTextViewText(R.id.tv_long_desc, long_desc)
                    setViewVisibility(R.id.tv_long_desc, if (long_desc.isNullOrEmpty()) View.GONE else View.VISIBLE)
                }

                val channelId = getString(R.string.default_notification_channel_id)
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationBuilder =
                    NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_ad_small)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setCustomContentView(collapsedView)
                        .setCustomBigContentView(collapsedView)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(tapPendingIntent)

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The channel is created again on each message with the same id; Android keeps an
                // existing channel's importance and sound, so later calls do not change them.
                val notificationChannel = NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(notificationChannel)

                Glide.with(this).asBitmap().load(icon)
                    .into(NotificationIconTarget(this, collapsedView))

                Glide
                    .with(this)
                    .asBitmap()
                    .load(feature)
                    .into(
                        NotificationFeatureTarget(
                            this,
                            collapsedView,
                            notificationManager,
                            notificationId,
                            notificationBuilder
                        )
                    )
            }
        }

        // This is only logged; a notification payload does not produce a notification here.
        remoteMessage.notification?.let {
            Log.d(logTag, "Message Notification Body: " + it.body)
        }
    }

    companion object {
        private val notificationIds = AtomicInteger()
    }
}
