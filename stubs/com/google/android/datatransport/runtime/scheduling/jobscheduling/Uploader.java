// Stand-in for Google datatransport's Uploader (not served here): no uploads happen, so its step hands back nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    public static Object i(Uploader uploader) {
        return null;
    }
}
