/*
 * Binds the reward popup, whose LinearLayout root holds a watch button and a close button. inflate
 * inflates the layout without a parent and passes the result to bind. bind looks up both buttons
 * under the root and hands all three views to the public constructor, which stores them unchecked.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** The "watch an ad" popup (layout reward_dialog). */
public final class RewardDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView watchButton;

  public final AppCompatTextView closeButton;

  public RewardDialogBinding(LinearLayout rootView, AppCompatTextView watchButton,
      AppCompatTextView closeButton) {
    this.rootView = rootView;
    this.watchButton = watchButton;
    this.closeButton = closeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RewardDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.reward_dialog, null, false));
  }

  public static RewardDialogBinding bind(View rootView) {
    // A missing id yields null, which the casts let through. A view of another class throws
    // ClassCastException, as does a root that is not a LinearLayout.
    return new RewardDialogBinding((LinearLayout) rootView,
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.watchButton),
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.closeButton));
  }
}
