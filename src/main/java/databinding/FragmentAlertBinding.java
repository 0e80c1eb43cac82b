package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import a2.b_2;

/** View binding of fragment_alert: the turn-off control and the ad block. */
public final class FragmentAlertBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button turnOffAlert;
    public final AdLayout adLayout;

    private FragmentAlertBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.turnOffAlert = (Button) b_2.y(R.id.turnOffAlert, rootView);
        this.adLayout = new AdLayout((ConstraintLayout) b_2.y(R.id.adLayout, rootView));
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
            this.nativeAdLarge = (FrameLayout) b_2.y(R.id.nativeAdLarge, rootView);
            this.nativeBannerLayout = new Part((FrameLayout) b_2.y(R.id.nativeBannerLayout, rootView));
            this.nativeAd = (FrameLayout) b_2.y(R.id.nativeAd, rootView);
            this.nativeAdLayout = new Part((FrameLayout) b_2.y(R.id.nativeAdLayout, rootView));
            this.banner = (FrameLayout) b_2.y(R.id.banner, rootView);
            this.bannerLayout = new Part((FrameLayout) b_2.y(R.id.bannerLayout, rootView));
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
