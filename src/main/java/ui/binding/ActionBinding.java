/*
 * Holds the views of a row with a label and two icons, for callers that reach them through its
 * fields. The icon fields are typed View, so one class serves two kinds of layout: one constructor
 * takes text views as icons and the other takes image views. The static bind builds an instance
 * from an already inflated root by looking up the three children and casting each to a text view.
 * getRoot() hands back the root given at construction.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

public final class ActionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView label;

  /**
   * Typed View so it can hold either the text view from the first constructor or the image view
   * from the second.
   */
  public final View endIcon;

  public final View startIcon;

  public ActionBinding(ConstraintLayout rootView, AppCompatTextView label,
                       AppCompatTextView endIcon, AppCompatTextView startIcon) {
    this.rootView = rootView;
    this.label = label;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
  }

  /**
   * The parameter order differs from the first constructor: icons first and root last.
   */
  public ActionBinding(AppCompatImageView endIcon, AppCompatImageView startIcon,
                       AppCompatTextView label, ConstraintLayout rootView) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.label = label;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds the timer dialog's layout (dialog_timer): the countdown goes into startIcon. */
  public static ActionBinding bind(View rootView) {
    // A missing child comes back as null and is stored as null, with no exception. A child of
    // another type fails its cast with ClassCastException.
    return new ActionBinding((ConstraintLayout) rootView, (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.label),
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.endIcon), (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.startIcon));
  }
}
