/*
 * Inflates a second variant of the subscription screen and fills the same thirteen fields as
 * PremiumBinding. inflate looks up twenty-three children in a fixed order and checks each one, and
 * it stores only the views that become fields. The first missing view ends the search, and the
 * method throws with its resource name. The constructor assigns its arguments directly and does no
 * checks.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Has the same fields as PremiumBinding, filled from R.layout.fragment_premium_two, and getRoot()
 * returns the root.
 */
public final class PremiumTwoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout adLoading;

  public final AppCompatImageView close;

  public final AppCompatTextView exclusiveText;

  public final AppCompatTextView goldText;

  public final AppCompatTextView goldValue;

  public final ImageView iconWatchAdd;

  public final AppCompatTextView premiumText;

  public final AppCompatTextView premiumValue;

  public final AppCompatTextView silverText;

  public final AppCompatTextView silverValue;

  public final TextView txtWatchAdd;

  public final ConstraintLayout watchAd;

  public PremiumTwoBinding(ConstraintLayout rootView,
      ConstraintLayout adLoading, AppCompatImageView close,
      AppCompatTextView exclusiveText, AppCompatTextView goldText,
      AppCompatTextView goldValue, ImageView iconWatchAdd,
      AppCompatTextView premiumText, AppCompatTextView premiumValue,
      AppCompatTextView silverText, AppCompatTextView silverValue,
      TextView txtWatchAdd, ConstraintLayout watchAd) {
    this.rootView = rootView;
    this.adLoading = adLoading;
    this.close = close;
    this.exclusiveText = exclusiveText;
    this.goldText = goldText;
    this.goldValue = goldValue;
    this.iconWatchAdd = iconWatchAdd;
    this.premiumText = premiumText;
    this.premiumValue = premiumValue;
    this.silverText = silverText;
    this.silverValue = silverValue;
    this.txtWatchAdd = txtWatchAdd;
    this.watchAd = watchAd;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters. The caller
   * must add getRoot() to the view tree.
   */
  public static PremiumTwoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_premium_two, parent, false);
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // every required child view must be present, otherwise the missing id is reported
    missingId: {
      id = R.id.adLoading;
      ConstraintLayout adLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLoading == null) {
        break missingId;
      }

      // Present only as a requirement and never stored; customer, customize, goldSubs, iconLayout,
      // premFeatText, premiumSubs, siren, txtContine, unlockText and upgradeTxt are handled the
      // same way.
      id = R.id.alert;
      AppCompatTextView alert = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // This layout's close button has the id close2, but it still fills the close field, so
      // callers use the same field name as in PremiumBinding.
      id = R.id.close2;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.customer;
      AppCompatTextView customer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.customize;
      AppCompatTextView customize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customize == null) {
        break missingId;
      }

      id = R.id.exclusiveText;
      AppCompatTextView exclusiveText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveText == null) {
        break missingId;
      }

      id = R.id.goldSubs;
      ConstraintLayout goldSubs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (goldSubs == null) {
        break missingId;
      }

      id = R.id.goldText;
      AppCompatTextView goldText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.goldValue;
      AppCompatTextView goldValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goldValue == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iconWatchAdd;
      ImageView iconWatchAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconWatchAdd == null) {
        break missingId;
      }

      // Required here but not in PremiumBinding, which checks for a save view in this position
      // instead.
      id = R.id.premFeatText;
      AppCompatTextView premFeatText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premFeatText == null) {
        break missingId;
      }

      id = R.id.premiumSubs;
      ConstraintLayout premiumSubs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumSubs == null) {
        break missingId;
      }

      id = R.id.premiumText;
      AppCompatTextView premiumText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.premiumValue;
      AppCompatTextView premiumValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumValue == null) {
        break missingId;
      }

      id = R.id.silverSubs;
      ConstraintLayout silverSubs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (silverSubs == null) {
        break missingId;
      }

      id = R.id.silverText;
      AppCompatTextView silverText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (silverText == null) {
        break missingId;
      }

      id = R.id.silverValue;
      AppCompatTextView silverValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (silverValue == null) {
        break missingId;
      }

      id = R.id.siren;
      AppCompatTextView siren = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (siren == null) {
        break missingId;
      }

      id = R.id.txtContine;
      TextView txtContine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContine == null) {
        break missingId;
      }

      id = R.id.txtWatchAdd;
      TextView txtWatchAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWatchAdd == null) {
        break missingId;
      }

      id = R.id.unlockText;
      AppCompatTextView unlockText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      // Example: if upgradeTxt were missing, every earlier check passes. This break then leaves id
      // equal to R.id.upgradeTxt, and the thrown message names that resource.
      id = R.id.upgradeTxt;
      AppCompatTextView upgradeTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeTxt == null) {
        break missingId;
      }

      id = R.id.watchAd;
      ConstraintLayout watchAd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // The root cast happens only after all checks pass. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new PremiumTwoBinding((ConstraintLayout) rootView, adLoading, close, exclusiveText,
          goldText, goldValue, iconWatchAdd, premiumText, premiumValue, silverText, silverValue,
          txtWatchAdd, watchAd);
    }
    // Turns the numeric id into its package:type/entry name for the message. An id unknown to
    // these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same exception type as for any other
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
