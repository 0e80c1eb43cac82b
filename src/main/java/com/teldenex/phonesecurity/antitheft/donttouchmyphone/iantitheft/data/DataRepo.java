package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting.SettingsItem;

import text.TextMatching;

import util.ViewFinder;

import app.di.AppPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds no state; every fetch reads preferences again, so results always reflect the latest stored
 * values.
 */
@Singleton
public final class DataRepo {

    @Inject
    public DataRepo() {
    }


    /**
     * The fallback "defaults" equals the key of the first flash option, so with nothing stored
     * that option shows as selected.
     */
    private String getSelectedFlashOption(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        return prefs.getString("flash_option", "defaults");
    }


    /**
     * The fallback "defaults" likewise selects the first vibration option when nothing is stored.
     */
    private String getSelectedVibrationOption(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        return prefs.getString("vibrate_option", "defaults");
    }

    // An item stays premium unless the app was purchased or its stored premium status is false.
    private boolean isPremium(AppPreferences prefs, int id) {
        // A purchase overrides every stored flag, so all items are unlocked even where
        // "premium_status_<id>" is still true.
        if (prefs != null && prefs.getAppPurchased()) {
            return false;
        }
        if (prefs == null) {
            return true;
        }
        SharedPreferences store = prefs.prefs;
        // A missing key defaults to true, and a null store yields null, which is also treated as
        // premium.
        Boolean status = store != null ? store.getBoolean("premium_status_" + id, true) : null;
        return status == null || status;
    }

