/*
 * Passes the TopicsManager to TopicsBackend and adds no behaviour of its own.
 */
package app.topics;

import android.adservices.topics.TopicsManager;

public final class LegacyTopicsClient extends TopicsBackend {
    public LegacyTopicsClient(TopicsManager topicsManager) {
        super(topicsManager);
    }
}
