package network;

import android.content.Context;

import timing.AdTimestamp;

/** Online check of the dashboard's pocket switch: the app's one online check. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return AdTimestamp.isOnline(context);
    }
}
