package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** The loading placeholder shown in an ad slot while its ad loads (layout dash_ad_loading). */
public final class DashAdLoadingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public DashAdLoadingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DashAdLoadingBinding bind(View rootView) {
    return new DashAdLoadingBinding((FrameLayout) rootView);
  }
}
