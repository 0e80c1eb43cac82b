/*
 * Inflates a subscription screen and keeps references to the views that callers need: gold, silver
 * and premium text and values, the watch-ad controls, a loading overlay and the close button.
 * inflate is the checked entry point. It looks up twenty-two children in a fixed order, and it
 * looks up and checks ten more than it stores. It stops at the first one that is missing and
 * throws, naming that view's resource. The constructor takes the stored views as given and does no
 * checking.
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
 * Holds the views of R.layout.fragment_premium that callers use, and getRoot() hands back the root.
 * Instances come from inflate, which checks every lookup before it constructs one.
 */
public final class PremiumBinding implements ViewBinding {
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

  public PremiumBinding(ConstraintLayout rootView, ConstraintLayout adLoading,
      AppCompatImageView close, AppCompatTextView exclusiveText,
      AppCompatTextView goldText, AppCompatTextView goldValue,
      ImageView iconWatchAdd, AppCompatTextView premiumText,
      AppCompatTextView premiumValue, AppCompatTextView silverText,
      AppCompatTextView silverValue, TextView txtWatchAdd,
      ConstraintLayout watchAd) {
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
   * The parent is used only to resolve layout parameters, because attachToRoot is false. The
   * caller therefore still has to add getRoot() to a container.
   */
  public static PremiumBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_premium, parent, false);
    // Always holds the id of the lookup being checked. After a break it names the view that was
    // missing.
    int id;
    // every required child view must be present, otherwise the missing id is reported
    missingId: {
      id = R.id.adLoading;
      ConstraintLayout adLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLoading == null) {
        break missingId;
      }

      // Checked for presence only and not stored; customer, customize, goldSubs, iconLayout,
      // premiumSubs, save, siren, txtContine and unlockText are treated the same way.
      id = R.id.alert;
      AppCompatTextView alert = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.close;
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

      // Example: if goldText were absent but goldSubs present, the goldSubs check passes. The
      // goldText check then breaks with id set to R.id.goldText, and the exception message ends
      // with that id's resource name.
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

      // This layout requires a save view, while PremiumTwoBinding checks for premFeatText and
      // upgradeTxt instead.
      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      id = R.id.watchAd;
      ConstraintLayout watchAd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // The root is cast here and not before. If the layout's root were not a ConstraintLayout, a
      // ClassCastException would occur, but only after every child check had passed.
      return new PremiumBinding((ConstraintLayout) rootView, adLoading, close, exclusiveText,
          goldText, goldValue, iconWatchAdd, premiumText, premiumValue, silverText, silverValue,
          txtWatchAdd, watchAd);
    }
    // getResources().getResourceName returns the full name in package:type/entry form, so the
    // message identifies both the package and the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name stands in for the null that would
    // otherwise reach a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
