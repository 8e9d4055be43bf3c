/*
 * Consent callback for the splash: each consent change marks the ad ready, then shows the splash
 * ad at once if the activity is resumed, or otherwise sets paused so onResume shows it.
 */
package app.splash;

import app.consent.ConsentListener;
import app.consent.PublisherConsent;

public final class SplashAdListener implements ConsentListener {
    public final SplashBaseActivity activity;

    public SplashAdListener(SplashBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentChanged(PublisherConsent publisherConsent) {
        SplashBaseActivity activity = this.activity;
        activity.adReady = true;
        if (activity.resumed) {
            activity.showSplashAd();
        } else {
            activity.paused = true;
        }
    }
}
