/*
 * Promotes a WorkManager SystemForegroundService to the foreground with a stored notification id,
 * notification and service type whenever run is called. Wrapping the call in a Runnable lets it be
 * handed to a handler or executor.
 */
package app.foreground;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;
    public final int foregroundType;

    public ForegroundStarter(SystemForegroundService service, int notificationId, Notification notification, int foregroundType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundType = foregroundType;
    }

    @Override
    public final void run() {
        int sdkInt = Build.VERSION.SDK_INT;

        Notification notification = this.notification;
        int i = this.notificationId;

        Service service = this.service;

        // The foreground service type argument is only available from API 29
        if (sdkInt >= 29) {
            service.startForeground(i, notification, foregroundType);
        } else {
            // Below API 29 the stored foregroundType is not passed on at all.
            service.startForeground(i, notification);
        }
    }
}
