package util;

import android.content.SharedPreferences;

/** Writes one boolean or String preference. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
