/*
 * Switches the app's language in two ways. setAppLocale builds a new Context from a copied
 * configuration for a given language code. setLocalization reads the saved code "languageName"
 * from app preferences and updates the activity's resources in place. Both calls also change the
 * default Locale for the whole process.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

import app.di.AppPreferences;

public final class Localization {
    public static final Localization INSTANCE = new Localization();

    private Localization() {
    }

    public final Context setAppLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // A copy, so the caller's own configuration is left as it was.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        // The original context keeps its old locale; only the returned context uses the new one,
        // so callers must use the return value.
        Context createConfigurationContext = context.createConfigurationContext(config);
        return createConfigurationContext;
    }

    public static void setLocalization(Activity activity) {
        Locale myLocale;
        SharedPreferences sharedPref = AppPreferences.getPrefs(activity).prefs;

        // When no language has ever been saved under this key, English is used.
        String currLang = sharedPref.getString("languageName", "en");
        if (currLang != null) {
            myLocale = new Locale(currLang);
        } else {
            myLocale = null;
        }

        if (myLocale != null) {
            Locale.setDefault(myLocale);
            Configuration config = new Configuration(activity.getResources().getConfiguration());
            config.setLocale(myLocale);
            // Changes the activity's existing Resources directly, unlike setAppLocale, so later
            // resource lookups through this activity use the new locale.
            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        }
    }
}
