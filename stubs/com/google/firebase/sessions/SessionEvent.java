// Stand-in for Firebase Sessions' SessionEvent (not served here): the type only.
package com.google.firebase.sessions;

public class SessionEvent {
}
