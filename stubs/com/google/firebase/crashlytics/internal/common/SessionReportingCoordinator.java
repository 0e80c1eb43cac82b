// Stand-in for Firebase Crashlytics' SessionReportingCoordinator (not served here): a report send counts as done when its task succeeded.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    public static boolean a(SessionReportingCoordinator coordinator, Task<?> task) {
        return task.isSuccessful();
    }
}
