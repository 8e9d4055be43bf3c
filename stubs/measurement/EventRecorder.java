// Stand-in for the Play-services measurement event recorder, renamed into this package: records
// nothing.
package measurement;

import android.os.Bundle;

public class EventRecorder {
    public void recordEvent(String origin, String name, Bundle bundle, boolean a, boolean b, long time) {
    }

    public void setUserProperty(String origin, String name, Object value, long time) {
    }

    public void logEvent(String origin, String name, Bundle bundle, long time) {
    }
}
