/*
 * Collects the dashboard screen's views from an inflated root in one pass and keeps them in final
 * fields, with the toolbar wrapped in its own DashToolbarBinding. bind does every lookup inside
 * the constructor call and casts each result to its declared type. getRoot returns the root as a
 * FrameLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import databinding.DashToolbarBinding;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** The dashboard screen (layout fragment_dashboard). */
public final class DashboardBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * This is a nested binding, which bind builds from the child with ID toolbar, so it is not a
   * plain view.
   */
  public final DashToolbarBinding toolbar;

  public final AppCompatImageView activate;

  public final AppCompatImageView activateAnim;

  public final AppCompatImageView deActivate;

  public final AppCompatTextView activateText;

  public final AppCompatImageView premiumItem;

  public final SwitchCompat pocketSwitch;

  public final RecyclerView recyclerView;

  public final AppCompatTextView loadMoreSounds;

  public final FrameLayout adLoading;

  /**
   * The parameters are in the same order as the fields, and bind passes them by position, so a
   * reordering on either side must be mirrored on the other.
   */
  public DashboardBinding(FrameLayout rootView, DashToolbarBinding toolbar, AppCompatImageView activate,
      AppCompatImageView activateAnim, AppCompatImageView deActivate, AppCompatTextView activateText,
      AppCompatImageView premiumItem, SwitchCompat pocketSwitch, RecyclerView recyclerView,
      AppCompatTextView loadMoreSounds, FrameLayout adLoading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.activate = activate;
    this.activateAnim = activateAnim;
    this.deActivate = deActivate;
    this.activateText = activateText;
    this.premiumItem = premiumItem;
    this.pocketSwitch = pocketSwitch;
    this.recyclerView = recyclerView;
    this.loadMoreSounds = loadMoreSounds;
    this.adLoading = adLoading;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Arguments are evaluated left to right, so the toolbar lookup and DashToolbarBinding.bind run
   * before the other finds. Each result is cast and stored without a presence test, so a field
   * holds whatever findChildViewById returned. The root cast throws ClassCastException when the
   * view is not a FrameLayout.
   */
  public static DashboardBinding bind(View rootView) {
    return new DashboardBinding((FrameLayout) rootView,
        DashToolbarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.toolbar)),
        (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.activate),
        (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.activateAnim),
        (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.deActivate),
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.activateText),
        (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.premiumItem),
        (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.pocketSwitch),
        (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView),
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.loadMoreSounds),
        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.adLoading));
  }
}
