package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;


/** View binding of fragment_alert: the turn-off control and the ad block. */
public final class FragmentAlertBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button turnOffAlert;
    public final AdLayout adLayout;

    private FragmentAlertBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.turnOffAlert = (Button) ViewBindings.findChildViewById(rootView, R.id.turnOffAlert);
        this.adLayout = new AdLayout((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.adLayout));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAlertBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_alert, null, false));
    }

    public static FragmentAlertBinding bind(View view) {
        return new FragmentAlertBinding((LinearLayout) view);
    }

    /** The ad block: native (large and small) and banner frames, each with its placeholder. */
    public static final class AdLayout implements ViewBinding {
        private final ConstraintLayout rootView;
        public final FrameLayout nativeAdLarge;
        public final Part nativeBannerLayout;
        public final FrameLayout nativeAd;
        public final Part nativeAdLayout;
        public final FrameLayout banner;
        public final Part bannerLayout;

        AdLayout(ConstraintLayout rootView) {
            this.rootView = rootView;
            this.nativeAdLarge = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAdLarge);
            this.nativeBannerLayout = new Part((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeBannerLayout));
            this.nativeAd = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAd);
            this.nativeAdLayout = new Part((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAdLayout));
            this.banner = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.banner);
            this.bannerLayout = new Part((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bannerLayout));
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
