/*
 * Builds the item lists for the dashboard and settings screens from fixed resource data plus
 * values stored in SharedPreferences. fetchDashboardData reads the chosen alarm sound from
 * "alarm_settings" and marks the sound that matches it. For each gated sound it asks isPremium,
 * which consults AppPreferences, whether the sound is locked. fetchSettingData reads the flash and
 * vibration choices from "SettingsPrefs" through two private getters and marks the matching
 * options. The class keeps no state: each call re-reads preferences and returns a new list, so a
 * screen must call again to see changed choices.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting.SettingsItem;



import app.di.AppPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DataRepo {

    /**
     * The constructor is empty and injectable because the class needs no collaborators; the
     * Activity and AppPreferences are passed in with each call.
     */
    @Inject
    public DataRepo() {
    }


    /**
     * Reads the flash choice from the private "SettingsPrefs" file. When "flash_option" has never
     * been written it returns "defaults", so the default flash option shows as selected.
     */
    private String getSelectedFlashOption(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        return prefs.getString("flash_option", "defaults");
    }


    /**
     * Uses the same file as the flash choice but the key "vibrate_option"; an unset key also
     * yields "defaults", which selects the default vibration option.
     */
    private String getSelectedVibrationOption(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        return prefs.getString("vibrate_option", "defaults");
    }

    // An item stays premium unless the app was purchased or its stored premium status is false.
    private boolean isPremium(AppPreferences prefs, int id) {
        // A purchase overrides every per-item flag: once getAppPurchased() is true, isPremium
        // returns false for any id without reading the per-item keys.
        if (prefs != null && prefs.getAppPurchased()) {
            return false;
        }
        // With no AppPreferences at all, every gated item is treated as locked.
        if (prefs == null) {
            return true;
        }
        SharedPreferences store = prefs.prefs;
        // Per-item keys are "premium_status_" followed by the id, so id 5 gives
        // "premium_status_5". An absent key reads as true, meaning locked. A null backing store
        // yields null, which the return line also treats as locked.
        Boolean status = store != null ? store.getBoolean("premium_status_" + id, true) : null;
        return status == null || status;
    }

    /**
     * Returns 41 sound entries in a fixed order. Each entry passes a display name, a drawable, a
     * raw sound resource, whether its key matches the stored sound, the key itself and a premium
     * flag. Entries given a literal false are never gated; the others call isPremium with their
     * zero-based position as the id.
     */
    public final List<DashboardModel> fetchDashboardData(Activity activity, AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The chosen sound is stored under "selected_sound" in the private "alarm_settings" file.
        // The default "Siren" matches the "siren" entry because the comparisons below ignore case,
        // so with nothing stored the first sound shows as chosen.
        SharedPreferences prefs = activity.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE);
        String selectedSound = prefs.getString("selected_sound", "Siren");

        // Falls back to "Siren" again if getString hands back null, so every comparison below
        // receives a non-null string.
        if (selectedSound == null) {
            selectedSound = "Siren";
        }

        // Each entry's isPremium id equals its index in this list: "dog" sits at index 3 and reads
        // "premium_status_3", and "lion" sits at 39 and reads "premium_status_39". Inserting,
        // removing or reordering entries without keeping those ids would make an entry read
        // another sound's stored status. A stored value that matches no key even ignoring case,
        // such as "electric" instead of "electric_sound", leaves no entry selected.
        return CollectionsKt.listOf(
                new DashboardModel(activity.getString(R.string.siren), R.drawable.ic_alarm, R.raw.sound_police, StringsKt.equals(selectedSound, "siren", true), "siren", false),
                new DashboardModel(activity.getString(R.string.electric), R.drawable.electric, R.raw.electric_sound, StringsKt.equals(selectedSound, "electric_sound", true), "electric_sound", isPremium(appPreferences, 1)),
                new DashboardModel(activity.getString(R.string.hawk), R.drawable.hawk, R.raw.hawk, StringsKt.equals(selectedSound, "hawk", true), "hawk", false),
                new DashboardModel(activity.getString(R.string.dog), R.drawable.ic_dog, R.raw.sound_dog, StringsKt.equals(selectedSound, "dog", true), "dog", isPremium(appPreferences, 3)),
                new DashboardModel(activity.getString(R.string.laughing), R.drawable.laughing, R.raw.laughing, StringsKt.equals(selectedSound, "laughing", true), "laughing", false),
                new DashboardModel(activity.getString(R.string.gear), R.drawable.gear, R.raw.gear, StringsKt.equals(selectedSound, "gear", true), "gear", isPremium(appPreferences, 5)),
                new DashboardModel(activity.getString(R.string.funny_baby), R.drawable.funny_baby, R.raw.funny_baby, StringsKt.equals(selectedSound, "funny_baby", true), "funny_baby", false),
                new DashboardModel(activity.getString(R.string.bell), R.drawable.ic_bell, R.raw.sound_doorbell, StringsKt.equals(selectedSound, "bell", true), "bell", false),
                new DashboardModel(activity.getString(R.string.ambulance), R.drawable.ic_ambulance, R.raw.ambulance, StringsKt.equals(selectedSound, "ambulance", true), "ambulance", isPremium(appPreferences, 8)),
                new DashboardModel(activity.getString(R.string.gear_2), R.drawable.gear_2, R.raw.gear_2, StringsKt.equals(selectedSound, "gear_2", true), "gear_2", false),
                new DashboardModel(activity.getString(R.string.guinea_fowl), R.drawable.guineafowl, R.raw.guineafowl, StringsKt.equals(selectedSound, "guinea_fowl", true), "guinea_fowl", isPremium(appPreferences, 10)),
                new DashboardModel(activity.getString(R.string.alarm_2), R.drawable.ic_alarm_2, R.raw.alarm_2, StringsKt.equals(selectedSound, "alarm_2", true), "alarm_2", false),
                new DashboardModel(activity.getString(R.string.alarm), R.drawable.ic_clock, R.raw.sound_clock, StringsKt.equals(selectedSound, "alarm", true), "alarm", isPremium(appPreferences, 12)),
                new DashboardModel(activity.getString(R.string.horse), R.drawable.horse, R.raw.horse, StringsKt.equals(selectedSound, "horse", true), "horse", isPremium(appPreferences, 13)),
                new DashboardModel(activity.getString(R.string.grenade), R.drawable.grenade, R.raw.grenade, StringsKt.equals(selectedSound, "grenade", true), "grenade", false),
                new DashboardModel(activity.getString(R.string.monkey), R.drawable.monkey, R.raw.monkey, StringsKt.equals(selectedSound, "monkey", true), "monkey", false),
                new DashboardModel(activity.getString(R.string.horn), R.drawable.ic_horn, R.raw.horn, StringsKt.equals(selectedSound, "horn", true), "horn", isPremium(appPreferences, 16)),
                new DashboardModel(activity.getString(R.string.peacock), R.drawable.peacock, R.raw.peacock, StringsKt.equals(selectedSound, "peacock", true), "peacock", isPremium(appPreferences, 17)),
                new DashboardModel(activity.getString(R.string.ic_ghost_1), R.drawable.ic_ghost_1, R.raw.ghost_1, StringsKt.equals(selectedSound, "ghost_1", true), "ghost_1", false),
                new DashboardModel(activity.getString(R.string.robot), R.drawable.robot, R.raw.robot, StringsKt.equals(selectedSound, "robot", true), "robot", false),
                new DashboardModel(activity.getString(R.string.piano), R.drawable.ic_piano, R.raw.sound_piano, StringsKt.equals(selectedSound, "piano", true), "piano", isPremium(appPreferences, 20)),
                new DashboardModel(activity.getString(R.string.robot_2), R.drawable.robot_2, R.raw.robot_2, StringsKt.equals(selectedSound, "robot_2", true), "robot_2", isPremium(appPreferences, 21)),
                new DashboardModel(activity.getString(R.string.gun), R.drawable.ic_gun, R.raw.gun, StringsKt.equals(selectedSound, "gun", true), "gun", false),
                new DashboardModel(activity.getString(R.string.robot_3), R.drawable.robot_3, R.raw.robot_3, StringsKt.equals(selectedSound, "robot_3", true), "robot_3", isPremium(appPreferences, 23)),
                new DashboardModel(activity.getString(R.string.hello), R.drawable.ic_hello, R.raw.sound_hello, StringsKt.equals(selectedSound, "hello", true), "hello", isPremium(appPreferences, 24)),
                new DashboardModel(activity.getString(R.string.seal), R.drawable.seal, R.raw.seal, StringsKt.equals(selectedSound, "seal", true), "seal", isPremium(appPreferences, 25)),
                new DashboardModel(activity.getString(R.string.ship_horn), R.drawable.ship_horn, R.raw.ship_horn, StringsKt.equals(selectedSound, "ship_horn", true), "ship_horn", false),
                new DashboardModel(activity.getString(R.string.ic_ghost_2), R.drawable.ic_ghost_2, R.raw.ghost_2, StringsKt.equals(selectedSound, "ghost_2", true), "ghost_2", false),
                new DashboardModel(activity.getString(R.string.whistle), R.drawable.ic_whistle, R.raw.sound_whistle, StringsKt.equals(selectedSound, "whistle", true), "whistle", isPremium(appPreferences, 28)),
                new DashboardModel(activity.getString(R.string.wolf), R.drawable.wolf, R.raw.wolf, StringsKt.equals(selectedSound, "wolf", true), "wolf", isPremium(appPreferences, 29)),
                new DashboardModel(activity.getString(R.string.devil), R.drawable.ic_devil, R.raw.devil, StringsKt.equals(selectedSound, "devil", true), "devil", false),
                new DashboardModel(activity.getString(R.string.halloween), R.drawable.halloween, R.raw.halloween, StringsKt.equals(selectedSound, "halloween", true), "halloween", isPremium(appPreferences, 31)),
                new DashboardModel(activity.getString(R.string.truck), R.drawable.ic_truck, R.raw.truck, StringsKt.equals(selectedSound, "truck", true), "truck", false),
                new DashboardModel(activity.getString(R.string.train), R.drawable.ic_train, R.raw.sound_train, StringsKt.equals(selectedSound, "train", true), "train", isPremium(appPreferences, 33)),
                new DashboardModel(activity.getString(R.string.alarm_3), R.drawable.alarm_3, R.raw.alarm_3, StringsKt.equals(selectedSound, "alarm_3", true), "alarm_3", false),
                new DashboardModel(activity.getString(R.string.fire_alarm), R.drawable.fire_alarm, R.raw.fire_alarm, StringsKt.equals(selectedSound, "fire_alarm", true), "fire_alarm", isPremium(appPreferences, 35)),
                new DashboardModel(activity.getString(R.string.ic_ghost_3), R.drawable.ic_ghost_3, R.raw.ghost_3, StringsKt.equals(selectedSound, "ghost_3", true), "ghost_3", false),
                new DashboardModel(activity.getString(R.string.police_1), R.drawable.ic_police_1, R.raw.police_1, StringsKt.equals(selectedSound, "police_1", true), "police_1", isPremium(appPreferences, 37)),
                new DashboardModel(activity.getString(R.string.cat), R.drawable.ic_cat, R.raw.sound_cat, StringsKt.equals(selectedSound, "cat", true), "cat", false),
                new DashboardModel(activity.getString(R.string.lion), R.drawable.ic_lion, R.raw.lion, StringsKt.equals(selectedSound, "lion", true), "lion", isPremium(appPreferences, 39)),
                new DashboardModel(activity.getString(R.string.police_2), R.drawable.ic_police_2, R.raw.police_2, StringsKt.equals(selectedSound, "police_2", true), "police_2", false)
        );
    }


    /**
     * Builds three groups, each a Header followed by its Options. Unlike the dashboard, matching
     * here uses exact, case-sensitive equality, so a stored "Disco" would leave both flash options
     * unselected.
     */
    public final List<SettingsItem> fetchSettingData(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The Activity serves as the Context for both reads. Each value is fetched once here and
        // reused for every option in its group.
        String selectedFlashOption = getSelectedFlashOption(activity);
        String selectedVibrationOption = getSelectedVibrationOption(activity);

        // Both stored values are written to the debug log on every call, before the list is built.
        Log.d("321654", "selectedFlashOption: " + selectedFlashOption);
        Log.d("321654", "selectedVibrationOption: " + selectedVibrationOption);

        // Each option is marked selected only when its literal ("defaults", "disco",
        // "strong_mode") equals the stored value. That literal must match what is written under
        // "flash_option" or "vibrate_option", or no option in the group shows as selected. The
        // tags "flash", "vibrate" and "app" group the options under the preceding header. The
        // about-app rows pass false for both flags.
        return CollectionsKt.listOf(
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
