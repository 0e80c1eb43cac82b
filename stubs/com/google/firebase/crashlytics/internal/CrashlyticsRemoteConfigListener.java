// Stand-in for Firebase Crashlytics' CrashlyticsRemoteConfigListener (not served here): the listener type only.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
