// Stand-in for greenrobot EventBus under its shrunk name (b() getDefault, e post, i register):
// hands on to eventbus.EventBus, the one bus of the app.
package cj;

import eventbus.EventBus;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 b() {
        return INSTANCE;
    }

    public void e(Object event) {
        EventBus.getDefault().post(event);
    }

    public void i(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }
}
