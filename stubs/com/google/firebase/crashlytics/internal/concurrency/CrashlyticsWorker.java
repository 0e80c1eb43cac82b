// Stand-in for Firebase Crashlytics' CrashlyticsWorker (not served here): runs a runnable after a task, or continues a successful task with a success continuation.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CrashlyticsWorker {
    public static Object a(Runnable runnable, Task<?> task) {
        runnable.run();
        return null;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Task c(SuccessContinuation continuation, Task task) {
        // A failed or cancelled task is handed on as it is.
        if (!task.isSuccessful()) {
            return task;
        }
        try {
            return continuation.then(task.getResult());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
