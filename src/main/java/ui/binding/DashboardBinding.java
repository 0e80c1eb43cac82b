package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import a2.b_2;

import databinding.DashToolbarBinding;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** The dashboard screen (layout fragment_dashboard). */
public final class DashboardBinding implements ViewBinding {
  public final FrameLayout rootView;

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

  public static DashboardBinding bind(View rootView) {
    return new DashboardBinding((FrameLayout) rootView,
        DashToolbarBinding.bind(b_2.y(R.id.toolbar, rootView)),
        (AppCompatImageView) b_2.y(R.id.activate, rootView),
        (AppCompatImageView) b_2.y(R.id.activateAnim, rootView),
        (AppCompatImageView) b_2.y(R.id.deActivate, rootView),
        (AppCompatTextView) b_2.y(R.id.activateText, rootView),
        (AppCompatImageView) b_2.y(R.id.premiumItem, rootView),
        (SwitchCompat) b_2.y(R.id.pocketSwitch, rootView),
        (RecyclerView) b_2.y(R.id.recyclerView, rootView),
        (AppCompatTextView) b_2.y(R.id.loadMoreSounds, rootView),
        (FrameLayout) b_2.y(R.id.adLoading, rootView));
  }
}
