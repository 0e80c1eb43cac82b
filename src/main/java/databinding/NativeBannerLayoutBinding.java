package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import a2.b_2;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** The ad row of the dashboard grid (layout native_banner_layout). */
public final class NativeBannerLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout adLayout;

  public final FrameLayout nativeAdLarge;

  public final DashAdLoadingBinding nativeAdLargeLoading;

  public final FrameLayout nativeAd;

  public final DashAdLoadingBinding nativeAdLoading;

  public final FrameLayout banner;

  public final DashAdLoadingBinding bannerLoading;

  public NativeBannerLayoutBinding(FrameLayout rootView, ConstraintLayout adLayout,
      FrameLayout nativeAdLarge, DashAdLoadingBinding nativeAdLargeLoading, FrameLayout nativeAd,
      DashAdLoadingBinding nativeAdLoading, FrameLayout banner, DashAdLoadingBinding bannerLoading) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.nativeAdLarge = nativeAdLarge;
    this.nativeAdLargeLoading = nativeAdLargeLoading;
    this.nativeAd = nativeAd;
    this.nativeAdLoading = nativeAdLoading;
    this.banner = banner;
    this.bannerLoading = bannerLoading;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NativeBannerLayoutBinding bind(View rootView) {
    return new NativeBannerLayoutBinding((FrameLayout) rootView,
        (ConstraintLayout) b_2.y(R.id.adLayout, rootView),
        (FrameLayout) b_2.y(R.id.nativeAdLarge, rootView),
        DashAdLoadingBinding.bind(b_2.y(R.id.nativeAdLargeLoading, rootView)),
        (FrameLayout) b_2.y(R.id.nativeAd, rootView),
        DashAdLoadingBinding.bind(b_2.y(R.id.nativeAdLoading, rootView)),
        (FrameLayout) b_2.y(R.id.banner, rootView),
        DashAdLoadingBinding.bind(b_2.y(R.id.bannerLoading, rootView)));
  }
}
