// Stand-in for greenrobot EventBusException renamed into this package.
package androidx.datastore.preferences.protobuf;

import org.greenrobot.eventbus.EventBusException;

public class IllegalUsageException extends EventBusException {
    public IllegalUsageException(String message) {
        super(message);
    }
}
