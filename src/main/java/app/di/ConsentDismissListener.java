package app.di;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Listener for handling the dismissal of a consent form.
 * 
 * This listener is invoked when the consent form is dismissed by the user.
 * If there is an error during the dismissal, it invokes the provided
 * initialization action and logs the error.
 * 
 * If the consent information allows requesting ads, it will also invoke
 * the initialization action.
 * 
 * @property initSdk A callback function to be invoked for SDK initialization.
 * @property consentHolder Holder for consent information.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Function0 initSdk;
    public final ConsentHolder consentHolder;

    public ConsentDismissListener(Function0 adCloseCallback, ConsentHolder consentHolder) {
        this.initSdk = adCloseCallback;
        this.consentHolder = consentHolder;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Function0 initSdk = this.initSdk;
        // The stored callback and holder are checked before any consent result is handled.
        Intrinsics.checkNotNullParameter(initSdk, "$initSdk");
        ConsentHolder consentHolder = this.consentHolder;
        Intrinsics.checkNotNullParameter(consentHolder, "this$0");
        // On a form error, initialization runs at once, and the error code and message are logged.
        if (formError != null) {
            initSdk.invoke();
            String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            Log.d("ChecKIng", format);
        }
        // Throws when consentInformation was never assigned on the holder.
        ConsentInformation consentInformation = consentHolder.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // If ads may be requested, initSdk runs here as well, so after an error it can be invoked
        // twice.
        if (consentInformation.canRequestAds()) {
            Log.d("ChecKIng", "splashConfigs: ad load 011...");
            initSdk.invoke();
        }
    }
}
