/*
 * Notified with a position and tag when an ad is shown or dismissed.
 */
package app.ads;

public interface AdEventListener {
    void onAdDismissed(int position, String tag);

    void onAdShown(int position, String tag);
}
