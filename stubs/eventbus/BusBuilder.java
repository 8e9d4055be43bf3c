// Stand-in for greenrobot EventBusBuilder renamed into this package: the indexes and strict mode
// that eventbus.EventBus hands on to the served bus.
package eventbus;

import java.util.List;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class BusBuilder {
    public List<SubscriberInfoIndex> indexes;
    public boolean strictMode;
}
