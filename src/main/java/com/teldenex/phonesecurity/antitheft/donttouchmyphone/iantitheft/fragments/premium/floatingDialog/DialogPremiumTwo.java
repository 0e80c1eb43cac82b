/*
 * Shows a non-cancelable premium offer dialog as soon as the object is built, and unlocks the
 * offer through a rewarded ad. The constructor calls showDialog, which inflates
 * premium_dialog_two, checks that each required child view exists, builds the binding, sizes the
 * window, fills the title from the stored heading preference and attaches the click listeners.
 * When online, onButtonClicked swaps the button for the progress bar, raises
 * RewardedState.isAdRequested and hands this object to RewardedAdHelper as its listener.
 * onAdClosed then reads the shared RewardedState.isRewardEarned flag. It either dismisses the
 * dialog and notifies floatInterface, or restores the button for another try.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.floatingDialog;


import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.PremiumFragment;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.interface_.FloatInterface;
import app.ads.RewardedState;


import app.ads.RewardedAdHelper;
import app.ads.AdClosedListener;

import ui.binding.PremiumDialogTwoBinding;

import app.di.AppPreferences;

import timing.AdTimestamp;


/**
 * Acts as the AdClosedListener that onButtonClicked passes to RewardedAdHelper, so the ad's result
 * comes back through onAdClosed on this same instance.
 */
public final class DialogPremiumTwo implements AdClosedListener {

    /**
     * Kept because onAdClosed gets no activity, yet it needs one for its retry toast and string
     * lookup.
     */
    private final Activity mActivity;

    /**
     * Receives onPopClose(true) only on the rewarded path of onAdClosed; no other method here
     * calls it.
     */
    private final FloatInterface floatInterface;

    /**
     * Null until showDialog has found every required view; later readers still null-check it
     * before touching its views.
     */
    private PremiumDialogTwoBinding binding;
    /**
     * Loaded at the start of showDialog and used for the heading text and as an argument to
     * RewardedAdHelper.
     */
    private AppPreferences prefHelper;
    /**
     * Set in showDialog just before the dialog is shown; it is dismissed by onCrossClicked or by a
     * rewarded onAdClosed.
     */
    private Dialog mDialog;

