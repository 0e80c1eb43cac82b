/*
 * Sets a native ad's views from the load result. A failed load hides the placeholder and container
 * views, and a successful load makes the ad frame visible.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends AdListener {
    public final FrameLayout adFrame;
    public final View containerView;
    public final View placeholderView;

    public NativeAdListener(View view, ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.placeholderView = view;
        this.containerView = constraintLayout;
        this.adFrame = frameLayout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        View view = this.placeholderView;
        // checkNotNullParameter throws if the view is null, so each view must be non-null by the
        // time its callback runs.
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
        View view2 = this.containerView;
        Intrinsics.checkNotNullParameter(view2, "<this>");
        view2.setVisibility(View.GONE);
        Log.d("NativeAds", "onAdFailedToLoad: " + loadAdError);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Success only reveals adFrame. placeholderView and containerView keep whatever visibility
        // they had.
        View view = this.adFrame;
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }
}
