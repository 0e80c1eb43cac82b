/*
 * Wraps an inflated fragment_alarm_deactivated layout. The constructor looks up the back button
 * and the ad block, and AdLayout's own constructor looks up its frames and wraps each placeholder
 * in a Part. Control runs from inflate to bind to the private constructor, then to AdLayout and
 * its three Part constructors, so every field is set once when the binding is made. getRoot on
 * each nested class returns the view that class was built from.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;


/** View binding of fragment_alarm_deactivated: the back control and the ad block. */
public final class FragmentAlarmDeactivatedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button back;
    public final AdLayout adLayout;

    private FragmentAlarmDeactivatedBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The adLayout child is cast to FrameLayout and handed to AdLayout, which searches only
        // beneath it for the ad views.
        this.back = (Button) ViewBindings.findChildViewById(rootView, R.id.back);
        this.adLayout = new AdLayout((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.adLayout));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAlarmDeactivatedBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned root to a
        // container itself.
        return bind(inflater.inflate(R.layout.fragment_alarm_deactivated, null, false));
    }

    public static FragmentAlarmDeactivatedBinding bind(View view) {
        // The cast throws ClassCastException if the given view is not a LinearLayout.
        return new FragmentAlarmDeactivatedBinding((LinearLayout) view);
    }

    /** The ad block: native (large and small) and banner frames, each with its placeholder. */
    public static final class AdLayout implements ViewBinding {
        private final FrameLayout rootView;
        public final ConstraintLayout adContainer;
        public final FrameLayout nativeAdLarge;
        public final Part nativeLargeShimmer;
        public final FrameLayout nativeAd;
        public final Part nativeShimmer;
        public final FrameLayout banner;
        public final Part bannerShimmer;

        /**
         * This constructor is package-private and is only called from the outer constructor, with
         * the adLayout child. Each placeholder frame is looked up under rootView and wrapped in a
         * Part whose getRoot returns that frame.
         */
        AdLayout(FrameLayout rootView) {
            this.rootView = rootView;
            this.adContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.adContainer);
            this.nativeAdLarge = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAdLarge);
            this.nativeLargeShimmer = new Part((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeLargeShimmer));
            this.nativeAd = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAd);
            this.nativeShimmer = new Part((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeShimmer));
            this.banner = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.banner);
            this.bannerShimmer = new Part((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bannerShimmer));
        }

        @Override
        public FrameLayout getRoot() {
            return rootView;
        }
    }

    /** A placeholder shown while an ad loads. */
    public static final class Part implements ViewBinding {
        private final FrameLayout rootView;

        Part(FrameLayout rootView) {
            this.rootView = rootView;
        }

        @Override
        public FrameLayout getRoot() {
            return rootView;
        }
    }
}
