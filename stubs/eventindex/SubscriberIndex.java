// Stand-in for the EventBus subscriber index that the annotation processor generates: it lists no
// class, so the bus finds each subscriber's @Subscribe methods by reflection.
package eventindex;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class SubscriberIndex implements SubscriberInfoIndex {
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return null;
    }
}
