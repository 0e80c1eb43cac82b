package app.di;

import com.google.android.ump.ConsentInformation;

/**
 * Holder class for consent-related information.
 *
 * This class is used to store the [ConsentInformation] instance,
 * which represents the user's consent status.
 *
 * @property consentInformation The instance of [ConsentInformation] that holds consent data.
 */
public final class ConsentHolder {
    /**
     * Null until assigned. ConsentDismissListener throws if it reads this field while it is unset.
     */
    public ConsentInformation consentInformation;
}