    /**
     * Builds a new list of 41 sounds on each call; the selected sound and premium flags are read
     * at call time.
     */
    public final List<DashboardModel> fetchDashboardData(Activity activity, AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // This is a different file from "SettingsPrefs", which holds the flash and vibration
        // choices.
        SharedPreferences prefs = activity.getSharedPreferences("alarm_settings", 0);
        String selectedSound = prefs.getString("selected_sound", "Siren");

        // Keeps the value non-null for the matching below, using the same fallback as the default
        // passed to getString.
        if (selectedSound == null) {
            selectedSound = "Siren";
        }

        // Each premium id equals the item's zero-based position (electric 1, dog 3, lion 39), and
        // it forms the "premium_status_<id>" key. Reordering or inserting items changes which
        // stored flag an item reads. Items passed a literal false are never premium, whatever is
        // stored or purchased. The sound key string is what the stored selection is compared
        // against, so renaming one leaves an earlier saved choice unmatched.
        return ViewFinder.listOf(
                new DashboardModel(activity.getString(R.string.siren), R.drawable.ic_alarm, R.raw.sound_police, TextMatching.matches(selectedSound, "siren"), "siren", false),
                new DashboardModel(activity.getString(R.string.electric), R.drawable.electric, R.raw.electric_sound, TextMatching.matches(selectedSound, "electric_sound"), "electric_sound", isPremium(appPreferences, 1)),
                new DashboardModel(activity.getString(R.string.hawk), R.drawable.hawk, R.raw.hawk, TextMatching.matches(selectedSound, "hawk"), "hawk", false),
                new DashboardModel(activity.getString(R.string.dog), R.drawable.ic_dog, R.raw.sound_dog, TextMatching.matches(selectedSound, "dog"), "dog", isPremium(appPreferences, 3)),
                new DashboardModel(activity.getString(R.string.laughing), R.drawable.laughing, R.raw.laughing, TextMatching.matches(selectedSound, "laughing"), "laughing", false),
                new DashboardModel(activity.getString(R.string.gear), R.drawable.gear, R.raw.gear, TextMatching.matches(selectedSound, "gear"), "gear", isPremium(appPreferences, 5)),
                new DashboardModel(activity.getString(R.string.funny_baby), R.drawable.funny_baby, R.raw.funny_baby, TextMatching.matches(selectedSound, "funny_baby"), "funny_baby", false),
                new DashboardModel(activity.getString(R.string.bell), R.drawable.ic_bell, R.raw.sound_doorbell, TextMatching.matches(selectedSound, "bell"), "bell", false),
                new DashboardModel(activity.getString(R.string.ambulance), R.drawable.ic_ambulance, R.raw.ambulance, TextMatching.matches(selectedSound, "ambulance"), "ambulance", isPremium(appPreferences, 8)),
                new DashboardModel(activity.getString(R.string.gear_2), R.drawable.gear_2, R.raw.gear_2, TextMatching.matches(selectedSound, "gear_2"), "gear_2", false),
                new DashboardModel(activity.getString(R.string.guinea_fowl), R.drawable.guineafowl, R.raw.guineafowl, TextMatching.matches(selectedSound, "guinea_fowl"), "guinea_fowl", isPremium(appPreferences, 10)),
                new DashboardModel(activity.getString(R.string.alarm_2), R.drawable.ic_alarm_2, R.raw.alarm_2, TextMatching.matches(selectedSound, "alarm_2"), "alarm_2", false),
                new DashboardModel(activity.getString(R.string.alarm), R.drawable.ic_clock, R.raw.sound_clock, TextMatching.matches(selectedSound, "alarm"), "alarm", isPremium(appPreferences, 12)),
                new DashboardModel(activity.getString(R.string.horse), R.drawable.horse, R.raw.horse, TextMatching.matches(selectedSound, "horse"), "horse", isPremium(appPreferences, 13)),
                new DashboardModel(activity.getString(R.string.grenade), R.drawable.grenade, R.raw.grenade, TextMatching.matches(selectedSound, "grenade"), "grenade", false),
                new DashboardModel(activity.getString(R.string.monkey), R.drawable.monkey, R.raw.monkey, TextMatching.matches(selectedSound, "monkey"), "monkey", false),
                new DashboardModel(activity.getString(R.string.horn), R.drawable.ic_horn, R.raw.horn, TextMatching.matches(selectedSound, "horn"), "horn", isPremium(appPreferences, 16)),
                new DashboardModel(activity.getString(R.string.peacock), R.drawable.peacock, R.raw.peacock, TextMatching.matches(selectedSound, "peacock"), "peacock", isPremium(appPreferences, 17)),
                new DashboardModel(activity.getString(R.string.ic_ghost_1), R.drawable.ic_ghost_1, R.raw.ghost_1, TextMatching.matches(selectedSound, "ghost_1"), "ghost_1", false),
                new DashboardModel(activity.getString(R.string.robot), R.drawable.robot, R.raw.robot, TextMatching.matches(selectedSound, "robot"), "robot", false),
                new DashboardModel(activity.getString(R.string.piano), R.drawable.ic_piano, R.raw.sound_piano, TextMatching.matches(selectedSound, "piano"), "piano", isPremium(appPreferences, 20)),
                new DashboardModel(activity.getString(R.string.robot_2), R.drawable.robot_2, R.raw.robot_2, TextMatching.matches(selectedSound, "robot_2"), "robot_2", isPremium(appPreferences, 21)),
                new DashboardModel(activity.getString(R.string.gun), R.drawable.ic_gun, R.raw.gun, TextMatching.matches(selectedSound, "gun"), "gun", false),
                new DashboardModel(activity.getString(R.string.robot_3), R.drawable.robot_3, R.raw.robot_3, TextMatching.matches(selectedSound, "robot_3"), "robot_3", isPremium(appPreferences, 23)),
                new DashboardModel(activity.getString(R.string.hello), R.drawable.ic_hello, R.raw.sound_hello, TextMatching.matches(selectedSound, "hello"), "hello", isPremium(appPreferences, 24)),
                new DashboardModel(activity.getString(R.string.seal), R.drawable.seal, R.raw.seal, TextMatching.matches(selectedSound, "seal"), "seal", isPremium(appPreferences, 25)),
                new DashboardModel(activity.getString(R.string.ship_horn), R.drawable.ship_horn, R.raw.ship_horn, TextMatching.matches(selectedSound, "ship_horn"), "ship_horn", false),
                new DashboardModel(activity.getString(R.string.ic_ghost_2), R.drawable.ic_ghost_2, R.raw.ghost_2, TextMatching.matches(selectedSound, "ghost_2"), "ghost_2", false),
                new DashboardModel(activity.getString(R.string.whistle), R.drawable.ic_whistle, R.raw.sound_whistle, TextMatching.matches(selectedSound, "whistle"), "whistle", isPremium(appPreferences, 28)),
                new DashboardModel(activity.getString(R.string.wolf), R.drawable.wolf, R.raw.wolf, TextMatching.matches(selectedSound, "wolf"), "wolf", isPremium(appPreferences, 29)),
                new DashboardModel(activity.getString(R.string.devil), R.drawable.ic_devil, R.raw.devil, TextMatching.matches(selectedSound, "devil"), "devil", false),
                new DashboardModel(activity.getString(R.string.halloween), R.drawable.halloween, R.raw.halloween, TextMatching.matches(selectedSound, "halloween"), "halloween", isPremium(appPreferences, 31)),
                new DashboardModel(activity.getString(R.string.truck), R.drawable.ic_truck, R.raw.truck, TextMatching.matches(selectedSound, "truck"), "truck", false),
                new DashboardModel(activity.getString(R.string.train), R.drawable.ic_train, R.raw.sound_train, TextMatching.matches(selectedSound, "train"), "train", isPremium(appPreferences, 33)),
                new DashboardModel(activity.getString(R.string.alarm_3), R.drawable.alarm_3, R.raw.alarm_3, TextMatching.matches(selectedSound, "alarm_3"), "alarm_3", false),
                new DashboardModel(activity.getString(R.string.fire_alarm), R.drawable.fire_alarm, R.raw.fire_alarm, TextMatching.matches(selectedSound, "fire_alarm"), "fire_alarm", isPremium(appPreferences, 35)),
                new DashboardModel(activity.getString(R.string.ic_ghost_3), R.drawable.ic_ghost_3, R.raw.ghost_3, TextMatching.matches(selectedSound, "ghost_3"), "ghost_3", false),
                new DashboardModel(activity.getString(R.string.police_1), R.drawable.ic_police_1, R.raw.police_1, TextMatching.matches(selectedSound, "police_1"), "police_1", isPremium(appPreferences, 37)),
                new DashboardModel(activity.getString(R.string.cat), R.drawable.ic_cat, R.raw.sound_cat, TextMatching.matches(selectedSound, "cat"), "cat", false),
                new DashboardModel(activity.getString(R.string.lion), R.drawable.ic_lion, R.raw.lion, TextMatching.matches(selectedSound, "lion"), "lion", isPremium(appPreferences, 39)),
                new DashboardModel(activity.getString(R.string.police_2), R.drawable.ic_police_2, R.raw.police_2, TextMatching.matches(selectedSound, "police_2"), "police_2", false)
        );
    }


