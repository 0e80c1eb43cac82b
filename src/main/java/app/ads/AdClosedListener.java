/*
 * Callback for a closed rewarded ad, giving its position, reward outcome and type.
 */
package app.ads;

public interface AdClosedListener {
    void onAdClosed(int position, boolean rewarded, String type);
}
