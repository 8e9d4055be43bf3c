// Stand-in for UMP's ConsentInformation implementation (consent_sdk zzj): no consent service is
// reachable, so an update succeeds at once and ads may be requested. Privacy options are not
// required unless the system property ump.privacyOptionsRequired is "true" (a user in a region
// where the app must offer them).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class zzj implements ConsentInformation {
    public static final String PRIVACY_OPTIONS_PROPERTY = "ump.privacyOptionsRequired";

    @Override
    public boolean canRequestAds() {
        return true;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        successListener.onConsentInfoUpdateSuccess();
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return Boolean.getBoolean(PRIVACY_OPTIONS_PROPERTY)
                ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
