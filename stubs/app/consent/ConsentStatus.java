// Stand-in for Firebase Analytics' FirebaseAnalytics.ConsentStatus, renamed into this package.
package app.consent;

public enum ConsentStatus {
    GRANTED,
    DENIED
}
