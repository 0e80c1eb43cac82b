/*
 * Routes clicks from several screens through one View.OnClickListener type. The constructor stores
 * an int code and three untyped values, and onClick casts those values to whatever its branch
 * expects, so a wrong type shows up only as a ClassCastException at click time. Code 0 hands an
 * alarm row click back to AlarmAdapter, and codes 1 and 2 re-fire a row's own click. Codes 3 and 4
 * close a dialog and may show an ad or call RatingDialogHelper.show, and other codes close a
 * dialog and may end the process.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import kotlin.jvm.internal.Intrinsics;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.adapter.DashboardAdapter;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting.SettingsAdapter;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting.SettingsItem;

import app.di.RatingDialogHelper;

import kotlin.jvm.functions.Function0;

// Shared click listener; kind selects which handler runs
public final class AlarmActionClickListener implements View.OnClickListener {

    /**
     * 0 to 4 each have a case; any other value, negative included, takes the default branch.
     */
    public final int kind;
    /**
     * AlarmAdapter for 0, Dialog for 3 and the default branch, RatingDialogHelper for 4; codes 1
     * and 2 never read it.
     */
    public final Object owner;
    /**
     * DashboardModel for 0, Fragment for 3, Activity for 4 and a String tag for the default
     * branch.
     */
    public final Object data1;
    /**
     * View holder for 0, 1 and 2, a no-argument callback for 3, the rating Dialog for 4 and the
     * host Activity for the default branch.
     */
    public final Object data2;

    /**
     * Owner comes before the code here, unlike the field order, and no value is checked until a
     * click.
     */
    public AlarmActionClickListener(Object owner, int kind, Object data1, Object data2) {
        this.kind = kind;
        this.owner = owner;
        this.data1 = data1;
        this.data2 = data2;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // AlarmAdapter item click
                AlarmAdapter.AlarmViewHolder.handleItemClick(
                        (AlarmAdapter) owner,
                        (DashboardModel) data1,
                        (AlarmAdapter.AlarmViewHolder) data2,
                        v
                );
                break;
            case 1:
                // DashboardAdapter item click: the row's own click handler runs
                ((DashboardAdapter.DashboardViewHolder) data2).itemView.callOnClick();
                break;
            case 2:
                // SettingsAdapter option click: the row's own click handler runs
                ((SettingsAdapter.OptionViewHolder) data2).itemView.callOnClick();
                break;
            case 3:
                // Dismiss the dialog and show the ad if the alarm settings screen is still current
                Dialog dialog = (Dialog) owner;
                Fragment fragment = (Fragment) data1;
                Function0 showAd = (Function0) data2;

                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "$fragment");
                Intrinsics.checkNotNullParameter(showAd, "$showAd");

                // Dismissed first, so the dialog closes even when the ad step is skipped.
                dialog.dismiss();
                // Either flag lets the navigation lookup run; a fragment that is neither added nor
                // visible skips it.
                if (fragment.isAdded() || fragment.isVisible()) {
                    NavController navController = FragmentKt.findNavController(fragment);
                    NavDestination currentDestination = navController.getCurrentDestination();

                    // A null current destination skips the ad as well.
                    if (currentDestination != null &&
                            currentDestination.getId() == R.id.alarmSettingFragment) {
                        showAd.invoke();
                    }
                }
                break;
            case 4:
                // Rating dialog button
                RatingDialogHelper helper = (RatingDialogHelper) owner;
                Activity activity = (Activity) data1;
                Dialog ratingDialog = (Dialog) data2;

                Intrinsics.checkNotNullParameter(helper, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(ratingDialog, "$ratingDialog");

                // The helper is only null-checked; the static show runs with the activity before
                // the dialog closes.
                RatingDialogHelper.show(activity);
                ratingDialog.dismiss();
                break;
            default:
                // Dismiss the dialog; when it was opened from the dashboard, close the app
                Dialog shownDialog = (Dialog) owner;
                String value = (String) data1;
                Activity hostActivity = (Activity) data2;

                Intrinsics.checkNotNullParameter(shownDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(value, "$value");
                Intrinsics.checkNotNullParameter(hostActivity, "$activity");

                shownDialog.dismiss();
                if (Intrinsics.areEqual(value, "dashboard")) {
                    // finish closes this activity, finishAffinity also closes the activities below
                    // it in the task that share its affinity, and System.exit then ends the
                    // process.
                    hostActivity.finish();
                    hostActivity.finishAffinity();
                    System.exit(0);
                    // Reached only if System.exit returns, so this branch never falls through to
                    // break.
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                break;
        }
    }
}
