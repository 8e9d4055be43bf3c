// Stand-in for the ad wrapper's source entry (vendor ad library): the units that failed.
package source;

import java.util.ArrayList;

public class AdSourceEntry {
    public final ArrayList failed = new ArrayList();
}
