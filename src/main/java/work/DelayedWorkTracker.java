/*
 * Holds the DelayedScheduler and RunnableScheduler it is given, a runnables map that starts empty,
 * and a log tag built with the WorkManager Logger.tagWithPrefix.
 */
package work;

import androidx.work.Logger;

import support.RunnableScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String CLIENT_CODE = Logger.tagWithPrefix("DelayedWorkTracker");

    public final DelayedScheduler scheduler;

    public final RunnableScheduler runnableScheduler;

    public final HashMap runnables = new HashMap<>();

    public DelayedWorkTracker(DelayedScheduler scheduler, RunnableScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
    }

}
