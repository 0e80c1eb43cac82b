// Stand-in for Google datatransport's ClientHealthMetricsStore (not served here): loads the client metrics.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();
}
