// Stand-in for Google datatransport's WorkInitializer (not served here): no work is scheduled, so its step hands back nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    public static Object a(WorkInitializer initializer) {
        return null;
    }
}
