/*
 * Exposes, through one shared instance, an int obtained from the Crashlytics internal common
 * package.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.common.i_2;

public final class CrashlyticsVersion {
    public static final CrashlyticsVersion INSTANCE = new CrashlyticsVersion();

    public final int getVersion() {
        return i_2.a();
    }
}
