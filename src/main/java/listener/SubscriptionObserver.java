package listener;

/**
 * Registered with the billing manager while a subscription screen is open (kind 2: the
 * subscription screen).
 */
public final class SubscriptionObserver {
    public final Object target;
    public final int kind;

    public SubscriptionObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
