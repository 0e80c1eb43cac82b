// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (not served here): there is no native component, so a provider handed to it is not used.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
    }
}
