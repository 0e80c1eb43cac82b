package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** The exit dialog of the dashboard: rate, yes, no and an ad slot (layout layout_rating_box). */
public final class LayoutRatingBoxBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final DashExitAdBinding adLayout;

  public final AppCompatTextView btnRate;

  public final AppCompatTextView buttonNo;

  public final AppCompatTextView buttonYes;

  public LayoutRatingBoxBinding(LinearLayout rootView, DashExitAdBinding adLayout,
      AppCompatTextView btnRate, AppCompatTextView buttonNo, AppCompatTextView buttonYes) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnRate = btnRate;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutRatingBoxBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_rating_box, null, false));
  }

  public static LayoutRatingBoxBinding bind(View rootView) {
    return new LayoutRatingBoxBinding((LinearLayout) rootView,
        DashExitAdBinding.bind(ViewBindings.findChildViewById(rootView, R.id.adLayout)),
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btnRate),
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.buttonNo),
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.buttonYes));
  }
}
