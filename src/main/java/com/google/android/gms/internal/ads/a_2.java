package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

/** Writes one int preference. */
public final class a_2 {
    private a_2() {
    }

    public static void r(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
