/*
 * Binds an inflated fragment_alarm_setting screen. bind finds ten children of the root in a fixed
 * order and, only when all of them are present, builds the three nested bindings and the screen
 * binding in one constructor call. The alarm options, the sound list and the ad area are first
 * found as plain views and then passed to AlarmSettingItemsBinding.bind,
 * RecyclerViewLayoutBinding.bind and AdLayoutBinding.bind, so each nested binding searches only
 * inside its own include. The first absent child ends bind with a NullPointerException that names
 * its resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/**
 * Binding of layout fragment_alarm_setting: the chosen sound with its preview button, the alarm
 * options, the list of sounds, apply, the ad area and the rewarded-ad loading cover.
 */
public final class FragmentAlarmSettingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView back;

  public final AppCompatTextView appbarTitle;

  public final AppCompatImageView selectedItem;

  public final AppCompatImageView play;

  /**
   * This field is built from the child with ID alarmSettingItems, so the flash, vibration, sound,
   * duration and volume views are reached through it and not directly from the root.
   */
  public final AlarmSettingItemsBinding alarmSettingItems;

  public final RecyclerViewLayoutBinding recyclerViewLayout;

  public final AppCompatTextView loadMoreSounds;

  public final AppCompatTextView applySetting;

  public final AdLayoutBinding adLayout;

  public final FrameLayout adLoading;

  public FragmentAlarmSettingBinding(FrameLayout rootView, AppCompatImageView back,
      AppCompatTextView appbarTitle, AppCompatImageView selectedItem, AppCompatImageView play,
      AlarmSettingItemsBinding alarmSettingItems, RecyclerViewLayoutBinding recyclerViewLayout,
      AppCompatTextView loadMoreSounds, AppCompatTextView applySetting, AdLayoutBinding adLayout,
      FrameLayout adLoading) {
    this.rootView = rootView;
    this.back = back;
    this.appbarTitle = appbarTitle;
    this.selectedItem = selectedItem;
    this.play = play;
    this.alarmSettingItems = alarmSettingItems;
    this.recyclerViewLayout = recyclerViewLayout;
    this.loadMoreSounds = loadMoreSounds;
    this.applySetting = applySetting;
    this.adLayout = adLayout;
    this.adLoading = adLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params from a container, and the caller adds it where it is needed.
    return bind(inflater.inflate(R.layout.fragment_alarm_setting, null, false));
  }

  @NonNull
  public static FragmentAlarmSettingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so it always names the view that was tried last. If the
    // chain stops at play, for example, id is R.id.play and the message names that entry.
    int id = R.id.back;
    AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (back != null) {
      id = R.id.appbarTitle;
      AppCompatTextView appbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle != null) {
        id = R.id.selectedItem;
        AppCompatImageView selectedItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (selectedItem != null) {
          id = R.id.play;
          AppCompatImageView play = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
          if (play != null) {
            id = R.id.alarmSettingItems;
            View alarmSettingItems = ViewBindings.findChildViewById(rootView, id);
            if (alarmSettingItems != null) {
              id = R.id.recyclerViewLayout;
              View recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
              if (recyclerViewLayout != null) {
                id = R.id.loadMoreSounds;
                AppCompatTextView loadMoreSounds = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (loadMoreSounds != null) {
                  id = R.id.applySetting;
                  AppCompatTextView applySetting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                  if (applySetting != null) {
                    id = R.id.adLayout;
                    View adLayout = ViewBindings.findChildViewById(rootView, id);
                    if (adLayout != null) {
                      id = R.id.adLoading;
                      FrameLayout adLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                      if (adLoading != null) {
                        // The nested binds run here, in argument order, after every outer lookup
                        // has succeeded. A missing view inside the alarmSettingItems include
                        // therefore throws from AlarmSettingItemsBinding.bind with that inner ID,
                        // not with this method's message.
                        return new FragmentAlarmSettingBinding((FrameLayout) rootView, back,
                            appbarTitle, selectedItem, play,
                            AlarmSettingItemsBinding.bind(alarmSettingItems),
                            RecyclerViewLayoutBinding.bind(recyclerViewLayout), loadMoreSounds,
                            applySetting, AdLayoutBinding.bind(adLayout), adLoading);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This line is reached only when some lookup returned null, and getResourceName builds the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The block that holds the horizontal list of sounds. */
  public static final class RecyclerViewLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public RecyclerViewLayoutBinding(LinearLayout rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Only recyclerView is required under the given include root. The root itself is cast to
     * LinearLayout, which throws ClassCastException for any other type.
     */
    @NonNull
    public static RecyclerViewLayoutBinding bind(@NonNull View rootView) {
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView != null) {
        return new RecyclerViewLayoutBinding((LinearLayout) rootView, recyclerView);
      }
      // The ID is fixed here because recyclerView is the single required view.
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
