package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** View binding of fragment_splash; also the splash banner's load target. */
public final class FragmentSplashBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView containAdsText;
    public final FrameLayout bannerContainer;

    private FragmentSplashBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.containAdsText = rootView.findViewById(R.id.containAdsText);
        this.bannerContainer = rootView.findViewById(R.id.bannerContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        return new FragmentSplashBinding((LinearLayout) inflater.inflate(R.layout.fragment_splash, null, false));
    }

    public static FragmentSplashBinding bind(View view) {
        return new FragmentSplashBinding((LinearLayout) view);
    }
}
