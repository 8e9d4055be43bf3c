// Stand-in for greenrobot EventBus renamed into this package (also reached as bus.EventBus,
// cj.EventBus, app.common.EventBus): hands every call on to the served org.greenrobot.eventbus bus,
// which it installs as greenrobot's default, so callers of either name share one bus.
package eventbus;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class EventBus {
    public static volatile EventBus defaultInstance;

    public final org.greenrobot.eventbus.EventBus bus;

    public EventBus(BusBuilder busBuilder) {
        EventBusBuilder builder = org.greenrobot.eventbus.EventBus.builder();
        if (busBuilder.indexes != null) {
            for (SubscriberInfoIndex index : busBuilder.indexes) {
                builder.addIndex(index);
            }
        }
        builder.strictMethodVerification(busBuilder.strictMode);
        org.greenrobot.eventbus.EventBus engine = builder.build();
        engine.register(new ExceptionForwarder(engine));
        // The new bus also becomes the served library's default (replacing one a previous
        // application instance made), so callers of either name share it.
        try {
            Field field = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, engine);
        } catch (ReflectiveOperationException e) {
            throw new EventBusException(e);
        }
        bus = engine;
    }

    public static EventBus getDefault() {
        EventBus instance = defaultInstance;
        if (instance == null) {
            synchronized (EventBus.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = new EventBus(new BusBuilder());
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void postSticky(Object event) {
        bus.postSticky(event);
    }

    // The renamed bus posts its own BusEvent when a subscriber throws.
    public static final class ExceptionForwarder {
        private final org.greenrobot.eventbus.EventBus bus;

        ExceptionForwarder(org.greenrobot.eventbus.EventBus bus) {
            this.bus = bus;
        }

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(SubscriberExceptionEvent event) {
            // A subscriber of BusEvent that throws is not reported again.
            if (!(event.causingEvent instanceof BusEvent)) {
                bus.post(new BusEvent(event));
            }
        }
    }
}