    /**
     * Building the object displays the dialog, so there is no separate show call; a layout that
     * lacks a required view makes the constructor throw the NullPointerException raised in
     * showDialog.
     */
    public DialogPremiumTwo(Activity mActivity, FloatInterface floatInterface) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(floatInterface, "floatInterface");
        this.mActivity = mActivity;
        this.floatInterface = floatInterface;
        showDialog(mActivity);
    }

    private void setLifeTime(Activity mActivity, TextView txtPrice) {
        try {
            String part1 = mActivity.getString(R.string.gold_subscription);
            Intrinsics.checkNotNullExpressionValue(part1, "getString(...)");
            String part2 = mActivity.getString(R.string.num);
            Intrinsics.checkNotNullExpressionValue(part2, "getString(...)");
            String fullText = part1 + " " + part2;
            SpannableString ss = new SpannableString(fullText);
            // The span starts wherever StringsKt.indexOf finds part2 in the joined text. For example,
            // if part1 is 10 chars and part2 is 3, part2 starts at index 11 (after the space) and
            // the span covers 11 to 14.
            int start = StringsKt.indexOf(fullText, part2, 0, false);
            int end = part2.length() + start;
            ss.setSpan(new AbsoluteSizeSpan(18, true), start, end, 33);
            txtPrice.setText(ss);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds views by hand: each lookup is nested inside the previous one's success, and only when
     * all ten ids are found does it build and show the dialog and return.
     */
    private void showDialog(Activity mActivity) {
        prefHelper = AppPreferences.getPrefs(mActivity);
        View inflate = mActivity.getLayoutInflater().inflate(R.layout.premium_dialog_two, null, false);
        // i is set to each id just before its lookup, so the exception at the end names the first
        // view that was missing; if R.id.progressBar is absent, i still equals that id when the
        // checks fall through.
        int i = R.id.button;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.button);
        if (constraintLayout != null) {
            i = R.id.buttonLayout;
            // buttonLayout, imageView3, priceTxt, start, textView4 and viewBg are only checked for
            // presence; their views are not kept.
            if (ViewBindings.findChildViewById(inflate, R.id.buttonLayout) != null) {
                i = R.id.cross;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.cross);
                if (imageView != null) {
                    i = R.id.imageView3;
                    if (ViewBindings.findChildViewById(inflate, R.id.imageView3) != null) {
                        i = R.id.priceTxt;
                        if (ViewBindings.findChildViewById(inflate, R.id.priceTxt) != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                            if (progressBar != null) {
                                i = R.id.start;
                                if (ViewBindings.findChildViewById(inflate, R.id.start) != null) {
                                    i = R.id.textView3;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView3);
                                    if (textView != null) {
                                        i = R.id.textView4;
                                        if (ViewBindings.findChildViewById(inflate, R.id.textView4) != null) {
                                            i = R.id.viewBg;
                                            if (ViewBindings.findChildViewById(inflate, R.id.viewBg) != null) {
                                                // The inflated root must be a ConstraintLayout for
                                                // this cast; the binding receives it together with
                                                // the button, cross, progress bar and textView3
                                                // found above.
                                                this.binding = new PremiumDialogTwoBinding((ConstraintLayout) inflate, constraintLayout, imageView, progressBar, textView);
                                                Dialog dialog = new Dialog(mActivity);
                                                // 1 is Window.FEATURE_NO_TITLE; Android requires
                                                // feature requests before setContentView, so this
                                                // call must stay ahead of it.
                                                dialog.requestWindowFeature(1);
                                                // Back presses and outside taps cannot close the
                                                // dialog, so it is dismissed here only through the
                                                // cross or a rewarded onAdClosed.
                                                dialog.setCancelable(false);
                                                PremiumDialogTwoBinding premiumDialogTwoBinding = this.binding;
                                                Intrinsics.checkNotNull(premiumDialogTwoBinding);
                                                dialog.setContentView(premiumDialogTwoBinding.root);
                                                Window window = dialog.getWindow();
                                                if (window != null) {
                                                    // Full screen width, with height fitted to the
                                                    // content; each getWindow result is null-checked on
                                                    // its own.
                                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                }
                                                Window window2 = dialog.getWindow();
                                                if (window2 != null) {
                                                    window2.setGravity(Gravity.CENTER);
                                                }
                                                Window window3 = dialog.getWindow();
                                                if (window3 != null) {
                                                    // A transparent window background lets only the
                                                    // layout's own drawing show, without the default
                                                    // dialog frame.
                                                    window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                }
                                                this.mDialog = dialog;
                                                PremiumDialogTwoBinding premiumDialogTwoBinding2 = this.binding;
                                                TextView textView2 = premiumDialogTwoBinding2 != null ? premiumDialogTwoBinding2.title : null;
                                                if (textView2 != null) {
                                                    AppPreferences appPreferences = this.prefHelper;
                                                    String heading = null;
                                                    if (appPreferences != null) {
                                                        SharedPreferences sharedPreferences = appPreferences.prefs;
                                                        Intrinsics.checkNotNull(sharedPreferences);
                                                        // The heading comes from the iPremiumDialogHeading
                                                        // preference with an empty default; with no
                                                        // prefHelper the heading stays null, and
                                                        // setText(null) shows empty text.
                                                        heading = sharedPreferences.getString("iPremiumDialogHeading", "");
                                                    }
                                                    textView2.setText(heading);
                                                }
                                                PremiumDialogTwoBinding premiumDialogTwoBinding3 = this.binding;
                                                // The assignment inside the condition re-reads the
                                                // same button view from the binding before wiring
                                                // its click.
                                                if (premiumDialogTwoBinding3 != null && (constraintLayout = premiumDialogTwoBinding3.button) != null) {
                                                    // The listener is given the value 5, the activity
                                                    // and this dialog instance, which it can use to
                                                    // reach the static handlers below.
                                                    constraintLayout.setOnClickListener(new DialogClickListener(5,
                                                            mActivity, this));
                                                }
                                                PremiumDialogTwoBinding premiumDialogTwoBinding4 = this.binding;
                                                if (premiumDialogTwoBinding4 != null && (imageView = premiumDialogTwoBinding4.cross) != null) {
                                                    // The cross listener is built around this dialog
                                                    // instance, with 3 passed as given.
                                                    imageView.setOnClickListener(new PremiumDialogCloseListener(this, 3));
                                                }
                                                Dialog dialog2 = this.mDialog;
                                                if (dialog2 != null) {
                                                    dialog2.show();
                                                }
                                                // Returning here is the only way past the throw
                                                // below.
                                                return;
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
        // Reached only when a lookup returned null; getResourceName turns the id left in i into
        // its full resource name for the message.
        String string = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    /**
     * A static handler that receives the dialog instance explicitly instead of working on this.
     */
    public static void onCrossClicked(DialogPremiumTwo premiumDialog, View view) {
        ConstraintLayout constraintLayout;
        Intrinsics.checkNotNullParameter(premiumDialog, "premiumDialog");
        // Closing is ignored while the button is hidden for a loading ad.
        PremiumDialogTwoBinding premiumDialogTwoBinding = premiumDialog.binding;
        // 0 is View.VISIBLE; a missing binding or button also leaves the dialog open.
        if (premiumDialogTwoBinding != null && (constraintLayout = premiumDialogTwoBinding.button) != null && constraintLayout.getVisibility() == 0) {
            Dialog dialog = premiumDialog.mDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Starts the rewarded ad; when offline it only shows the no_internet toast and changes no
     * views or flags.
     */
    public static void onButtonClicked(Activity mActivity, DialogPremiumTwo premiumDialog, View view) {
        ConstraintLayout constraintLayout;
        ProgressBar progressBar;
        Intrinsics.checkNotNullParameter(mActivity, "$mActivity");
        Intrinsics.checkNotNullParameter(premiumDialog, "premiumDialog");
        if (AdTimestamp.isOnline(mActivity)) {
            PremiumDialogTwoBinding premiumDialogTwoBinding = premiumDialog.binding;
            if (premiumDialogTwoBinding != null && (constraintLayout = premiumDialogTwoBinding.button) != null) {
                // Hiding the button stops a second tap from requesting another ad. Through the
                // visibility check in onCrossClicked, it also keeps the dialog open until
                // onAdClosed shows the button again.
                constraintLayout.setVisibility(View.GONE);
            }
            PremiumDialogTwoBinding premiumDialogTwoBinding2 = premiumDialog.binding;
            if (premiumDialogTwoBinding2 != null && (progressBar = premiumDialogTwoBinding2.progressBar) != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // A shared static flag, raised before the request is made.
            RewardedState.isAdRequested = true;
            PremiumDialogTwoBinding premiumDialogTwoBinding3 = premiumDialog.binding;
            ProgressBar progressBar2 = premiumDialogTwoBinding3 != null ? premiumDialogTwoBinding3.progressBar : null;
            // Throws if the binding or progress bar is missing, so RewardedAdHelper is handed a
            // non-null bar whenever this line is passed.
            Intrinsics.checkNotNull(progressBar2);
            // Passing premiumDialog as the listener routes the close report back to its
            // onAdClosed; 0 and the empty string are passed as they stand.
            RewardedAdHelper.showRewardedAd(0, mActivity, progressBar2, premiumDialog, premiumDialog.prefHelper, "");
        } else {
            Toast.makeText(mActivity, mActivity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when RewardedAdHelper reports the ad closed to the instance that was passed as its
     * listener.
     */
    @Override
    public void onAdClosed(int i, boolean z, String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // RewardedState.isRewardEarned selects the outcome here.
        if (RewardedState.isRewardEarned) {
            Dialog dialog = this.mDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Cleared right after use so that a later ad close does not count as rewarded because
            // of a stale flag.
            RewardedState.isRewardEarned = false;
            // Records on PremiumFragment's companion that the reward was given, before the caller
            // is told.
            PremiumFragment.Companion.setRewardShow(true);
            // The caller is notified only after the dialog is dismissed and both flags are
            // updated.
            floatInterface.onPopClose(true);
        } else {
            PremiumDialogTwoBinding premiumDialogTwoBinding = this.binding;
            if (premiumDialogTwoBinding != null) {
                ConstraintLayout constraintLayout = premiumDialogTwoBinding.button;
                if (constraintLayout != null) {
                    // Without a reward, the button comes back and the progress bar hides,
                    // restoring the state before onButtonClicked so the user can retry or close.
                    constraintLayout.setVisibility(View.VISIBLE);
                }
            }
            PremiumDialogTwoBinding premiumDialogTwoBinding2 = this.binding;
            if (premiumDialogTwoBinding2 != null) {
                ProgressBar progressBar = premiumDialogTwoBinding2.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            Toast.makeText(this.mActivity, this.mActivity.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
