package app.di;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;

/**
 * The splash's consent update success listener (variant 1): loads and shows the consent form if
 * it is required; its dismissal starts the SDK through ConsentDismissListener.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final int variant;
    public final Function0 initSdk;
    public final ConsentHolder consentHolder;

    public ConsentUpdateListener(Activity activity, int variant, Function0 initSdk, ConsentHolder consentHolder) {
        this.activity = activity;
        this.variant = variant;
        this.initSdk = initSdk;
        this.consentHolder = consentHolder;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(initSdk, consentHolder));
    }
}
