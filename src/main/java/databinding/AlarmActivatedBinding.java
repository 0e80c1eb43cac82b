package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import a2.b_2;

/** View binding of fragment_alarm_activated: the back control and the ad block. */
public final class AlarmActivatedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button back;
    public final AdLayout adLayout;

    private AlarmActivatedBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.back = (Button) b_2.y(R.id.back, rootView);
        this.adLayout = new AdLayout((ConstraintLayout) b_2.y(R.id.adLayout, rootView));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlarmActivatedBinding bind(View view) {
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
            this.nativeAdLarge = (FrameLayout) b_2.y(R.id.nativeAdLarge, rootView);
            this.nativeAdLargeShimmer = new Part((FrameLayout) b_2.y(R.id.nativeAdLargeShimmer, rootView));
            this.nativeAd = (FrameLayout) b_2.y(R.id.nativeAd, rootView);
            this.nativeAdShimmer = new Part((FrameLayout) b_2.y(R.id.nativeAdShimmer, rootView));
            this.banner = (FrameLayout) b_2.y(R.id.banner, rootView);
            this.bannerShimmer = new Part((FrameLayout) b_2.y(R.id.bannerShimmer, rootView));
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
