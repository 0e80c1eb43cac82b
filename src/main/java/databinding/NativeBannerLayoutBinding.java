package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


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
        (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.adLayout),
        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAdLarge),
        DashAdLoadingBinding.bind(ViewBindings.findChildViewById(rootView, R.id.nativeAdLargeLoading)),
        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAd),
        DashAdLoadingBinding.bind(ViewBindings.findChildViewById(rootView, R.id.nativeAdLoading)),
        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.banner),
        DashAdLoadingBinding.bind(ViewBindings.findChildViewById(rootView, R.id.bannerLoading)));
  }
}
