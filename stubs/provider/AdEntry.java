// Stand-in for the ad wrapper's unit entry (vendor ad library): its pending load tasks.
package provider;

import java.util.ArrayList;

public class AdEntry {
    public final ArrayList tasks = new ArrayList();
}
