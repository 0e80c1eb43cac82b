/*
 * Wraps the LinearLayout root of fragment_alarm_activated and resolves its views once, in the
 * constructor. The ad block is a nested AdLayout binding built on the adLayout ConstraintLayout;
 * each of its three ad frames has a placeholder wrapped in Part, which exposes only its root.
 * There is no inflate method, so the root must come from a view that was already inflated and
 * passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;


/** View binding of fragment_alarm_activated: the back control and the ad block. */
public final class AlarmActivatedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button back;
    public final AdLayout adLayout;

    private AlarmActivatedBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findChildViewById searches the root's descendants and returns null for an id it does not
        // find; the cast lets that null through.
        this.back = (Button) ViewBindings.findChildViewById(rootView, R.id.back);
        // The ad block's ConstraintLayout is found first and then handed to AdLayout, which looks
        // up its own views inside it.
        this.adLayout = new AdLayout((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.adLayout));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlarmActivatedBinding bind(View view) {
        // The cast assumes the given view is this layout's LinearLayout root; a view of any other
        // type throws ClassCastException.
        return new AlarmActivatedBinding((LinearLayout) view);
    }

    /** The ad block: native (large and small) and banner frames, each with its placeholder. */
    public static final class AdLayout implements ViewBinding {
        private final ConstraintLayout rootView;
        public final FrameLayout nativeAdLarge;
        public final Part nativeAdLargeShimmer;
        public final FrameLayout nativeAd;
        public final Part nativeAdShimmer;
        public final FrameLayout banner;
        public final Part bannerShimmer;

        AdLayout(ConstraintLayout rootView) {
            this.rootView = rootView;
            this.nativeAdLarge = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAdLarge);
            // Each placeholder frame is wrapped in Part instead of being exposed as a field, so
            // callers reach the frame through getRoot.
            this.nativeAdLargeShimmer = new Part((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAdLargeShimmer));
            this.nativeAd = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAd);
            this.nativeAdShimmer = new Part((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAdShimmer));
            this.banner = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.banner);
            this.bannerShimmer = new Part((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bannerShimmer));
        }

        @Override
        public ConstraintLayout getRoot() {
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
