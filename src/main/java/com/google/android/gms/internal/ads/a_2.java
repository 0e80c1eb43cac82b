package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

/** Writes one int preference; ends a StringBuilder with an int and a suffix. */
public final class a_2 {
    private a_2() {
    }

    public static void r(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static String l(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
