/*
 * Empty subclass, so every video lifecycle callback keeps the library's no-op default.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
}
