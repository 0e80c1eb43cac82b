package targets;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/**
 * Puts the loaded feature image into the notification's views and posts the notification under
 * its id. When the image cannot be loaded, the notification is posted without it.
 */
public final class NotificationFeatureTarget extends CustomTarget<Bitmap> {
    public final Context context;
    public final RemoteViews remoteViews;
    public final NotificationManager notificationManager;
    public final int notificationId;
    public final NotificationCompat.Builder builder;

    public NotificationFeatureTarget(Context context, RemoteViews remoteViews,
            NotificationManager notificationManager, int notificationId, NotificationCompat.Builder builder) {
        this.context = context;
        this.remoteViews = remoteViews;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.builder = builder;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        remoteViews.setImageViewBitmap(R.id.iv_feature, resource);
        notificationManager.notify(notificationId, builder.build());
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        notificationManager.notify(notificationId, builder.build());
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
