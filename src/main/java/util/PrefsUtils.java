/*
 * Stores one value under a key per call. Each method opens its own editor and calls apply, so the
 * in-memory value changes at once and the disk write happens later. Writing several values means
 * several separate edits.
 */
package util;

import android.content.SharedPreferences;

/** Writes one boolean, String or int preference. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
