/*
 * Finds the ten child views of an inflated alarm_setting_items layout and keeps them in final
 * fields for the alarm setting screen. The static bind is the entry point: it looks each view up
 * in a fixed order, stops at the first one that is absent and throws, and calls the constructor
 * only when all of them are found. The root must be a LinearLayout, because bind casts it, and
 * getRoot hands that same view back.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/**
 * Binding of layout alarm_setting_items: the flash, vibration and sound toggles, the four duration
 * buttons and the volume bar with its disabled copy.
 */
public final class AlarmSettingItemsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView flashIcon;

  public final AppCompatImageView vibrateIcon;

  public final AppCompatImageView soundIcon;

  public final AppCompatTextView durationOne;

  public final AppCompatTextView durationTwo;

  public final AppCompatTextView durationThree;

  public final AppCompatTextView durationFour;

  public final SeekBar seekbar;

  /**
   * seekbarFade is required just like seekbar, and bind fails when either of them is absent.
   */
  public final SeekBar seekbarFade;

  public AlarmSettingItemsBinding(LinearLayout rootView, AppCompatImageView flashIcon,
      AppCompatImageView vibrateIcon, AppCompatImageView soundIcon, AppCompatTextView durationOne,
      AppCompatTextView durationTwo, AppCompatTextView durationThree,
      AppCompatTextView durationFour, SeekBar seekbar, SeekBar seekbarFade) {
    this.rootView = rootView;
    this.flashIcon = flashIcon;
    this.vibrateIcon = vibrateIcon;
    this.soundIcon = soundIcon;
    this.durationOne = durationOne;
    this.durationTwo = durationTwo;
    this.durationThree = durationThree;
    this.durationFour = durationFour;
    this.seekbar = seekbar;
    this.seekbarFade = seekbarFade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup first stores its ID in id and then tests the result, so when the nesting falls
   * through, id holds the first view that was not found. For example, if flashIcon is present but
   * vibrateIcon is not, id is R.id.vibrateIcon, the exception names that entry, and the later IDs
   * are never tried.
   */
  @NonNull
  public static AlarmSettingItemsBinding bind(@NonNull View rootView) {
    int id = R.id.flashIcon;
    AppCompatImageView flashIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (flashIcon != null) {
      id = R.id.vibrateIcon;
      AppCompatImageView vibrateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vibrateIcon != null) {
        id = R.id.soundIcon;
        AppCompatImageView soundIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (soundIcon != null) {
          id = R.id.durationOne;
          AppCompatTextView durationOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
          if (durationOne != null) {
            id = R.id.durationTwo;
            AppCompatTextView durationTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (durationTwo != null) {
              id = R.id.durationThree;
              AppCompatTextView durationThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
              if (durationThree != null) {
                id = R.id.durationFour;
                AppCompatTextView durationFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (durationFour != null) {
                  id = R.id.seekbar;
                  SeekBar seekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                  if (seekbar != null) {
                    id = R.id.seekbarFade;
                    SeekBar seekbarFade = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                    if (seekbarFade != null) {
                      // This line is reached only when all nine children were found. The cast
                      // throws ClassCastException if the layout's root view is not a LinearLayout.
                      return new AlarmSettingItemsBinding((LinearLayout) rootView, flashIcon,
                          vibrateIcon, soundIcon, durationOne, durationTwo, durationThree,
                          durationFour, seekbar, seekbarFade);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message, and
    // the NullPointerException takes the place of a returned binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
