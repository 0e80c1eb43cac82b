/*
 * Holds the views of one sound cell in the dashboard grid: a FrameLayout root with a list layout,
 * an icon, a title and a premium marker image. inflate creates the cell from dash_item, and bind
 * then looks up each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** One sound of the dashboard grid (layout dash_item). */
public final class DashItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout listLayout;

  public final AppCompatImageView icons;

  public final AppCompatTextView title;

  public final AppCompatImageView premiumItem;

  public DashItemBinding(FrameLayout rootView, LinearLayout listLayout, AppCompatImageView icons,
      AppCompatTextView title, AppCompatImageView premiumItem) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.icons = icons;
    this.title = title;
    this.premiumItem = premiumItem;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DashItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand. With attachToParent true, LayoutInflater
    // would return the parent, not the cell, and binding that would be wrong. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root and each child are cast to their declared types, so dash_item's ids must keep those
   * view classes or binding fails with a ClassCastException.
   */
  public static DashItemBinding bind(View rootView) {
    return new DashItemBinding((FrameLayout) rootView, (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.listLayout),
        (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icons), (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title),
        (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.premiumItem));
  }
}
