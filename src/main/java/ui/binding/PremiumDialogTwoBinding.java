package ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.premium_dialog_two that DialogPremiumTwo uses. The dialog looks them up
 * itself and builds this binding from them.
 */
public final class PremiumDialogTwoBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout button;

  public final ImageView cross;

  public final ProgressBar progressBar;

  public final TextView title;

  public PremiumDialogTwoBinding(ConstraintLayout root, ConstraintLayout button, ImageView cross,
      ProgressBar progressBar, TextView title) {
    this.root = root;
    this.button = button;
    this.cross = cross;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return root;
  }
}
