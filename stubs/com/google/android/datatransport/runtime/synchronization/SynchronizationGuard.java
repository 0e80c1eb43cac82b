// Stand-in for Google datatransport's SynchronizationGuard (not served here): only its critical-section type.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
