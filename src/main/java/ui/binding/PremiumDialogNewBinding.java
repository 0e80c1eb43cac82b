/*
 * Holds the views of a premium dialog that are found elsewhere and passed in whole, so the binding
 * does no inflation or id lookup of its own. The constructor stores each argument exactly as
 * given, with no null or type checks. getRoot returns the RelativeLayout passed as root.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.premium_dialog_new that DialogSavePurchaseDashboard uses. The dialog looks
 * them up itself and builds this binding from them.
 */
public final class PremiumDialogNewBinding implements ViewBinding {
  public final RelativeLayout root;

  public final ConstraintLayout button;

  public final ImageView close;

  public final ProgressBar progressBar;

  public final ImageView rateDialogImg;

  public final TextView rateDialogTitle;

  public final TextView save;

  public final AppCompatTextView tryday;

  /**
   * Arguments go by position. Swapping close and rateDialogImg, both ImageView, or rateDialogTitle
   * and save, both TextView, still compiles but binds the wrong views.
   */
  public PremiumDialogNewBinding(RelativeLayout root, ConstraintLayout button, ImageView close,
      ProgressBar progressBar, ImageView rateDialogImg, TextView rateDialogTitle, TextView save,
      AppCompatTextView tryday) {
    this.root = root;
    this.button = button;
    this.close = close;
    this.progressBar = progressBar;
    this.rateDialogImg = rateDialogImg;
    this.rateDialogTitle = rateDialogTitle;
    this.save = save;
    this.tryday = tryday;
  }

  @Override
  public final RelativeLayout getRoot() {
    return root;
  }
}
