/*
 * Pairs an icon image view with a text label under a ConstraintLayout root and returns that root
 * from getRoot(). Callers supply views they have already found, and the constructor stores them
 * without checks.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final AppCompatTextView label;

  /**
   * Arguments arrive icon, label, root, but each is assigned to its own field with no change.
   */
  public TextImageBinding(AppCompatImageView icon, AppCompatTextView label,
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
