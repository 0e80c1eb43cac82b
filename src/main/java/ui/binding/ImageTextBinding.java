/*
 * Pairs an image view with a text label under a ConstraintLayout root and returns that root from
 * getRoot(). Instances are built only through the constructor, from views the caller has already
 * found.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final AppCompatTextView label;

  /**
   * The root comes last in the parameters but is stored first. All three references are kept
   * exactly as given.
   */
  public ImageTextBinding(AppCompatImageView icon, AppCompatTextView label,
      ConstraintLayout rootView) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
