// Stand-in for a Play-services measurement service holder, renamed into this package.
package measurement;

import android.os.Handler;
import android.os.Looper;

public class AppMeasurementService {
    public AppMeasurementImpl measurement;

    public Handler zzl() {
        return new Handler(Looper.getMainLooper());
    }
}
