/*
 * Holds the views of the exit dialog's ad area: one ConstraintLayout container with three ad slots
 * (large native, small native and banner), each paired with its own loading placeholder. The
 * placeholders are nested DashAdLoadingBinding objects, not plain views. bind builds the whole set
 * from an inflated dash_exit_ad root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** The ad slot of the exit dialog (layout dash_exit_ad). */
public final class DashExitAdBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout adContainer;

  public final FrameLayout nativeAdLarge;

  /**
   * The loading placeholder for nativeAdLarge. nativeAdContainer and bannerContainer play the same
   * part for nativeAd and banner.
   */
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

  /**
   * Each child is found by id under rootView and cast directly. The three placeholders go through
   * DashAdLoadingBinding.bind, which casts the found view to FrameLayout, so each placeholder id
   * must name a FrameLayout or a ClassCastException is thrown.
   */
  public static DashExitAdBinding bind(View rootView) {
    return new DashExitAdBinding((FrameLayout) rootView,
        (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.adContainer),
        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAdLarge),
        DashAdLoadingBinding.bind(ViewBindings.findChildViewById(rootView, R.id.largeAdContainer)),
        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.nativeAd),
        DashAdLoadingBinding.bind(ViewBindings.findChildViewById(rootView, R.id.nativeAdContainer)),
        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.banner),
        DashAdLoadingBinding.bind(ViewBindings.findChildViewById(rootView, R.id.bannerContainer)));
  }
}
