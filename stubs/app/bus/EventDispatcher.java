// Stands in for greenrobot EventBus renamed into this package (getInstance = getDefault,
// publish = post): hands on to the app's one bus, org.greenrobot.eventbus's default.
package app.bus;

public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void publish(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
