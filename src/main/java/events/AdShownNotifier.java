package events;

import app.ads.AdEventListener;

/** Posted by InterstitialCallback after an impression: tells the listener that the ad was shown. */
public final class AdShownNotifier implements Runnable {
    public final AdEventListener listener;
    public final int position;
    public final String tag;
    public final int kind;

    public AdShownNotifier(AdEventListener listener, int position, String tag, int kind) {
        this.listener = listener;
        this.position = position;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onAdShown(position, tag);
    }
}
