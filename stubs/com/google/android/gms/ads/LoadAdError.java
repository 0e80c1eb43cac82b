// Stand-in for the Google Mobile Ads SDK's LoadAdError (the SDK is not served here): a plain code and message.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
