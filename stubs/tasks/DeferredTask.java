// Stand-in for an analytics event-logging runnable (Play-services measurement), renamed into this
// package: nothing is recorded here.
package tasks;

import android.os.Bundle;

public class DeferredTask implements Runnable {
    public DeferredTask(Object owner, String origin, String name, Bundle bundle, int type) {
    }

    @Override
    public void run() {
    }
}
