// Stand-in for UMP's UserMessagingPlatform listener types (user-messaging-platform).
package com.google.android.ump;

/**
 * This stub has no static entry points, unlike UMP's getConsentInformation or loadConsentForm.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
