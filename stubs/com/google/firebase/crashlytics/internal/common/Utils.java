// Stand-in for Firebase Crashlytics' Utils (not served here): a finished task counts the latch down.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public class Utils {
    public static Object a(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
