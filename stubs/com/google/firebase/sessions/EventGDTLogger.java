// Stand-in for Firebase Sessions' EventGDTLogger (not served here): encodes a session event as the UTF-8 bytes of its text.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public class EventGDTLogger {
    public static byte[] a(EventGDTLogger logger, SessionEvent event) {
        return String.valueOf(event).getBytes(StandardCharsets.UTF_8);
    }
}
