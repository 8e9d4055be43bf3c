// Stand-in for Room's InvalidationTracker, renamed into this package: its observer map only.
package roomsync;

import java.util.ArrayList;
import java.util.List;

public class TableTracker {
    public final List observerMap = new ArrayList();
}
