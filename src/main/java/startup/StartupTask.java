package startup;

import active.service.ActiveServiceManager;

import app.consent.ConsentListener;
import app.consent.PublisherConsent;
import app.tasks.ConsentUpdateTask;

/**
 * Consent listener of the Application: hands each consent the user gives on to analytics. The
 * update is posted on the handler that set analytics up (DeferredTask kind 0), so it runs after it.
 */
public final class StartupTask implements ConsentListener {
    public final Object owner;
    public final int kind;

    public StartupTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onConsentChanged(PublisherConsent publisherConsent) {
        if (publisherConsent == null) {
            return;
        }
        ActiveServiceManager.postToHandler(new ConsentUpdateTask(
                publisherConsent.enableAnalytics,
                publisherConsent.enableAnalyticsStorage,
                publisherConsent.enableAdStorage,
                publisherConsent.enableAdUserData,
                publisherConsent.enableAdPersonalization));
    }
}
