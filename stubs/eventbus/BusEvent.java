// Stand-in for greenrobot SubscriberExceptionEvent renamed into this package: posted by
// eventbus.EventBus when a subscriber throws.
package eventbus;

import org.greenrobot.eventbus.SubscriberExceptionEvent;

public final class BusEvent {
    public final Throwable throwable;
    public final Object causingEvent;
    public final Object causingSubscriber;

    public BusEvent(SubscriberExceptionEvent cause) {
        this.throwable = cause.throwable;
        this.causingEvent = cause.causingEvent;
        this.causingSubscriber = cause.causingSubscriber;
    }
}
