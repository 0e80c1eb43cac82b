/*
 * Shows a non-cancelable premium offer dialog when the object is built, and unlocks the offer
 * through a rewarded ad. showDialog checks that every required view of premium_dialog_new exists
 * and builds the binding and window. It then reads iPremiumDialogHeading for the title,
 * iPremiumDialogImg for an image loaded with Glide and iPremiumDialogOff for the discount label.
 * An empty image URL falls back to a bundled drawable, and an empty discount hides the label. When
 * online, onButtonClicked swaps the button for the progress bar and passes this object to
 * RewardedAdHelper. onAdClosed then reads the shared RewardedState.isRewardEarned flag to dismiss
 * and notify floatInterface, or to restore the button.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.floatingDialog;


import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.PremiumFragment;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.interface_.FloatInterface;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.ads.RewardedState;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.ads.RewardedAdHelper;
import app.ads.AdClosedListener;

import ui.binding.PremiumDialogNewBinding;

import app.di.AppPreferences;

import timing.AdTimestamp;


/**
 * Acts as the AdClosedListener that onButtonClicked hands to RewardedAdHelper, so the ad's outcome
 * returns through onAdClosed on this same instance.
 */
public final class DialogSavePurchaseDashboard implements AdClosedListener {

    /**
     * Kept because onAdClosed has no activity parameter but needs one for its toast and string
     * lookup.
     */
    private final Activity mActivity;

    /**
     * Told onPopClose(true) only from the rewarded branch of onAdClosed.
     */
    private final FloatInterface floatInterface;

    /**
     * Null until showDialog has located every required view; each later use null-checks it first.
     */
    private PremiumDialogNewBinding binding;
    /**
     * Fetched at the start of showDialog; it is read there for heading, image and discount text
     * and later passed to RewardedAdHelper.
     */
    private AppPreferences prefHelper;
    /**
     * Assigned once the dialog is configured; dismissed by onCloseClicked or after a rewarded ad.
     */
    private Dialog mDialog;

