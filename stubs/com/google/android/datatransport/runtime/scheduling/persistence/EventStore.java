// Stand-in for Google datatransport's EventStore (not served here): cleans up stored events, giving how many were removed.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int cleanUp();
}
