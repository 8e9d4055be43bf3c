// Stand-in for the Play-services measurement preferences, renamed into this package: in memory.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class PrefsHolder {
    public final AtomicBoolean sessionPending = new AtomicBoolean();
    public final AtomicLong lastActivity = new AtomicLong();
    public final AtomicReference<Long> sessionId = new AtomicReference<>();
    public final AtomicReference<String> referrer = new AtomicReference<>();

    public boolean isSessionExpired(long time) {
        return false;
    }
}
