/*
 * Passes the dismissal of a consent form, along with any FormError, straight to the stored
 * ConsentCallback and adds no handling of its own.
 */
package app.consent;

import ad.ConsentCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentCallback callback;

    public ConsentDismissListener(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        callback.onConsentResult(error);
    }
}
