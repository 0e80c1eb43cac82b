/*
 * Holds the five views of one sound item in the horizontal list of the alarm setting screen. They
 * are handed in already found through the constructor, because the class has no bind method, and
 * getRoot returns root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout alarm_item: one sound of the horizontal list on the alarm setting screen. */
public final class AlarmItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView icons;

  public final AppCompatImageView premiumItem;

  public final AppCompatTextView title;

  public final ConstraintLayout listLayout;

  /**
   * The parameters run icons, premiumItem, title, root, listLayout, which is not the field order,
   * so callers must pass the two ConstraintLayouts in exactly that order.
   */
  public AlarmItemBinding(AppCompatImageView icons, AppCompatImageView premiumItem,
      AppCompatTextView title, ConstraintLayout root, ConstraintLayout listLayout) {
    this.root = root;
    this.icons = icons;
    this.premiumItem = premiumItem;
    this.title = title;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
