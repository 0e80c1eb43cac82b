// Stand-in for Firebase Crashlytics' RemoteConfigDeferredProxy (not served here): there is no remote config interop to subscribe the listener to, so nothing is registered.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
    }
}
