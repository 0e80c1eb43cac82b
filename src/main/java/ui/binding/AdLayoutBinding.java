package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/**
 * Binding of layout ad_layout: the containers the native and banner ads go into, each with its
 * loading placeholder.
 */
public final class AdLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout adContainer;

  public final FrameLayout nativeAdLarge;

  public final Loading shimmerNativeLarge;

  public final FrameLayout nativeAd;

  public final Loading shimmerNative;

  public final FrameLayout banner;

  public final Loading shimmerBanner;

  public AdLayoutBinding(FrameLayout rootView, ConstraintLayout adContainer,
      FrameLayout nativeAdLarge, Loading shimmerNativeLarge, FrameLayout nativeAd,
      Loading shimmerNative, FrameLayout banner, Loading shimmerBanner) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.nativeAdLarge = nativeAdLarge;
    this.shimmerNativeLarge = shimmerNativeLarge;
    this.nativeAd = nativeAd;
    this.shimmerNative = shimmerNative;
    this.banner = banner;
    this.shimmerBanner = shimmerBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.adContainer;
    ConstraintLayout adContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (adContainer != null) {
      id = R.id.nativeAdLarge;
      FrameLayout nativeAdLarge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLarge != null) {
        id = R.id.shimmerNativeLarge;
        View shimmerNativeLarge = ViewBindings.findChildViewById(rootView, id);
        if (shimmerNativeLarge != null) {
          id = R.id.nativeAd;
          FrameLayout nativeAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
          if (nativeAd != null) {
            id = R.id.shimmerNative;
            View shimmerNative = ViewBindings.findChildViewById(rootView, id);
            if (shimmerNative != null) {
              id = R.id.banner;
              FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
              if (banner != null) {
                id = R.id.shimmerBanner;
                View shimmerBanner = ViewBindings.findChildViewById(rootView, id);
                if (shimmerBanner != null) {
                  return new AdLayoutBinding((FrameLayout) rootView, adContainer, nativeAdLarge,
                      new Loading(shimmerNativeLarge), nativeAd, new Loading(shimmerNative),
                      banner, new Loading(shimmerBanner));
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** A loading placeholder shown while its ad loads. */
  public static final class Loading implements ViewBinding {
    public final View rootView;

    public Loading(View rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }
  }
}