    /**
     * Rebuilds the settings list from "SettingsPrefs" on every call, so the selected options
     * follow what was last stored.
     */
    public final List<SettingsItem> fetchSettingData(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String selectedFlashOption = getSelectedFlashOption(activity);
        String selectedVibrationOption = getSelectedVibrationOption(activity);

        Log.d("321654", "selectedFlashOption: " + selectedFlashOption);
        Log.d("321654", "selectedVibrationOption: " + selectedVibrationOption);

        // Each option is marked selected only when its literal ("defaults", "disco",
        // "strong_mode") equals the stored value. That literal must match what is written under
        // "flash_option" or "vibrate_option", or no option in the group shows as selected. The
        // tags "flash", "vibrate" and "app" group the options under the preceding header. The
        // about-app rows pass false for both flags.
        return ViewFinder.listOf(
                new SettingsItem.Header(activity.getString(R.string.flash_mode), R.drawable.ic_flash),
                new SettingsItem.Option(activity.getString(R.string.defaults), true, Intrinsics.areEqual(selectedFlashOption, "defaults"), "flash"),
                new SettingsItem.Option(activity.getString(R.string.disco), true, Intrinsics.areEqual(selectedFlashOption, "disco"), "flash"),

                new SettingsItem.Header(activity.getString(R.string.vibration_mode), R.drawable.ic_vibrate),
                new SettingsItem.Option(activity.getString(R.string.defaults), true, Intrinsics.areEqual(selectedVibrationOption, "defaults"), "vibrate"),
                new SettingsItem.Option(activity.getString(R.string.strong_mode), true, Intrinsics.areEqual(selectedVibrationOption, "strong_mode"), "vibrate"),

                new SettingsItem.Header(activity.getString(R.string.about_app), R.drawable.ic_about_app),
                new SettingsItem.Option(activity.getString(R.string.app_language), false, false, "app"),
                new SettingsItem.Option(activity.getString(R.string.rate_us), false, false, "app"),
                new SettingsItem.Option(activity.getString(R.string.share_app), false, false, "app"),
                new SettingsItem.Option(activity.getString(R.string.feedback), false, false, "app"),
                new SettingsItem.Option(activity.getString(R.string.privacy), false, false, "app"),
                new SettingsItem.Option(activity.getString(R.string.more_apps), false, false, "app")
        );
    }

}
