package app.consent;

/**
 * Interface to be implemented on classes interested in updates to user's consent statuses.
 *
 * @see ConsentManager
 */
public interface ConsentListener {

    /**
     * May be called straight from addListener, before registration finishes, when consent already
     * exists.
     */
    void onConsentChanged(PublisherConsent publisherConsent);
}
