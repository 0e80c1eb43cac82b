// Stand-in for Firebase Remote Config's ConfigContainer (not served here): the type only.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
