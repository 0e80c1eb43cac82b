package targets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** Puts the loaded push icon into the notification's views; posting is left to the feature target. */
public final class NotificationIconTarget extends CustomTarget<Bitmap> {
    public final Context context;
    public final RemoteViews remoteViews;

    public NotificationIconTarget(Context context, RemoteViews remoteViews) {
        this.context = context;
        this.remoteViews = remoteViews;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        remoteViews.setImageViewBitmap(R.id.iv_icon, resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
