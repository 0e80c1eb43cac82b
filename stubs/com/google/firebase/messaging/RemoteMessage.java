// Stand-in for FCM's RemoteMessage (Firebase's services can't be reached here): a data-only message carrying its data map.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Sender id; a locally built data-only message has none. */
    public String getFrom() {
        return null;
    }

    /** Notification payload; a locally built data-only message has none. */
    public Notification getNotification() {
        return null;
    }

    public static class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
