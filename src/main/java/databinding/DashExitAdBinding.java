package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import a2.b_2;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** The ad slot of the exit dialog (layout dash_exit_ad). */
public final class DashExitAdBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout adContainer;

  public final FrameLayout nativeAdLarge;

  public final DashAdLoadingBinding largeAdContainer;

  public final FrameLayout nativeAd;

  public final DashAdLoadingBinding nativeAdContainer;

  public final FrameLayout banner;

  public final DashAdLoadingBinding bannerContainer;

  public DashExitAdBinding(FrameLayout rootView, ConstraintLayout adContainer,
      FrameLayout nativeAdLarge, DashAdLoadingBinding largeAdContainer, FrameLayout nativeAd,
      DashAdLoadingBinding nativeAdContainer, FrameLayout banner, DashAdLoadingBinding bannerContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.nativeAdLarge = nativeAdLarge;
    this.largeAdContainer = largeAdContainer;
    this.nativeAd = nativeAd;
    this.nativeAdContainer = nativeAdContainer;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DashExitAdBinding bind(View rootView) {
    return new DashExitAdBinding((FrameLayout) rootView,
        (ConstraintLayout) b_2.y(R.id.adContainer, rootView),
        (FrameLayout) b_2.y(R.id.nativeAdLarge, rootView),
        DashAdLoadingBinding.bind(b_2.y(R.id.largeAdContainer, rootView)),
        (FrameLayout) b_2.y(R.id.nativeAd, rootView),
        DashAdLoadingBinding.bind(b_2.y(R.id.nativeAdContainer, rootView)),
        (FrameLayout) b_2.y(R.id.banner, rootView),
        DashAdLoadingBinding.bind(b_2.y(R.id.bannerContainer, rootView)));
  }
}
