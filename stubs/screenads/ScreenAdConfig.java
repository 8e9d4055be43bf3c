// Stand-in for the ad wrapper's interstitial placement config (vendor ad library) renamed into
// this package.
package screenads;

import java.util.ArrayList;

public class ScreenAdConfig {
    public ArrayList units = new ArrayList();
}
