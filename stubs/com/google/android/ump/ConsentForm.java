// Stand-in for Google's User Messaging Platform ConsentForm (the SDK is not served here): holds the form-dismissed listener type.
package com.google.android.ump;

public final class ConsentForm {
    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