    /**
     * Constructing the object shows the dialog immediately; if the layout lacks a required view,
     * the NullPointerException from showDialog escapes this constructor.
     */
    public DialogSavePurchaseDashboard(Activity mActivity, FloatInterface floatInterface) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(floatInterface, "floatInterface");
        this.mActivity = mActivity;
        this.floatInterface = floatInterface;
        // Both fields are assigned first, so the listeners attached inside showDialog can already
        // rely on them.
        showDialog(mActivity);
    }

    /**
     * Views are bound by hand through thirteen nested lookups; the dialog is only built, filled
     * and shown once every one of them succeeds.
     */
    private void showDialog(Activity mActivity) {
        prefHelper = AppPreferences.getPrefs(mActivity);
        View inflate = mActivity.getLayoutInflater().inflate(R.layout.premium_dialog_new, null, false);
        // i is updated to each id before its lookup, so the final exception names the first
        // missing view; if R.id.save is absent, i still holds that id when control falls out of
        // the nesting.
        int i = R.id.button;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.button);
        if (constraintLayout != null) {
            i = R.id.buttonLayout;
            // buttonLayout, hdQuality, layout, noAd, start and try_day1 are only required to
            // exist; their views are not stored.
            if (ViewBindings.findChildViewById(inflate, R.id.buttonLayout) != null) {
                i = R.id.close;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close);
                if (imageView != null) {
                    i = R.id.hdQuality;
                    if (ViewBindings.findChildViewById(inflate, R.id.hdQuality) != null) {
                        i = R.id.layout;
                        if (ViewBindings.findChildViewById(inflate, R.id.layout) != null) {
                            i = R.id.noAd;
                            if (ViewBindings.findChildViewById(inflate, R.id.noAd) != null) {
                                i = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                                if (progressBar != null) {
                                    i = R.id.rateDialogImg;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.rateDialogImg);
                                    if (imageView2 != null) {
                                        i = R.id.rateDialogTitle;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.rateDialogTitle);
                                        if (textView != null) {
                                            i = R.id.save;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.save);
                                            if (textView2 != null) {
                                                i = R.id.start;
                                                if (ViewBindings.findChildViewById(inflate, R.id.start) != null) {
                                                    i = R.id.try_day1;
                                                    if (ViewBindings.findChildViewById(inflate, R.id.try_day1) != null) {
                                                        i = R.id.tryday;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tryday);
                                                        if (appCompatTextView != null) {
                                                            // The root must be a RelativeLayout for this cast;
                                                            // the binding gets it with the seven views kept
                                                            // above, including tryday as an AppCompatTextView.
                                                            this.binding = new PremiumDialogNewBinding((RelativeLayout) inflate, constraintLayout, imageView, progressBar, imageView2, textView, textView2, appCompatTextView);
                                                            Dialog dialog = new Dialog(mActivity);
                                                            // 1 is Window.FEATURE_NO_TITLE; Android only accepts
                                                            // feature requests before setContentView, so this
                                                            // order must be kept.
                                                            dialog.requestWindowFeature(1);
                                                            // Back presses and outside taps are ignored, leaving
                                                            // the close icon and a rewarded onAdClosed as the
                                                            // ways it is dismissed here.
                                                            dialog.setCancelable(false);
                                                            PremiumDialogNewBinding premiumDialogNewBinding = this.binding;
                                                            Intrinsics.checkNotNull(premiumDialogNewBinding);
                                                            dialog.setContentView(premiumDialogNewBinding.root);
                                                            Window window = dialog.getWindow();
                                                            if (window != null) {
                                                                // The transparent background below keeps the default
                                                                // frame from showing.
                                                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                            }
                                                            Window window2 = dialog.getWindow();
                                                            if (window2 != null) {
                                                                // Centered, and full width from the layout call
                                                                // above; each getWindow result is null-checked
                                                                // separately.
                                                                window2.setGravity(Gravity.CENTER);
                                                            }
                                                            Window window3 = dialog.getWindow();
                                                            if (window3 != null) {
                                                                window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                            }
                                                            // Stored before the text and listeners are set, so a
                                                            // listener that fires reaches the same dialog that
                                                            // show() opens below.
                                                            this.mDialog = dialog;
                                                            PremiumDialogNewBinding premiumDialogNewBinding2 = this.binding;
                                                            TextView textView3 = premiumDialogNewBinding2 != null ? premiumDialogNewBinding2.rateDialogTitle : null;
                                                            if (textView3 != null) {
                                                                AppPreferences appPreferences = this.prefHelper;
                                                                String heading;
                                                                if (appPreferences != null) {
                                                                    SharedPreferences sharedPreferences = appPreferences.prefs;
                                                                    Intrinsics.checkNotNull(sharedPreferences);
                                                                    // Reads the heading with an empty default; with no
                                                                    // prefHelper, heading stays null and setText(null)
                                                                    // shows empty text.
                                                                    heading = sharedPreferences.getString("iPremiumDialogHeading", "");
                                                                } else {
                                                                    heading = null;
                                                                }
                                                                textView3.setText(heading);
                                                            }
                                                            AppPreferences appPreferences2 = this.prefHelper;
                                                            String imageUrl;
                                                            if (appPreferences2 != null) {
                                                                SharedPreferences sharedPreferences = appPreferences2.prefs;
                                                                Intrinsics.checkNotNull(sharedPreferences);
                                                                // The image source is the iPremiumDialogImg
                                                                // preference; a missing key yields the empty
                                                                // default.
                                                                imageUrl = sharedPreferences.getString("iPremiumDialogImg", "");
                                                            } else {
                                                                imageUrl = null;
                                                            }
                                                            // noImage is true only for the exact empty string; a
                                                            // null value, which occurs when there is no
                                                            // prefHelper, is not equal to "" and so takes the
                                                            // remote-image branch.
                                                            boolean noImage = Intrinsics.areEqual(imageUrl, "");
                                                            // AUTOMATIC lets Glide pick what to store on disk by
                                                            // data source: the fetched original for remote URLs
                                                            // and the decoded result for local resources. Both
                                                            // branches share this choice.
                                                            DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
                                                            if (!noImage) {
                                                                PremiumDialogNewBinding premiumDialogNewBinding3 = this.binding;
                                                                ImageView imageView3 = premiumDialogNewBinding3 != null ? premiumDialogNewBinding3.rateDialogImg : null;
                                                                if (imageView3 != null) {
                                                                    // Using the application context ties the Glide
                                                                    // request to the application's lifecycle rather than
                                                                    // this activity's.
                                                                    RequestManager requestManager = Glide.with(mActivity.getApplicationContext());

                                                                    AppPreferences appPreferences3 = this.prefHelper;
                                                                    String imageUrl2;
                                                                    if (appPreferences3 != null) {
                                                                        SharedPreferences sharedPreferences = appPreferences3.prefs;
                                                                        Intrinsics.checkNotNull(sharedPreferences);
                                                                        // The URL is read again from preferences with the
                                                                        // same key and default rather than reusing imageUrl,
                                                                        // so both reads return the same stored value.
                                                                        imageUrl2 = sharedPreferences.getString("iPremiumDialogImg", "");
                                                                    } else {
                                                                        imageUrl2 = null;
                                                                    }
                                                                    // as(Drawable.class) makes the builder produce a
                                                                    // Drawable, and load(String) treats the text as a
                                                                    // URL, URI or file path for the image view.
                                                                    requestManager.as(Drawable.class)
                                                                            .load(imageUrl2)
                                                                            .apply((RequestOptions) new RequestOptions().diskCacheStrategy(cacheStrategy)).into(imageView3);
                                                                }
                                                            } else {
                                                                // Fallback branch for an empty stored URL: the
                                                                // bundled drawable is shown instead.
                                                                PremiumDialogNewBinding premiumDialogNewBinding4 = this.binding;
                                                                ImageView imageView4 = premiumDialogNewBinding4 != null ? premiumDialogNewBinding4.rateDialogImg : null;
                                                                if (imageView4 != null) {
                                                                    RequestManager requestManager = Glide.with(mActivity.getApplicationContext());
                                                                    // Boxed as Integer so that Glide's resource-id
                                                                    // overload of load is chosen.
                                                                    Integer drawableId = R.drawable.blackfriday_two;
                                                                    RequestBuilder<Drawable> builder = requestManager.as(Drawable.class);
                                                                    // load(Integer) resolves the drawable against the
                                                                    // context's theme and signs the request with the app
                                                                    // version and the night mode bits of the UI mode, so
                                                                    // cached entries stop matching after an update.
                                                                    builder.load(drawableId)
                                                                            .apply((RequestOptions) new RequestOptions().diskCacheStrategy(cacheStrategy)).into(imageView4);
                                                                }
                                                            }
                                                            PremiumDialogNewBinding premiumDialogNewBinding5 = this.binding;
                                                            TextView textView4 = premiumDialogNewBinding5 != null ? premiumDialogNewBinding5.tryday : null;
                                                            if (textView4 != null) {
                                                                // The struck-through price line joins two string
                                                                // resources with one space; for example "A" and "B"
                                                                // become "A B".
                                                                textView4.setText(mActivity.getString(R.string.gold_subscription) + " " + mActivity.getString(R.string.num));
                                                            }
                                                            PremiumDialogNewBinding premiumDialogNewBinding6 = this.binding;
                                                            TextView textView5 = premiumDialogNewBinding6 != null ? premiumDialogNewBinding6.tryday : null;
                                                            if (textView5 != null) {
                                                                // strike-through
                                                                textView5.setPaintFlags(textView5.getPaintFlags() | 0x10);
                                                            }
                                                            AppPreferences appPreferences4 = this.prefHelper;
                                                            String offText;
                                                            if (appPreferences4 != null) {
                                                                SharedPreferences sharedPreferences = appPreferences4.prefs;
                                                                Intrinsics.checkNotNull(sharedPreferences);
                                                                // The discount text uses the same empty-default
                                                                // pattern as the other preference reads.
                                                                offText = sharedPreferences.getString("iPremiumDialogOff", "");
                                                            } else {
                                                                offText = null;
                                                            }

                                                            // The label is shown only for a non-empty discount;
                                                            // with R.string.save reading "Save" and a stored
                                                            // "50%", the text becomes "Save 50%".
                                                            if (!Intrinsics.areEqual(offText, "")) {
                                                                PremiumDialogNewBinding premiumDialogNewBinding7 = this.binding;
                                                                TextView textView6 = premiumDialogNewBinding7 != null ? premiumDialogNewBinding7.save : null;
                                                                if (textView6 != null) {
                                                                    StringBuilder sb = new StringBuilder();
                                                                    // The space is appended as a char directly after the
                                                                    // localized label.
                                                                    sb.append(mActivity.getString(R.string.save)).append(' ');
                                                                    AppPreferences appPreferences5 = this.prefHelper;
                                                                    String offText2 = null;
                                                                    if (appPreferences5 != null) {
                                                                        SharedPreferences sharedPreferences = appPreferences5.prefs;
                                                                        Intrinsics.checkNotNull(sharedPreferences);
                                                                        offText2 = sharedPreferences.getString("iPremiumDialogOff", "");
                                                                    }
                                                                    textView6.setText(sb.append(offText2).toString());
                                                                }
                                                            } else {
                                                                PremiumDialogNewBinding premiumDialogNewBinding8 = this.binding;
                                                                TextView save = premiumDialogNewBinding8 != null ? premiumDialogNewBinding8.save : null;
                                                                if (save != null) {
                                                                    // GONE rather than INVISIBLE, so the label gives up
                                                                    // its space in the layout when there is no discount.
                                                                    save.setVisibility(View.GONE);
                                                                }
                                                            }
                                                            PremiumDialogNewBinding premiumDialogNewBinding9 = this.binding;
                                                            if (premiumDialogNewBinding9 != null && (constraintLayout = premiumDialogNewBinding9.button) != null) {
                                                                // The button listener receives 6, the activity and
                                                                // this dialog, which lets it reach the static
                                                                // handlers below.
                                                                constraintLayout.setOnClickListener(new DialogClickListener(6,
                                                                        mActivity, this));
                                                            }
                                                            PremiumDialogNewBinding premiumDialogNewBinding10 = this.binding;
                                                            if (premiumDialogNewBinding10 != null && (imageView = premiumDialogNewBinding10.close) != null) {
                                                                // The close icon's listener wraps this dialog
                                                                // instance with 4 passed as given.
                                                                imageView.setOnClickListener(new PremiumDialogCloseListener(this, 4));
                                                            }
                                                            Dialog dialog2 = this.mDialog;
                                                            if (dialog2 != null) {
                                                                // Shown last, once content, window settings, image
                                                                // request, texts and listeners are in place.
                                                                dialog2.show();
                                                            }
                                                            // This return is the only path that avoids the throw
                                                            // after the nested checks.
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
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName expands the id left in i into
        // its full resource name.
        String string = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    /**
     * A static entry point for the button; it takes the dialog instance explicitly instead of
     * using this.
     */
    public static void onButtonClicked(Activity mActivity, DialogSavePurchaseDashboard premiumDialog, View view) {
        Intrinsics.checkNotNullParameter(mActivity, "$mActivity");
        Intrinsics.checkNotNullParameter(premiumDialog, "premiumDialog");
        // Offline, only the no_internet toast is shown; views and flags stay as they were.
        if (AdTimestamp.isOnline(mActivity)) {
            PremiumDialogNewBinding premiumDialogNewBinding = premiumDialog.binding;
            if (premiumDialogNewBinding != null) {
                ConstraintLayout constraintLayout = premiumDialogNewBinding.button;
                if (constraintLayout != null) {
                    // With the button gone, repeated taps cannot start a second request, and
                    // onCloseClicked's visibility check keeps the dialog open until onAdClosed
                    // restores it.
                    constraintLayout.setVisibility(View.GONE);
                }
            }
            PremiumDialogNewBinding premiumDialogNewBinding2 = premiumDialog.binding;
            if (premiumDialogNewBinding2 != null) {
                ProgressBar progressBar = premiumDialogNewBinding2.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
            // RewardedState.isAdRequested is set before the ad is requested.
            RewardedState.isAdRequested = true;
            PremiumDialogNewBinding premiumDialogNewBinding3 = premiumDialog.binding;
            // Unlike the ad request in the other dialog, this one skips the call quietly when the
            // binding or progress bar is absent instead of throwing.
            if (premiumDialogNewBinding3 != null) {
                ProgressBar progressBar2 = premiumDialogNewBinding3.progressBar;
                if (progressBar2 != null) {
                    // premiumDialog is the listener, so the helper's close report lands in its
                    // onAdClosed; 0 and the empty string are forwarded as they stand.
                    RewardedAdHelper.showRewardedAd(0, mActivity, progressBar2, premiumDialog, premiumDialog.prefHelper, "");
                }
            }
        } else {
            // Short toast built from the no_internet string resource.
            Toast.makeText(mActivity, mActivity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A static handler that gets the dialog as a parameter rather than working on this.
     */
    public static void onCloseClicked(DialogSavePurchaseDashboard premiumDialog, View view) {
        ConstraintLayout constraintLayout;
        Intrinsics.checkNotNullParameter(premiumDialog, "premiumDialog");
        // Closing is ignored while the button is hidden for a loading ad.
        PremiumDialogNewBinding premiumDialogNewBinding = premiumDialog.binding;
        // 0 equals View.VISIBLE; a null binding or button likewise leaves the dialog open.
        if (premiumDialogNewBinding != null && (constraintLayout = premiumDialogNewBinding.button) != null && constraintLayout.getVisibility() == 0) {
            Dialog dialog = premiumDialog.mDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Invoked by RewardedAdHelper for the instance passed as its listener when the ad closes.
     */
    @Override
    public void onAdClosed(int i, boolean z, String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // RewardedState.isRewardEarned decides which path runs.
        if (RewardedState.isRewardEarned) {
            Dialog dialog = this.mDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Reset immediately so that a stale true does not make a later, unrewarded close look
            // rewarded.
            RewardedState.isRewardEarned = false;
            // Marks the reward as given on PremiumFragment's companion before the caller hears
            // about it.
            PremiumFragment.Companion.setRewardShow(true);
            // The caller is notified last, after the dismissal and both flag updates.
            floatInterface.onPopClose(true);
        } else {
            PremiumDialogNewBinding premiumDialogNewBinding = this.binding;
            if (premiumDialogNewBinding != null) {
                ConstraintLayout constraintLayout = premiumDialogNewBinding.button;
                if (constraintLayout != null) {
                    // With no reward, the button reappears and the progress bar hides, returning
                    // to the state before onButtonClicked so the user can retry or close.
                    constraintLayout.setVisibility(View.VISIBLE);
                }
            }
            PremiumDialogNewBinding premiumDialogNewBinding2 = this.binding;
            if (premiumDialogNewBinding2 != null) {
                ProgressBar progressBar = premiumDialogNewBinding2.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // Tells the user to retry, using the stored activity because this callback receives
            // none.
            Toast.makeText(this.mActivity, this.mActivity.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
