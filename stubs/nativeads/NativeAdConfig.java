// Stand-in for the ad wrapper's native placement config (vendor ad library) renamed into this
// package.
package nativeads;

import java.util.ArrayList;
import java.util.List;

public class NativeAdConfig {
    public boolean preload;
    public final ArrayList units = new ArrayList();

    public void setUnits(List newUnits) {
        units.clear();
        units.addAll(newUnits);
    }
}
