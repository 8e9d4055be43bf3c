// Stand-in for the ad wrapper's app-open placement config (vendor ad library) renamed into this
// package.
package openads;

import java.util.ArrayList;

public class OpenAdConfig {
    public boolean preload;
    public final ArrayList units = new ArrayList();
}
