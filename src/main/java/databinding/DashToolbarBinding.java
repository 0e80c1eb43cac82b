package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** The dashboard's toolbar (layout dash_toolbar). */
public final class DashToolbarBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView back;

  public final AppCompatTextView premium;

  public final AppCompatTextView htu;

  public final AppCompatTextView setting;

  public DashToolbarBinding(LinearLayout rootView, AppCompatTextView back, AppCompatTextView premium,
      AppCompatTextView htu, AppCompatTextView setting) {
    this.rootView = rootView;
    this.back = back;
    this.premium = premium;
    this.htu = htu;
    this.setting = setting;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DashToolbarBinding bind(View rootView) {
    return new DashToolbarBinding((LinearLayout) rootView,
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.back),
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.premium),
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.htu),
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.setting));
  }
}
