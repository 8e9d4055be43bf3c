// Stand-in for Firebase Analytics' FirebaseAnalytics.ConsentType, renamed into this package.
package app.consent;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
