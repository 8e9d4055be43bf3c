/*
 * Applies a user's analytics choices in one pass: it stores the collection flag in AnalyticsLogger
 * and passes it to the shared Firebase instance, then turns the four consent booleans into an
 * EnumMap of ConsentStatus values and copies them into a Bundle of "granted"/"denied" strings sent
 * to that same instance. The fields are fixed at construction, so a task always replays the same
 * snapshot of choices. AnalyticsLogger.firebaseAnalytics must already be set before run() is
 * called.
 */
package app.tasks;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsLogger;

import java.util.EnumMap;

import app.consent.ConsentStatus;
import app.consent.ConsentType;

public final class ConsentUpdateTask implements Runnable {
    public final boolean adPersonalizationGranted;
    public final boolean adStorageGranted;
    public final boolean adUserDataGranted;
    public final boolean analyticsGranted;
    public final boolean collectionEnabled;

    public ConsentUpdateTask(boolean collectionEnabled, boolean analyticsGranted, boolean adStorageGranted, boolean adUserDataGranted, boolean adPersonalizationGranted) {
        this.collectionEnabled = collectionEnabled;
        this.analyticsGranted = analyticsGranted;
        this.adStorageGranted = adStorageGranted;
        this.adUserDataGranted = adUserDataGranted;
        this.adPersonalizationGranted = adPersonalizationGranted;
    }

    @Override
    public final void run() {
        // The flag is recorded in AnalyticsLogger first, so code reading it there sees the new
        // value before consent is sent.
        boolean enabled = collectionEnabled;
        AnalyticsLogger.collectionEnabled = enabled;
        FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.firebaseAnalytics;
        firebaseAnalytics.a.zza(Boolean.valueOf(enabled));
        // All four consent types are put with non-null values, so each later lookup finds an
        // entry.
        EnumMap enumMap = new EnumMap(ConsentType.class);
        ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
        ConsentStatus denied = ConsentStatus.DENIED;
        ConsentStatus granted = ConsentStatus.GRANTED;
        enumMap.put(analyticsStorage, analyticsGranted ? granted : denied);
        ConsentType adStorage = ConsentType.AD_STORAGE;
        enumMap.put(adStorage, adStorageGranted ? granted : denied);
        ConsentType adUserData = ConsentType.AD_USER_DATA;
        enumMap.put(adUserData, adUserDataGranted ? granted : denied);
        ConsentType adPersonalization = ConsentType.AD_PERSONALIZATION;
        enumMap.put(adPersonalization, adPersonalizationGranted ? granted : denied);
        FirebaseAnalytics firebaseAnalytics2 = AnalyticsLogger.firebaseAnalytics;
        // getClass() throws a NullPointerException here if no Firebase instance has been stored
        // yet.
        firebaseAnalytics2.getClass();
        Bundle bundle = new Bundle();
        // Ordinal 0 is written as "granted" and 1 as "denied", so this depends on ConsentStatus
        // declaring GRANTED before DENIED; any other ordinal adds no key.
        ConsentStatus consentStatus = (ConsentStatus) enumMap.get(adStorage);
        if (consentStatus != null) {
            int ordinal = consentStatus.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_storage", "denied");
                }
            } else {
                bundle.putString("ad_storage", "granted");
            }
        }
        // Same mapping for analytics storage; e.g. analyticsGranted true with the rest false gives
        // analytics_storage "granted" and the three ad keys "denied".
        ConsentStatus consentStatus2 = (ConsentStatus) enumMap.get(analyticsStorage);
        if (consentStatus2 != null) {
            int ordinal2 = consentStatus2.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 == 1) {
                    bundle.putString("analytics_storage", "denied");
                }
            } else {
                bundle.putString("analytics_storage", "granted");
            }
        }
        ConsentStatus consentStatus3 = (ConsentStatus) enumMap.get(adUserData);
        if (consentStatus3 != null) {
            int ordinal3 = consentStatus3.ordinal();
            if (ordinal3 != 0) {
                if (ordinal3 == 1) {
                    bundle.putString("ad_user_data", "denied");
                }
            } else {
                bundle.putString("ad_user_data", "granted");
            }
        }
        ConsentStatus consentStatus4 = (ConsentStatus) enumMap.get(adPersonalization);
        if (consentStatus4 != null) {
            int ordinal4 = consentStatus4.ordinal();
            if (ordinal4 != 0) {
                if (ordinal4 == 1) {
                    bundle.putString("ad_personalization", "denied");
                }
            } else {
                bundle.putString("ad_personalization", "granted");
            }
        }
        // The Bundle holds all four keys in the order ad_storage, analytics_storage, ad_user_data,
        // ad_personalization.
        firebaseAnalytics2.a.zzc(bundle);
    }
}
