package app.consent;

import android.content.Context;
import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import config.LongPressConfig;

/**
 * If the form fails to load, a toast will be shown to let the user know what happened.
 */
public final class ConsentErrorToaster implements ConsentForm.OnConsentFormDismissedListener {

    public final LongPressConfig host;

    public ConsentErrorToaster(LongPressConfig host) {
        this.host = host;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // On error, only a toast is shown and host.proceed() is not called.
        if (formError != null) {
            // Uses the application context taken from host.context, not the host object itself.
            Toast.makeText(((Context) host.context).getApplicationContext(), formError.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            host.proceed();
        }
    }
}
