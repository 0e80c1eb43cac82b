package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import a2.b_2;

/** View binding of fragment_alarm_deactivated: the back control and the ad block. */
public final class FragmentAlarmDeactivatedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button back;
    public final AdLayout adLayout;

    private FragmentAlarmDeactivatedBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.back = (Button) b_2.y(R.id.back, rootView);
        this.adLayout = new AdLayout((FrameLayout) b_2.y(R.id.adLayout, rootView));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAlarmDeactivatedBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_alarm_deactivated, null, false));
    }

    public static FragmentAlarmDeactivatedBinding bind(View view) {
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

        AdLayout(FrameLayout rootView) {
            this.rootView = rootView;
            this.adContainer = (ConstraintLayout) b_2.y(R.id.adContainer, rootView);
            this.nativeAdLarge = (FrameLayout) b_2.y(R.id.nativeAdLarge, rootView);
            this.nativeLargeShimmer = new Part((FrameLayout) b_2.y(R.id.nativeLargeShimmer, rootView));
            this.nativeAd = (FrameLayout) b_2.y(R.id.nativeAd, rootView);
            this.nativeShimmer = new Part((FrameLayout) b_2.y(R.id.nativeShimmer, rootView));
            this.banner = (FrameLayout) b_2.y(R.id.banner, rootView);
            this.bannerShimmer = new Part((FrameLayout) b_2.y(R.id.bannerShimmer, rootView));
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
