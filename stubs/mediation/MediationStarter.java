// Stand-in for the ad library's mediation starter, renamed into this package: no mediation SDK
// runs here, so starting does nothing.
package mediation;

import android.content.Context;

public class MediationStarter {
    public void start(Context context) {
    }
}
